/*
 * Reads a merchant QR code, either from the live camera or from an image returned to
 * onActivityResult, and looks up its details before opening ScanAndPayFormActivity. Both sources
 * end in fetchMerchantInfo, which stores the raw text in qrData and starts a GET_MERCHANT_QR_INFO
 * request. handleResponse then forwards qrData and the parsed amount, reference, merchant name and
 * ID to the form. Camera reads are gated by scanPending, which is set on a read and on a
 * successful lookup and cleared on failure or resume. The scanner view is only built once camera
 * permission is held, either in onCreate or after the permission result.
 */
package com.jalretix.chasetest.ui.ScanAndPay;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.dlazaro66.qrcodereaderview.QRCodeReaderView;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.jalretix.chasetest.ui.R;
import com.jalretix.chasetest.ui.Utility.BaseActivity;
import com.jalretix.chasetest.ui.mfmbs.integration.DropdownResultParser;
import com.jalretix.chasetest.ui.mfmbs.integration.GenericIntegrator;

import java.io.FileDescriptor;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import unnamed.AppUtils;
import unnamed.LoadingTask;
import unnamed.RequestParams;
import unnamed.ResponseListener;
import unnamed.ScanAndPayClickListener;
import unnamed.SessionStorage;

/**
 * Button clicks go through ScanAndPayClickListener objects, each given this activity and its own
 * integer, while handleResponse processes the reply text of merchant lookups.
 */
public class ScanAndPayQrActivity extends BaseActivity implements ResponseListener {

    public TextView titleView;

    public ImageView homeImage;

    public TextView orLabel;
    public TextView ticketNumberLabel;
    public EditText ticketNumberField;
    public Button cancelButton;
    public Button submitButton;


    /**
     * Set on the first camera read so that repeated reads of the same code send one request. It is
     * cleared by showInvalidQr, by a failed lookup and when the screen resumes.
     */
    public Boolean scanPending = false;


    public QRCodeReaderView qrReaderView;
    public ViewGroup scannerContainer;
    public ImageView torchButton;
    public ImageView galleryButton;

    public static final int defaultCode = 0;
    /**
     * Below Android 13, the storage permissions are checked along with the camera; from Android 13
     * (TIRAMISU) only the camera is. CAMERA comes first in both arrays, which
     * onRequestPermissionsResult relies on.
     */
    public final String[] cameraPermissions = new String[] { Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE };
    public final String[] cameraOnlyPermissions = new String[]{ Manifest.permission.CAMERA };

    /**
     * Raw text of the last code sent for lookup; fetchMerchantInfo sets it before the network
     * check, and it is passed to the form as "QrData".
     */
    public String qrData = "";
    public Boolean busy = false;
    /**
     * Title taken from the "servName" extra, also passed on to the form as "header".
     */
    public String serviceName = "";


    /**
     * Task of the latest lookup; handleResponse dismisses its progressDialog, so it is assigned
     * before execute is called.
     */
    public LoadingTask requestTask;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String name = AppUtils.appName;

        setContentView(R.layout.activity_scan_and_pay_qr);

        try {

            titleView                   = findViewById(R.id.txv_title);
            homeImage                   = findViewById(R.id.imv_home);
            orLabel                     = findViewById(R.id.txv_or_label);
            ticketNumberLabel           = findViewById(R.id.txvTicketNumber);
            ticketNumberField           = findViewById(R.id.edtTicketNumber);
            cancelButton                = findViewById(R.id.btn_cancel);
            submitButton                = findViewById(R.id.btn_submit);
            scannerContainer            = findViewById(R.id.scannerviewLay);
            galleryButton               = findViewById(R.id.iv_gallery);
            torchButton                 = findViewById(R.id.iv_torch);



            // The back arrow, home icon, cancel, submit, torch and gallery controls each get a
            // ScanAndPayClickListener with a different integer.
            findViewById(R.id.imv_back).setOnClickListener( new ScanAndPayClickListener( this, 5 ) );
        } catch (Exception e) {
            e.printStackTrace();
        }

        serviceName = getIntent().getStringExtra("servName");
        titleView.setText(serviceName);
        titleView.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        orLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        ticketNumberLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        ticketNumberField.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        submitButton.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        cancelButton.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));

        // Builds the camera view right away when permission is held; otherwise this only requests
        // permission, and onRequestPermissionsResult calls startScanner again.
        startScanner();

        homeImage.setOnClickListener( new ScanAndPayClickListener( this, 0 ) );

        homeImage.setColorFilter( ContextCompat.getColor( ScanAndPayQrActivity.this, R.color.white ) );



        cancelButton.setOnClickListener( new ScanAndPayClickListener( this, 1 ) );

        submitButton.setOnClickListener( new ScanAndPayClickListener( this, 2 ) );

        torchButton.setOnClickListener( new ScanAndPayClickListener( this, 3 ) );
        galleryButton.setOnClickListener( new ScanAndPayClickListener( this, 4 ) );

    }

    /**
     * Clears scanPending whenever this screen comes back to the front, for example back from the
     * form after a successful lookup left it set, so camera reads are accepted again.
     */
    @Override
    public final void onPostResume() {
        super.onPostResume();
        scanPending = false;
    }

    @Override
    public final void handleResponse( String responseData )
    {
        // Cleared first so that after a failed lookup the next camera read can retry; the success
        // branch sets it again.
        scanPending = false;
        // Closed before any branch so the loading dialog never outlives the reply, whatever its
        // outcome.
        requestTask.progressDialog.dismiss();

        // A case-insensitive "TIMEDOUT" reply is reported as a server timeout and never parsed.
        if ( responseData.equalsIgnoreCase( "TIMEDOUT" ) )
        {
            AppUtils.showError( ScanAndPayQrActivity.this, getResources().getString( R.string.SERVER_TIMEOUT ) );
            return;
        }

        DropdownResultParser responseParser = new DropdownResultParser( responseData );
        String statusMessage = responseParser.getResultStatusMessage();
        String code = responseParser.getStatusCode();
        String message = responseParser.getMessage();

        try
        {
            // Result status "98" shows the result message, or the session-expired text if that
            // message is empty, and ends handling.
            if ( statusMessage.equals( "98" ) )
            {
                if ( responseParser.getResultMessage().equals( "" ) )
                {
                    AppUtils.showMessage( ScanAndPayQrActivity.this, getResources().getString( R.string.SESSION_EXPIRED ) );

                }
                else
                {
                    AppUtils.showMessage( ScanAndPayQrActivity.this, responseParser.getResultMessage() );

                }
                return;
            }

            if ( code.equals( "00" ) )
            {
                // On code "00" the result message must be a JSON object. optString turns absent
                // keys into empty strings, and an empty amount makes the form leave amount and
                // reference editable. A parse failure goes to the catch below.
                JSONObject qrInfo = new JSONObject(responseParser.getResultMessage());
                Intent intent = new Intent( ScanAndPayQrActivity.this, ScanAndPayFormActivity.class);
                intent.putExtra("header", serviceName );
                intent.putExtra("QrData", qrData );
                intent.putExtra("Amount", qrInfo.optString( "amount" ));
                intent.putExtra( "reference", qrInfo.optString( "reference" ));
                intent.putExtra("MerchantName", qrInfo.optString( "merchantName" ));
                intent.putExtra("MerchantCode", qrInfo.optString( "merchantId" ));
                startActivity(intent);
                // Set again so that reads arriving while the form opens do not start another
                // lookup; onPostResume clears it when this screen is shown again.
                scanPending = true;
            }
            else if ( code.equals( "01" ) )
            {
                // Code "01" and all other codes show the parsed message; scanPending was already
                // cleared at the top.
                AppUtils.showError( ScanAndPayQrActivity.this, message );
            }
            else
            {
                AppUtils.showError( ScanAndPayQrActivity.this, message );
            }
        }
        catch ( Exception e )
        {
            // Exceptions while handling a reply show the result message if there is one, otherwise
            // the parser's error message.
            if ( responseParser.getResultMessage() != null )
            {
                AppUtils.showError( ScanAndPayQrActivity.this, responseParser.getResultMessage() );
            }
            else
            {
                AppUtils.showError( ScanAndPayQrActivity.this, responseParser.getErrorMessage() );
            }
        }
    }


    @Override
    public final void onActivityResult( int requestCode, int resultCode, Intent data )
    {
        super.onActivityResult( requestCode, resultCode, data );

        // Only results with request code 9 that are OK and carry data are handled; everything else
        // is ignored.
        if ( ( requestCode == 9 ) && ( resultCode == RESULT_OK ) && ( data != null ) )
        {
            try
            {
                Bitmap bitmap = null;
                Uri uri = data.getData();

                try
                {
                    // Looks up the image's DATA column; any failure in this lookup is swallowed so
                    // that decoding still goes ahead.
                    String[] filePathColumn = new String[]{ MediaStore.Images.Media.DATA };

                    Cursor cursor = getContentResolver().query( uri, filePathColumn, null, null, null );

                    cursor.moveToFirst();

                    int columnIndex = cursor.getColumnIndex( filePathColumn[0] );
                    String pictureName = cursor.getString( columnIndex );
                    cursor.close();
                }
                catch ( Exception e )
                {
                    //Do nothing
                }

                try
                {
                    // Opens the URI read-only and decodes the whole image into a bitmap; if
                    // opening or decoding fails, bitmap stays null and the method returns without
                    // any message.
                    ParcelFileDescriptor parcelFileDescriptor = getContentResolver().openFileDescriptor(uri, "r");
                    FileDescriptor fileDescriptor = parcelFileDescriptor.getFileDescriptor();
                    bitmap = BitmapFactory.decodeFileDescriptor( fileDescriptor );
                    parcelFileDescriptor.close();
                }
                catch ( Exception e )
                {
                    //Do nothing
                }

                if ( bitmap == null )
                {
                    return;
                }

                try
                {
                    // decodeQrFromBitmap handles its own decoding failures; these catches turn
                    // anything else into the invalid-QR toast.
                    decodeQrFromBitmap( bitmap );
                }
                catch ( Exception e )
                {
                    showInvalidQr();
                }
            }
            catch ( Exception e )
            {
                showInvalidQr();
            }
        }
    }


    @Override
    public final void onRequestPermissionsResult( int requestCode, String[] permissions, int[] grantResults )
    {
        switch ( requestCode )
        {
            // Request code 1 matches ensurePermissions. Only grantResults[0] is checked because
            // permissions are requested in array order, with CAMERA first and only when CAMERA is
            // missing, so index 0 is the camera result. An empty array, as on cancel, shows the
            // settings toast.
            case 1:
            {
                // If request is cancelled, the result arrays are empty.
                if ( ( grantResults.length > 0 ) && ( grantResults[0] == PackageManager.PERMISSION_GRANTED ) )
                {
                    startScanner();
                }
                else
                {
                    Toast.makeText( getApplicationContext(), "Go to Settings and Enable Permission", Toast.LENGTH_SHORT ).show();
                }
            }
            break;
        }
    }



    /**
     * Inflates the scanner layout into scannerContainer and configures it: torch on, QR decoding
     * on, autofocus every 2000 ms, and the back camera. Codes it reads go through the listener
     * below.
     */
    public final void startScanner()
    {
        try
        {
            if ( ensurePermissions() )
            {
                ViewGroup contentView = scannerContainer;
                LayoutInflater layoutInflater = ScanAndPayQrActivity.this.getLayoutInflater();
                View v = layoutInflater.inflate(R.layout.qr_scaner_view_lay, contentView, true);


                qrReaderView  = v.findViewById(R.id.qrCodeReaderView);
                qrReaderView.setTorchEnabled( true );
                qrReaderView.setQRDecodingEnabled( true );
                qrReaderView.setAutofocusInterval( 2000L );
                qrReaderView.setOnQRCodeReadListener( new QRCodeReaderView.OnQRCodeReadListener() {
                                    @Override
                                    public void onQRCodeRead( final String text , PointF[] points)
                                    {
                                        // The lookup is posted with zero delay, so it runs on a
                                        // later pass of the looper that belongs to the thread that
                                        // created the Handler, after this callback returns.
                                        if ( !scanPending )
                                        {
                                            scanPending = true;
                                            int delayTimeout = 0;

                                            Handler handler = new Handler();
                                            handler.postDelayed( new Runnable() {
                                                @Override
                                                public void run()
                                                {
                                                    fetchMerchantInfo( text, "qr" );
                                                }
                                            }, delayTimeout );
                                        }
                                    }
                                });
                qrReaderView.setBackCamera();
            }

        }
        catch ( Exception e )
        {
            e.getStackTrace();
        }
    }


    /**
     * Returns true when the camera permission is granted. Otherwise it requests the missing ones
     * with code 1 and returns false, so the scanner starts later from onRequestPermissionsResult.
     */
    public final boolean ensurePermissions()
    {
        List<String> permissions = new ArrayList<>();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
        {
            for (String permission : cameraOnlyPermissions)
            {
                if ( ContextCompat.checkSelfPermission(ScanAndPayQrActivity.this, permission ) != PackageManager.PERMISSION_GRANTED )
                {
                    permissions.add(permission);
                }
            }
        }
        else
        {
            for (String permission : cameraPermissions)
            {
                if ( ContextCompat.checkSelfPermission(ScanAndPayQrActivity.this, permission ) != PackageManager.PERMISSION_GRANTED )
                {
                    permissions.add(permission);
                }
            }
        }


        // Only a missing CAMERA triggers a request; missing storage permissions alone neither
        // block the scanner nor get requested.
        if ( permissions.contains( Manifest.permission.CAMERA ) )
        {
            requestPermissions( permissions.toArray( new String[ permissions.size() ] ), 1 );
            return false;
        }

        return true;
    }

    /**
     * Decodes a QR code from a bitmap with ZXing: pixels are copied as ARGB ints, converted to
     * luminance, binarized with HybridBinarizer and read by QRCodeReader. A 1080 × 1920 image
     * needs 2,073,600 ints, about 8 MB. A result goes to fetchMerchantInfo; no result or an
     * exception shows the invalid-QR toast.
     */
    public final void decodeQrFromBitmap( Bitmap bitmap )
    {
        try
        {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            int[] pixels = new int[ width * height ];

            bitmap.getPixels( pixels, 0, width, 0, 0, width, height );
            Result codeResult = null;
            RGBLuminanceSource source = new RGBLuminanceSource( width, height, pixels );
            BinaryBitmap binaryBitmap = new BinaryBitmap( new HybridBinarizer( source ) );

            QRCodeReader qrReader = new QRCodeReader();

            try
            {
                // Not-found, checksum and format errors leave codeResult null, which is reported
                // below as an invalid code.
                qrReader.reset();
                codeResult = qrReader.decode( binaryBitmap );
            }
            catch ( NotFoundException | ChecksumException | FormatException e )
            {
                //Do nothing
            }

            // This path neither checks nor sets scanPending, so a gallery image is looked up even
            // while a camera read is pending.
            if ( codeResult != null )
            {
                fetchMerchantInfo( codeResult.getText(), "qr" );
            }
            else
            {
                showInvalidQr();
            }
        }
        catch ( Exception e )
        {
            showInvalidQr();
        }
    }


    /**
     * Builds the default request for the GET_MERCHANT_QR_INFO service with the session ID, adds
     * the raw text as QrData along with fetchDetailsType, and starts a LoadingTask. Both callers
     * here pass "qr" as the type.
     */
    public final void fetchMerchantInfo( String qrData, String fetchDetailsType )
    {
        try
        {
            String service = "";
            RequestParams requestParams = new RequestParams();

            GenericIntegrator genericIntegrator = new GenericIntegrator();

            service = getString(R.string.GET_MERCHANT_QR_INFO);
            String sessionID = SessionStorage.getValue( ScanAndPayQrActivity.this, "SessionID" );
            requestParams = genericIntegrator.generateDefaultRequest( ScanAndPayQrActivity.this, service, sessionID );

            requestParams.put("QrData", qrData);
            requestParams.put("fetchDetailsType", fetchDetailsType);
            // Saved before the network check so that handleResponse forwards exactly the text that
            // was looked up.
            this.qrData = qrData;

            if ( AppUtils.isNetworkAvailable( ScanAndPayQrActivity.this ) )
            {
                LoadingTask task = new LoadingTask();
                requestTask = task;
                task.activity = ScanAndPayQrActivity.this;
                task.host = ScanAndPayQrActivity.this;
                task.execute( new String[] { RequestParams.encode( requestParams ) } );
            }
            else
            {
                AppUtils.showError( ScanAndPayQrActivity.this, getResources().getString( R.string.isInternetConnection ) );
                // With no network no reply will come, so scanPending is cleared here to let the
                // next camera read retry.
                scanPending = false;
            }
        }
        catch ( Exception e )
        {
            // Any exception while building or starting the request shows the invalid-QR toast,
            // which also clears scanPending.
            e.getStackTrace();

            showInvalidQr();
        }
    }


    /**
     * Shows a short "Invalid QR" toast and clears scanPending, so the camera can start a new
     * lookup.
     */
    public final void showInvalidQr()
    {
        try
        {
            Toast.makeText( this, "Invalid QR", Toast.LENGTH_SHORT ).show();

            scanPending = false;
        }
        catch ( Exception e )
        {
            //No code
        }
    }

}
