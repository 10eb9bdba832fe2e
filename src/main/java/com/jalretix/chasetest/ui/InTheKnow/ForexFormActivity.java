/*
 * Collects a foreign-exchange deal and submits it to the backend through LoadingTask, with an
 * optional file attachment. The deal covers amount, rate, ticket, dealer, transaction type, target
 * currency, beneficiary and buy/sell. On Proceed the form is validated and a convert-amount
 * request goes out first; onResponse then either reveals the attachment option or sends the forex
 * confirmation request at once. With an attachment checked, a later Proceed uploads uploadFile
 * through the static uploadTask, and onSelected puts the returned data into the forex request. A
 * successful forex reply opens ConfirmationActivity, while onActivityResult stores chosen images
 * or files into uploadFile and mimeType for that upload.
 */
package com.jalretix.chasetest.ui.InTheKnow;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.jalretix.chasetest.ui.ConfirmationAndResult.ConfirmationActivity;
import com.jalretix.chasetest.ui.R;
import com.jalretix.chasetest.ui.Utility.BaseActivity;
import com.jalretix.chasetest.ui.Utility.NoMenuEditText;
import com.jalretix.chasetest.ui.mfmbs.integration.DropdownResultParser;
import com.jalretix.chasetest.ui.mfmbs.integration.GenericIntegrator;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StyledListAdapter;
import unnamed.StringPairCallback;
import unnamed.ViewBindingHolder;
import unnamed.FileNameHelper;
import unnamed.AccountSelectListener;
import unnamed.TypeSelectListener;
import unnamed.CameraOptionListener;
import unnamed.IndexedClickListener;
import unnamed.BuySellCheckListener;
import unnamed.AmountWatcher;
import unnamed.ViewUtils2;
import unnamed.ComposeUtils;
import unnamed.ResponseListener;
import unnamed.LinkClickSpan;
import unnamed.PaymentFieldKeys;
import unnamed.DismissDialogListener;
import unnamed.SessionStorage;
import unnamed.RequestParams;
import unnamed.LoadingTask;
import unnamed.AppUtils;

/**
 * Activity that is its own click listener for the pickers and buttons. It also receives
 * LoadingTask replies in onResponse and the upload outcome in onSelected, which dismisses the
 * dialog held by uploadTask.
 */
public class ForexFormActivity extends BaseActivity implements ResponseListener, StringPairCallback, View.OnClickListener {

    /**
     * Labels and the calculated-amount output. All are looked up and given the asset typeface in
     * onCreate, so a new label needs both its lookup and its typeface call there.
     */
    public TextView titleView, amountLabel, sourceAccountLabel,
    dealerLabel,ticketNumberLabel,tranTypeLabel,currencyLabel,beneficiaryLabel,
    rateLabel,noteLabel, mobileLabel, calculatedAmount;
    /**
     * Amount field; it gets an AmountWatcher and AppUtils.configureInputs in onCreate and is
     * parsed as a double by the calculate button.
     */
    public NoMenuEditText amountInput;
    /**
     * Shows the chosen source account as "<second number segment>-<currency>"; tapping it opens
     * the account picker in onClick.
     */
    public NoMenuEditText sourceAccountInput;
    public Button calculateButton;
    /**
     * Tapping the transaction type, currency and beneficiary fields opens pickers in onClick;
     * submit only checks that each is not empty.
     */
    public EditText dealerInput, ticketNumberInput, tranTypeInput, currencyInput, beneficiaryInput;
    public NoMenuEditText mobileInput;
    /**
     * Rate field; multiplied by the amount on calculate and sent trimmed as "Rate" in the forex
     * request.
     */
    public NoMenuEditText rateInput;
    public Button cancelButton, submitButton;
    public ImageView homeImage;
    /**
     * Buy/sell choice; submit refuses to continue until one of the two buttons is checked.
     */
    public RadioGroup buySellGroup;
    public RadioButton buyButton,sellButton;
    /**
     * Request in flight; onResponse dismisses its progressDialog, so submitRequest assigns it
     * before calling execute.
     */
    public LoadingTask requestTask;

    /**
     * Part of the stored account number before the first '-', taken from the first stored account
     * in onCreate; sent as the account number and compared with beneficiaryId on submit.
     */
    public String sourceAccountNumber;
    /**
     * Sent as DealerType in the forex request; the methods here never assign it.
     */
    public String dealerType;
    /**
     * Currency of the source account; submit stops with a message when it equals targetCurrency.
     */
    public String sourceCurrency;
    /**
     * Sent as toCurrency in the convert-amount request and as Currency in the forex request; it is
     * assigned outside the methods here.
     */
    public String targetCurrency;
    /**
     * Sent as BenId; submit rejects the deal when it equals sourceAccountNumber.
     */
    public String beneficiaryId;
    /**
     * Chooses which request submitRequest builds and how onResponse reads the reply. It holds
     * either the forex service string or the convert-amount service string.
     */
    public String requestType;
    /**
     * Amount and source account passed as JSON text to ConfirmationActivity. It is rebuilt just
     * before every forex request so the summary matches what was sent.
     */
    public JSONObject requestData;

    /**
     * Attachment marker. It is hidden until a convert-amount reply asks for documents and checked
     * once a file is stored, and on submit its checked state decides whether an upload comes
     * before the forex request.
     */
    public RadioButton uploadImageRadio;

    /**
     * Starts empty rather than null so the beneficiary branch of onClick can call isEmpty before a
     * type has been picked.
     */
    public String tranType = "";

    /**
     * Static, so one upload holder is shared by all instances; onSelected reads its dialog, which
     * means an upload must have started before that callback runs.
     */
    public static ViewBindingHolder uploadTask;
    public ImageView clearImageButton;

    //file upload
    public Uri imageUri;
    /**
     * Content type sent with the attachment. It is "image/jpeg" for images written by
     * onActivityResult, or whatever AppUtils.getMimeType reports for picked files.
     */
    public String mimeType = "";
    /**
     * Internal files directory; picked files are copied here and the canonical path check compares
     * against it.
     */
    public File filesDir;
    /**
     * Filesystem path that images are written to; createImageFile sets it before each write.
     */
    public String imagePath;
    /**
     * Display name of a picked file; only its last path element is used for the local copy.
     */
    public String uploadFileName = "";
    /**
     * File sent by the upload; cleared to null by the cross button.
     */
    public File uploadFile = null;
    /**
     * Permissions checked below Android 13; from Android 13 on only cameraPermissions is checked.
     */
    public final String[] mPermissions = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
    };
    /**
     * Value of "data" from a successful upload reply, sent as ImageUpload in the forex request;
     * stays empty when no upload happened.
     */
    public String imageData = "";
    public final String[] cameraPermissions = {
            Manifest.permission.CAMERA
    };

    /**
     * Looks up every view, wires the click handlers, styles the texts and fills the source account
     * from the first stored account. The order matters: the typeface and listener calls below use
     * fields assigned inside the try, so a missing view id surfaces there.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forex_form);

        // Exceptions during lookup are only printed, which leaves the affected fields null for the
        // code that follows.
        try {
            titleView = findViewById(R.id.txv_title);
            cancelButton =  findViewById(R.id.btn_cancel);
            submitButton = findViewById(R.id.btn_submit);
            calculateButton = findViewById(R.id.btn_calculate);
            homeImage = findViewById(R.id.imv_home);
            amountLabel = findViewById(R.id.txv_amount_label);
            calculatedAmount = findViewById(R.id.tvCalculatedAmount);
            amountInput = findViewById(R.id.edt_amount);
            sourceAccountLabel = findViewById(R.id.txv_source_account);
            sourceAccountInput = findViewById(R.id.edt_source_account);
            dealerLabel = findViewById(R.id.txvDealer);
            dealerInput = findViewById(R.id.edtDealer);
            ticketNumberLabel = findViewById(R.id.txvTicketNumber);
            ticketNumberInput = findViewById(R.id.edtTicketNumber);
            tranTypeLabel = findViewById(R.id.txvTranType);
            tranTypeInput = findViewById(R.id.edtTranType);
            currencyLabel = findViewById(R.id.txvCurrency);
            currencyInput = findViewById(R.id.edtCurrency);
            beneficiaryLabel =  findViewById(R.id.txv_beneficiary);
            beneficiaryInput =findViewById(R.id.edt_beneficiary);
            rateLabel = findViewById(R.id.txvRate);
            rateInput = findViewById(R.id.edtRate);
            noteLabel = findViewById(R.id.txvNote);
            mobileLabel = findViewById(R.id.txv_mobile_number_label);
            mobileInput = findViewById(R.id.edt_mobile_number);
            buySellGroup = findViewById(R.id.rgBuySell);
            buyButton = findViewById(R.id.rbBuy);
            sellButton = findViewById(R.id.rbSell);
            uploadImageRadio = findViewById(R.id.rbUploadImage);
            clearImageButton = findViewById(R.id.ivCrossImage);

            // All these ids go to this activity's onClick, which dispatches on the view id.
            findViewById(R.id.imv_back).setOnClickListener(this);
            findViewById(R.id.edt_source_account).setOnClickListener(this);
            findViewById(R.id.btn_calculate).setOnClickListener(this);
            findViewById(R.id.edtTranType).setOnClickListener(this);
            findViewById(R.id.edtCurrency).setOnClickListener(this);
            findViewById(R.id.edt_beneficiary).setOnClickListener(this);
            findViewById(R.id.btn_cancel).setOnClickListener(this);
            findViewById(R.id.btn_submit).setOnClickListener(this);
            findViewById(R.id.ivCrossImage).setOnClickListener(this);
        }catch (Exception e){
            e.printStackTrace();
        }
        titleView.setText(getString(R.string.fores_rate_deal));
        // Each call loads the typeface from assets again; every text and button on the form uses
        // the same font.
        titleView.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        amountLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        amountInput.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        dealerLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        dealerInput.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        sourceAccountLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        sourceAccountInput.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        submitButton.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        cancelButton.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        ticketNumberLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        ticketNumberInput.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        tranTypeLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        tranTypeInput.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        currencyLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        currencyInput.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        beneficiaryLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        beneficiaryInput.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        rateLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        rateInput.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        noteLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        mobileLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        mobileInput.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        uploadImageRadio.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        buyButton.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        sellButton.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        calculateButton.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        calculatedAmount.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));

        // The description gets a clickable span over the phone-number text. LinkMovementMethod is
        // what makes the span react to taps.
        TextView noteTextview = findViewById(R.id.txvNote);
        String text =  getResources().getString(R.string.forex_desc_form);
        // The number text must appear in the description string; otherwise indexOf gives -1, and
        // setSpan does not accept a negative start.
        int startIndexOfLink = text.indexOf(getString(R.string.forex_number));
        int endIndexOfLink = startIndexOfLink+ getString(R.string.forex_number).length();
        SpannableString spannableString = new SpannableString(text);
        LinkClickSpan linkCallback = new LinkClickSpan(this,6);
        spannableString.setSpan(linkCallback, startIndexOfLink, endIndexOfLink, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        noteTextview.setText(spannableString);
        noteTextview.setMovementMethod(LinkMovementMethod.getInstance());

        // The trailing numbers passed to these listener classes select their behaviour inside
        // those classes.
        uploadImageRadio.setOnClickListener(new IndexedClickListener(this,1));
        amountInput.addTextChangedListener(new AmountWatcher(this,4));

        try{
            // The session value "DashboardArray" is a JSON array of account objects; only index 0
            // is used to prefill the form.
            JSONArray arrayOwnAccount = new JSONArray(SessionStorage.getValue(this,"DashboardArray"));
            JSONObject accountObject = arrayOwnAccount.getJSONObject(0);
            // The stored number has the form "<A>-<B>". For example "111-222" with currency "USD"
            // stores "111" here and shows "222-USD" in the field.
            sourceAccountNumber = accountObject.getString("AccountNumnber").split("-")[0];
            sourceAccountInput.setText(accountObject.getString("AccountNumnber").split("-")[1] + "-" + accountObject.getString("Currency"));
            sourceCurrency = accountObject.getString("Currency");
            // Both currencies start as the first account's currency. baseCurrency feeds the
            // conversion request, and sourceCurrency feeds the same-currency check.
            baseCurrency = accountObject.getString("Currency");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        homeImage.setOnClickListener(new IndexedClickListener(this,0));
        homeImage.setColorFilter(ContextCompat.getColor(this, R.color.white));

        // Applies the same input setup to the amount field and, separately, to the rate field.
        NoMenuEditText[] noMenuEditText = new NoMenuEditText[]{amountInput};
        AppUtils.configureInputs(noMenuEditText,this);

        NoMenuEditText[] noMenuEditText2 = new NoMenuEditText[]{rateInput};
        AppUtils.configureInputs(noMenuEditText2,this);

        buySellGroup.setOnCheckedChangeListener(new BuySellCheckListener(this,3));
        submitButton.setText(getString(R.string.proceed));
    }

    /**
     * Field initializers run when the instance is built, before onCreate, so this empty value is
     * replaced there by the first account's currency.
     */
    public String baseCurrency = "";

    @Override
    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 101) {
            for (int result: grantResults) {
                // A single denial shows a toast and stops, so the dialog is never shown with
                // partial permissions.
                if (result == PackageManager.PERMISSION_DENIED) {
                    Toast.makeText(ForexFormActivity.this, getString(R.string.cameraPermission), Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            showCameraDialog();
        }
    }

    /**
     * Returns true when every needed permission is already held. Otherwise it asks for just the
     * missing ones under code 101 and returns false, and the flow resumes in
     * onRequestPermissionsResult.
     */
    public static boolean requestPermissionsIfNeeded(ForexFormActivity uploadDocumentActivity) {
        final List<String> missingPermissions = new ArrayList<>();

        // From Android 13 (TIRAMISU) only the camera permission is checked; older versions also
        // check external storage read and write.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            for (String permission : uploadDocumentActivity.cameraPermissions) {
                if (ContextCompat.checkSelfPermission(uploadDocumentActivity, permission) != PackageManager.PERMISSION_GRANTED) {
                    missingPermissions.add(permission);
                }
            }
        } else {
            for (String permission : uploadDocumentActivity.mPermissions) {
                if (ContextCompat.checkSelfPermission(uploadDocumentActivity, permission) != PackageManager.PERMISSION_GRANTED) {
                    missingPermissions.add(permission);
                }
            }
        }

        // Converts the list to an array because requestPermissions takes a String array.
        if (!missingPermissions.isEmpty()) {
            final String[] permissions = new String[missingPermissions.size()];
            missingPermissions.toArray(permissions);
            uploadDocumentActivity.requestPermissions(permissions, 101);
            return false;
        }

        return true;
    }

    /**
     * Creates the destination for an image and sets imagePath and uploadFile to it. The name is
     * built from "JPEG_", a year-month-day_hour-minute-second stamp and "_".
     */
    public final void createImageFile() throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = FileNameHelper.concat("JPEG_", timeStamp, "_");
        // On Android 10 (Q) and later a MediaStore image entry is inserted under Pictures. Its
        // DATA column is then read to get a filesystem path, so the file can be written with
        // FileOutputStream.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentResolver resolver = getContentResolver();
            ContentValues contentValues = new ContentValues();
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, imageFileName);
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
            imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);

            String path = null;
            Cursor cursor = null;

            try {
                String[] projection = { MediaStore.Images.Media.DATA };
                // The cursor is closed in finally even when reading the column throws; the
                // exception itself still leaves the method.
                cursor = getContentResolver().query(imageUri, projection, null,
                        null, null);
                int column_index_data = cursor
                        .getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                cursor.moveToFirst();
                path =  cursor.getString(column_index_data);
            }
            finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
            imagePath = path;
            uploadFile = new File(imagePath);
            resolver.openOutputStream(imageUri);
        } else {
            // Before Android 10 a uniquely named temp file with ".jpg" is created in the app's
            // external Pictures directory; its absolute path becomes imagePath.
            File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            uploadFile = File.createTempFile(imageFileName, ".jpg", storageDir);
            imagePath = uploadFile.getAbsolutePath();
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {

            //File Upload
            case 0:
                // Nothing is stored unless the result is RESULT_OK.
                if (resultCode == RESULT_OK) {
                    // Takes the bitmap carried in the result extras under "data"; no Uri is read
                    // for this code.
                    Bitmap imageBitmap = (Bitmap) data.getExtras().get("data");
                    try {
                        // A fresh destination file is created before the EXIF orientation is read
                        // from imagePath.
                        createImageFile();

                        /*Rotate Bitmap */
                        ExifInterface ei = null;
                        // Any failure while reading orientation is swallowed so that the image
                        // still gets written.
                        try {
                            ei = new ExifInterface(imagePath);
                            int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                                    ExifInterface.ORIENTATION_NORMAL);

                            switch (orientation) {

                                case ExifInterface.ORIENTATION_ROTATE_90:
                                    rotateBitmap(imageBitmap, 90);
                                    break;

                                case ExifInterface.ORIENTATION_ROTATE_180:
                                    rotateBitmap(imageBitmap, 180);
                                    break;

                                case ExifInterface.ORIENTATION_ROTATE_270:
                                    rotateBitmap(imageBitmap, 270);
                                    break;
                            }
                        } catch (Exception e) {
                        }
                        // Writes the bitmap as JPEG at quality 100 to imagePath and records the
                        // type as "image/jpeg".
                        FileOutputStream out = new FileOutputStream(imagePath);
                        mimeType = "image/jpeg";
                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        imageBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                        byte[] strToByte = baos.toByteArray();
                        out.write(strToByte);
                        out.close();
                        uploadImageRadio.setChecked(true);
                        clearImageButton.setVisibility(View.VISIBLE);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    uploadImageRadio.setChecked(true);
                    clearImageButton.setVisibility(View.VISIBLE);
                }
                break;

            //File Upload
            case 1:
                // Any exception in this branch is swallowed and leaves the attachment state
                // unchanged.
                try {
                    if (resultCode == RESULT_OK && data != null) {
                        Uri selectedImage = data.getData();
                        // Decodes the picked image scaled down to about 120 pixels on its longer
                        // side and upright.
                        Bitmap bitmapImage = decodeImageFromUri(this,selectedImage);
                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        bitmapImage.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                        String encodedImage =  Base64.encodeToString(baos.toByteArray(),Base64.DEFAULT);
                        // The re-encoded JPEG bytes are written to a newly created image file,
                        // which becomes uploadFile.
                        createImageFile();
                        FileOutputStream out = new FileOutputStream(imagePath);
                        out.write(baos.toByteArray());
                        out.close();
                        mimeType = "image/jpeg";
                        uploadImageRadio.setChecked(true);
                        clearImageButton.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    e.getStackTrace();
                }
                break;

            //File Upload
            case 2:
                try {
                    // Needs RESULT_OK and an Intent with data; requestCode is already 2 inside
                    // this case.
                    if (requestCode == 2 && resultCode == RESULT_OK && null != data) {
                        Uri uri = data.getData();
                        // The display name comes from AppUtils.getFileName and later names the
                        // local copy.
                        uploadFileName = AppUtils.getFileName(uri, ForexFormActivity.this);
                        long fileSize = 0;
                        try {
                            // Reads the size from OpenableColumns.SIZE. If the cursor is null or
                            // empty, fileSize stays 0 and the pick is treated as an empty file.
                            Cursor cursor = getContentResolver().query(uri, null, null, null, null);
                            if (cursor != null && cursor.moveToFirst()) {
                                fileSize = cursor.getLong(cursor.getColumnIndex(OpenableColumns.SIZE));
                                cursor.close();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Limits are checked before anything is copied. The upper limit is 5 *
                        // 1024 * 1024 = 5,242,880 bytes, so a 5,242,881-byte file is rejected with
                        // a toast.
                        if (fileSize == 0) {
                            Toast.makeText(ForexFormActivity.this, getString(R.string.msg_0_mb),
                                    Toast.LENGTH_SHORT).show();
                        } else if (fileSize > 5 * 1024 * 1024) {
                            Toast.makeText(ForexFormActivity.this, getString(R.string.msg_more_than_5_mb),
                                    Toast.LENGTH_SHORT).show();
                        } else {
                            String stringPath = uri.getPath();
                            mimeType = AppUtils.getMimeType(uri, ForexFormActivity.this);
                            filesDir = getFilesDir();
                            // Keeps only the last path element of the display name, so
                            // "a/b/doc.pdf" becomes filesDir/doc.pdf.
                            uploadFile = new File(filesDir, new File(uploadFileName).getName());
                            // The canonical parent must be filesDir itself. A name of ".."
                            // survives getName, resolves above filesDir and is refused here with
                            // an IOException that the outer catch swallows.
                            File canonicalParent = uploadFile.getCanonicalFile().getParentFile();
                            if (canonicalParent == null || !canonicalParent.equals(filesDir.getCanonicalFile())) {
                                throw new IOException("Invalid file name");
                            }
                            // Creates the file if it is absent; the copy then fills it from the
                            // content stream.
                            uploadFile.createNewFile();
                            InputStream is = AppUtils.openInputStream(uri, ForexFormActivity.this);
                            AppUtils.copyToFile(is, uploadFile);
                            // The attachment is marked as selected once the file has been copied.
                            if (uploadFileName.length() != 0) {
                                uploadImageRadio.setChecked(true);
                                clearImageButton.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                } catch (Exception e) {
                }
        }
    }

    /**
     * Decodes an image Uri to a bitmap no larger than needed for 120x120, upright, in two passes
     * over the stream. The first pass reads only the bounds; the second decodes with a sample
     * size.
     */
    public final Bitmap decodeImageFromUri(Context context, Uri imageUri) throws IOException {
        InputStream input = context.getContentResolver().openInputStream(imageUri);
        BitmapFactory.Options imageOptions = new BitmapFactory.Options();
        // inJustDecodeBounds fills outWidth and outHeight without allocating pixels, and the
        // stream is reopened later because this pass consumes it.
        imageOptions.inJustDecodeBounds = true;
        BitmapFactory.decodeStream(input, null, imageOptions);
        input.close();

        // Maximum dimensions of the decoded image
        int maxWidth = 120;
        int maxHeight = 120;
        int imageWidth = imageOptions.outWidth;
        int imageHeight = imageOptions.outHeight;
        // Determine the orientation of the image based on the metadata
        Cursor cursor = context.getContentResolver().query(imageUri, new String[]{MediaStore.Images.Media.ORIENTATION}, null, null, null);
        // The MediaStore ORIENTATION value is used only when the query returns exactly one row;
        // otherwise the 0 set here is kept.
        int orientation = 0;
        if (cursor != null && cursor.getCount() == 1) {
            cursor.moveToFirst();
            orientation = cursor.getInt(0);
        }

        // Swap the width and height values if the orientation is 90 or 270 degrees
        if (orientation == 90 || orientation == 270) {
            // Swapping compares the upright size with the limits. Example: stored 500x300 at 90
            // degrees becomes 300x500, so widthScale is 2.5, heightScale is about 4.17 and
            // inSampleSize is 4.
            int temp = imageWidth;
            imageWidth = imageHeight;
            imageHeight = temp;
        }

        // Decode the image, downsampling it when it exceeds the maximum dimensions
        input = context.getContentResolver().openInputStream(imageUri);
        Bitmap scaledBitmap;
        // Images within 120x120 are decoded at full size.
        if (imageWidth > maxWidth || imageHeight > maxHeight) {
            float widthScale = (float) imageWidth / (float) maxWidth;
            float heightScale = (float) imageHeight / (float) maxHeight;
            float bitmapScale = Math.max(widthScale, heightScale);

            BitmapFactory.Options scalingOptions = new BitmapFactory.Options();
            // The cast truncates, so a 130x100 image gives scale 1.08 and sample size 1, which
            // means no downsampling and an output over 120 pixels wide. The sample size applies to
            // the stored dimensions: the 500x300 example decodes to 125x75.
            scalingOptions.inSampleSize = (int) bitmapScale;
            scaledBitmap = BitmapFactory.decodeStream(input, null, scalingOptions);
        } else {
            scaledBitmap = BitmapFactory.decodeStream(input);
        }

        input.close();

        // Rotate the Bitmap if necessary
        if (orientation > 0) {
            // Rotates by the MediaStore angle; the 125x75 example becomes 75x125 after the
            // 90-degree turn.
            Matrix matrix = new Matrix();
            matrix.postRotate(orientation);
            scaledBitmap = Bitmap.createBitmap(scaledBitmap, 0, 0, scaledBitmap.getWidth(), scaledBitmap.getHeight(), matrix, true);
        }

        String mimeType = context.getContentResolver().getType(imageUri);
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        // The bitmap is re-encoded and decoded again: PNG stays PNG, any other or unknown type
        // becomes JPEG.
        if ("image/png".equals(mimeType)) {
            scaledBitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
        } else {
            scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
        }
        byte[] byteArray = outputStream.toByteArray();
        outputStream.close();

        // The bitmap returned is the one decoded back from the re-encoded bytes, not scaledBitmap
        // itself.
        return BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);
    }

    /**
     * Returns a new bitmap rotated by angle degrees with filtering; the source bitmap is not
     * modified.
     */
    public static Bitmap rotateBitmap(Bitmap source, float angle)
    {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(),
                matrix, true);
    }


    @Override
    public final void onClick(View v) {

        int id = v.getId();

        // Source account picker: each row shows the second number segment, currency and balance,
        // account type and holder name on separate lines.
        if (id ==  R.id.edt_source_account) {
            AppUtils.hideKeyboard(ForexFormActivity.this);
            AlertDialog.Builder listBuilder = new AlertDialog.Builder(ForexFormActivity.this);
            try {
                JSONArray arrayOwnAccount = new JSONArray(SessionStorage.getValue(this,"DashboardArray"));
                String[] nameList = new String[arrayOwnAccount.length()];
                for(int i = 0; i < arrayOwnAccount.length(); i++){
                    JSONObject itemObj = arrayOwnAccount.getJSONObject(i);
                    String accountBalance = itemObj.optString("Currency") + " " + itemObj.getString("Balance");
                    String accountType = itemObj.optString("AccountType");
                    String accountHolderName = itemObj.optString("AccountHolderName");
                    nameList[i] = itemObj.getString("AccountNumnber").split("-")[1] + "\n" + accountBalance
                            + "\n" + accountType + "\n" + accountHolderName;
                }
                StyledListAdapter listAdapter = new StyledListAdapter(this, R.layout.list_item_with_divider,
                        R.id.text_view, nameList, this, 18);
                // Selection is handled by AccountSelectListener with mode 1 and the full array, so
                // row positions must match array indexes.
                listBuilder.setAdapter(listAdapter, new AccountSelectListener(this,arrayOwnAccount,1));
            } catch (JSONException e) {
            }
            TextView textView = new TextView(this);
            textView.setText(getString(R.string.select_source_account));
            textView.setBackgroundColor(getResources().getColor(R.color.primary));
            textView.setPadding(10, 20, 10, 20);
            textView.setGravity(Gravity.CENTER);
            textView.setTypeface(Typeface.createFromAsset(getAssets(),"Outfit-Regular.ttf"));
            textView.setTextColor(Color.WHITE);
            textView.setTextSize(18);
            ViewUtils2.showWithCustomTitle(listBuilder, textView, true);


        }else if (id == R.id.edtTranType) {
            AppUtils.hideKeyboard(this);
            AlertDialog.Builder tranTypeBuilder= new AlertDialog.Builder(this);
            String[] nameList;
            String[] codeList;
            try {
                // The intent extra "tranType" is a JSON array of "code-name" strings; codes and
                // names are passed together to TypeSelectListener with mode 1.
                JSONArray arrayTransactionType = new JSONArray(getIntent().getStringExtra("tranType"));
                nameList = new String[arrayTransactionType.length()];
                codeList = new String[arrayTransactionType.length()];
                for (int i = 0; i < arrayTransactionType.length(); i++) {
                    String tranTypeValue = arrayTransactionType.getString(i);
                    // Splits at every '-', so only the text between the first and second hyphen
                    // becomes the name, and an entry without a hyphen throws on index 1.
                    String tranType[] = tranTypeValue.split("-");
                    codeList[i] = tranType[0];
                    nameList[i] = tranType[1];
                }
                tranTypeBuilder.setItems(nameList,new TypeSelectListener(this,codeList,nameList,1));
            } catch (JSONException e) {
            }
            TextView textView = new TextView(this);
            textView.setText(getString(R.string.select_transaction_type));
            textView.setBackgroundColor(getResources().getColor(R.color.primary));
            textView.setPadding(10, 20, 10, 20);
            textView.setGravity(Gravity.CENTER);
            textView.setTypeface(Typeface.createFromAsset(getAssets(),"Outfit-Regular.ttf"));
            textView.setTextColor(Color.WHITE);
            textView.setTextSize(18);
            ViewUtils2.showWithCustomTitle(tranTypeBuilder, textView, true);

        } else if (id == R.id.edtCurrency) {
            AppUtils.hideKeyboard(this);
            AlertDialog.Builder targetCurrencyBuilder = new AlertDialog.Builder(this);
            String[] nameList;
            String[] codeList;
            try {
                // Same "code-name" format, read from the "currencyList" extra and handled with
                // mode 0.
                JSONArray currencyArray = new JSONArray(getIntent().getStringExtra("currencyList"));
                nameList = new String[currencyArray.length()];
                codeList = new String[currencyArray.length()];
                for (int i = 0; i < currencyArray.length(); i++) {
                    String currencyValue = currencyArray.getString(i);
                    String currency[] = currencyValue.split("-");
                    codeList[i] = currency[0];
                    nameList[i] = currency[1];
                }
                targetCurrencyBuilder.setItems(nameList,new TypeSelectListener(this,codeList,nameList,0));
            } catch (JSONException e) {
            }
            TextView textView = new TextView(this);
            textView.setText(getString(R.string.select_transfer_currency));
            textView.setBackgroundColor(getResources().getColor(R.color.primary));
            textView.setPadding(10, 20, 10, 20);
            textView.setGravity(Gravity.CENTER);
            textView.setTypeface(Typeface.createFromAsset(getAssets(),"Outfit-Regular.ttf"));
            textView.setTextColor(Color.WHITE);
            textView.setTextSize(18);
            ViewUtils2.showWithCustomTitle(targetCurrencyBuilder, textView, true);

        }

        // Clear the selected attachment
        else if(id == R.id.ivCrossImage){
            // Unchecks the attachment and drops uploadFile, so the next submit skips the upload
            // while the radio stays visible.
            uploadImageRadio.setChecked(false);
            clearImageButton.setVisibility(View.GONE);
            uploadFile = null;

        }

        else if (id == R.id.edt_beneficiary) {
            // The beneficiary list depends on the transaction type, so a type must have been
            // picked first.
            if(tranType.isEmpty()){
                Toast.makeText(this, "Please select transaction type", Toast.LENGTH_SHORT).show();
                return;
            }
            AppUtils.hideKeyboard(this);
            // For the three transaction types listed here the beneficiaries come from an intent
            // extra for that type; any other type lists the user's own accounts instead.
            if(tranType.equalsIgnoreCase("Other SBM") || tranType.equalsIgnoreCase("Other Bank")
                    || tranType.equalsIgnoreCase("TT")){
                final String threadTransactionType = tranType;
                AlertDialog.Builder beneficiaryBuilder = new AlertDialog.Builder(this);
                String[] nameList;
                String[] codeList;
                try {
                    JSONArray beneficiaryListArray;
                    String transactionTypeBenList ;
                    if (threadTransactionType.equals("Other SBM")) {
                        transactionTypeBenList = getIntent().getStringExtra("SameBankBeneficiaryList");
                    } else if (threadTransactionType.equals("Other Bank")) {
                        transactionTypeBenList = getIntent().getStringExtra("OtherBankBeneficiaryList");
                    } else if (threadTransactionType.equals("TT")) {
                        transactionTypeBenList = getIntent().getStringExtra("InternationalBankBeneficiaryList");
                    } else if (threadTransactionType.equalsIgnoreCase("Own Account")) {
                        transactionTypeBenList = getIntent().getStringExtra("OwnAccountBeneficiaryList");
                    } else {
                        transactionTypeBenList = "";
                    }
                    // A missing or empty extra shows the no-beneficiary toast and opens no dialog.
                    if (transactionTypeBenList == null || transactionTypeBenList.isEmpty()) {
                        Toast.makeText(this, getString(R.string.no_ben_found), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    beneficiaryListArray = new JSONArray(transactionTypeBenList);
                    if(beneficiaryListArray.length()  != 0 ){
                        nameList = new String[beneficiaryListArray.length()];
                        codeList = new String[beneficiaryListArray.length()];
                        for (int i = 0; i < beneficiaryListArray.length(); i++){
                            String benString = beneficiaryListArray.getString(i);
                            // The limit of 2 keeps hyphens inside the name: "B12-Alpha-Beta" gives
                            // code "B12" and name "Alpha-Beta".
                            String ben[] = benString.split("-", 2);
                            codeList[i] = ben[0];
                            nameList[i] = ben[1];
                        }
                        // TypeSelectListener mode 2 receives the chosen code and name from these
                        // parallel arrays.
                        beneficiaryBuilder.setItems(nameList,new TypeSelectListener(this,codeList,nameList,2));
                        TextView textView = new TextView(this);
                        textView.setText(getString(R.string.select_beneficiary));
                        textView.setBackgroundColor(getResources().getColor(R.color.primary));
                        textView.setPadding(10, 20, 10, 20);
                        textView.setGravity(Gravity.CENTER);
                        textView.setTypeface(Typeface.createFromAsset(this.getAssets(),"Outfit-Regular.ttf"));
                        textView.setTextColor(Color.WHITE);
                        textView.setTextSize(18);
                        beneficiaryBuilder.setCustomTitle(textView);
                        // A dialog is built directly here, set cancelable, and shown only when the
                        // array has entries.
                        Dialog dialog = beneficiaryBuilder.create();
                        dialog.setCancelable(true);
                        dialog.show();
                    }else {
                        Toast.makeText(this, getString(R.string.no_ben_found), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                }
            }else {
                // Own-account list showing only the second number segment; AccountSelectListener
                // mode 0 handles the choice.
                AlertDialog.Builder listBuilder = new AlertDialog.Builder(this);
                try {
                    JSONArray arrayOwnAccount = new JSONArray(SessionStorage.getValue(this,"DashboardArray"));
                    String[] nameList = new String[arrayOwnAccount.length()];
                    for(int i = 0; i < arrayOwnAccount.length(); i++){
                        JSONObject itemObj = arrayOwnAccount.getJSONObject(i);
                        nameList[i] = itemObj.getString("AccountNumnber").split("-")[1];
                    }
                    listBuilder.setItems(nameList,new AccountSelectListener(this,arrayOwnAccount,0));
                } catch (JSONException e) {
                }
                TextView textView = new TextView(this);
                textView.setText(getString(R.string.select_beneficiary));
                textView.setBackgroundColor(getResources().getColor(R.color.primary));
                textView.setPadding(10, 20, 10, 20);
                textView.setGravity(Gravity.CENTER);
                textView.setTypeface(Typeface.createFromAsset(this.getAssets(),"Outfit-Regular.ttf"));
                textView.setTextColor(Color.WHITE);
                textView.setTextSize(18);
                ViewUtils2.showWithCustomTitle(listBuilder, textView, true);
            }


        }

        if (id == R.id.imv_back){
            onBackPressed();
        }

        // calculate
        if (id == R.id.btn_calculate) {
            // Rate is checked before amount, so when both are empty only the rate message appears.
            if (ViewUtils2.isEmptyInput(rateInput)){
                Toast.makeText(ForexFormActivity.this, getResources().getString(R.string.rate_empty), Toast.LENGTH_SHORT).show();
                return;
            }
            if (ViewUtils2.isEmptyInput(amountInput)){
                Toast.makeText(ForexFormActivity.this, getResources().getString(R.string.amount_empty), Toast.LENGTH_SHORT).show();
                return;
            }
            // Both values are parsed from trimmed text. Example: rate 0.25 and amount 1000 display
            // as "250.00", because DecimalFormat("0.00") always shows two decimals.
            double rate = Double.parseDouble(rateInput.getText().toString().trim());
            double amount = Double.parseDouble(amountInput.getText().toString().trim());
            double calculated = rate * amount;
            NumberFormat formatter = new DecimalFormat("0.00");
            calculatedAmount.setText(formatter.format(calculated));
        }

        if (id == R.id.btn_cancel){
            onBackPressed();
        }

        if (id == R.id.btn_submit) {

            AppUtils.hideKeyboard(this);
            // Every required field must be filled before anything else is checked.
            if (ViewUtils2.isEmptyInput(amountInput) || ViewUtils2.isEmptyInput(sourceAccountInput)
                    || ViewUtils2.isEmptyText(tranTypeInput) || ViewUtils2.isEmptyText(beneficiaryInput)
                    || ViewUtils2.isEmptyText(ticketNumberInput) || ViewUtils2.isEmptyText(currencyInput)
                    || ViewUtils2.isEmptyInput(rateInput) || ViewUtils2.isEmptyText(ticketNumberInput)) {
                Toast.makeText(this, getResources().getString(R.string.txtEmpty), Toast.LENGTH_SHORT).show();
                return;
            }
            // One of buy or sell must be checked.
            if (!buyButton.isChecked() && !sellButton.isChecked()){
                Toast.makeText(this, getResources().getString(R.string.txtEmpty), Toast.LENGTH_SHORT).show();
                return;
            }

            // The amount must pass ComposeUtils validation and then its decimal-places check, each
            // failure with its own message.
            if (!ComposeUtils.isValidAmount(amountInput)) {
                Toast.makeText(this, R.string.enter_valid_amount, Toast.LENGTH_SHORT).show();
                return;
            }
            if (!ComposeUtils.hasValidDecimalPlaces(amountInput)) {
                AppUtils.showMessage(this, getString(R.string.enter_valid_amount_decimal));
                return;
            }

            // Rejects a beneficiary id equal to the source account number.
            if (sourceAccountNumber.equals(beneficiaryId)){
                Toast.makeText(this, getString(R.string.own_account_error), Toast.LENGTH_SHORT).show();
                return;
            }

            // Rejects a deal where source and target currency are the same.
            if (sourceCurrency.equals(targetCurrency)){
                AppUtils.showMessage(this, getString(R.string.same_currency_error));
                return;
            }

            //File Upload
            if (uploadImageRadio.getVisibility()!= View.VISIBLE) {
                // The upload option stays hidden until a convert-amount response asks for
                // documents. While it is hidden, submit sends TREASURY_RATES_CONVERT_AMOUNT first.
                // onResponse then either shows the option when UPLOADDOCUMENTS is "Y" and
                // waits for another submit, or sends the forex request itself.
                requestType = getString(R.string.TREASURY_RATES_CONVERT_AMOUNT);
                submitRequest();
                return;
            }
            // Reached only after a convert-amount reply has shown the radio. When checked, the
            // upload runs first and onSelected later sends the forex request.
            if(uploadImageRadio.isChecked()) {
                try {
                    String cif = SessionStorage.getValue(this, "CIF");

                    // Upload name is "<CIF>_<source account>_<amount text>".
                    String nickName = cif+"_"+sourceAccountNumber +"_"+ amountInput.getText().toString();
                    if (AppUtils.isNetworkAvailable(ForexFormActivity.this)) {
                        // The activity is set as both table and root of the holder, and onSelected
                        // later dismisses this holder's dialog.
                        uploadTask = new ViewBindingHolder();
                        uploadTask.table = ForexFormActivity.this;
                        uploadTask.root = ForexFormActivity.this;
                        // Sends two names, one file and two content types: the first AppUtils
                        // content type and then the attachment's mimeType.
                        uploadTask.uploadFiles(new String[]{nickName,"ForexRates"}, new File[]{uploadFile},
                                new String[]{AppUtils.CONTENT_TYPES[0], mimeType});
                    } else {
                        AppUtils.showMessage(ForexFormActivity.this, getResources()
                                .getString(R.string.isInternetConnection));
                    }
                } catch (Exception e) {
                    e.getStackTrace();
                }
            } else {
                // Without an attachment, the forex request goes out directly with an empty
                // imageData.
                requestData = new JSONObject();
                try{
                    requestData.put("Amount", amountInput.getText().toString());
                    requestData.put("SourceAccNo",sourceAccountNumber);
                } catch (JSONException e){
                }
                requestType = getString(R.string.forex);
                submitRequest();
            }

        }
    }

    /**
     * Builds the request for the current requestType, serializes it and runs it on a new
     * LoadingTask whose reply arrives in onResponse. If requestType matches neither branch, a bare
     * RequestParams is sent.
     */
    public final void submitRequest() {

        RequestParams requestParams = new RequestParams();
        GenericIntegrator generic = new GenericIntegrator();
        // Forex deal: the confirmation service with the session id, plus account, ticket, rate,
        // dealer, type, currency, beneficiary, dealer type, upload data and amount.
        if(requestType.equals(getString(R.string.forex))) {
            requestParams = generic.generateDefaultRequest(this,
                    getString(R.string.FX_TRADING_CONFIRMATION),
                    SessionStorage.getValue(this, "SessionID"));
            requestParams.put(PaymentFieldKeys.ACCOUNT_NUMBER, sourceAccountNumber);
            requestParams.put("TicketNumber", ticketNumberInput.getText().toString().trim());
            ViewUtils2.putTrimmedText(rateInput, requestParams, "Rate");
            requestParams.put("DealerName", dealerInput.getText().toString().trim());
            requestParams.put("TranType", tranType);
            requestParams.put("Currency", targetCurrency);
            requestParams.put("BenId", beneficiaryId);
            requestParams.put("DealerType", dealerType);
            // Carries the upload reply's "data" value, or an empty string when nothing was
            // uploaded.
            requestParams.put("ImageUpload", imageData);
            ViewUtils2.putTrimmedText(amountInput, requestParams,PaymentFieldKeys.AMOUNT);
        }
        //Convert Amount
        else if (requestType.equalsIgnoreCase(getString(R.string.TREASURY_RATES_CONVERT_AMOUNT))){
            // Convert-amount request: from baseCurrency to targetCurrency for the trimmed amount,
            // with service type "ForexRates".
            requestParams = generic.generateDefaultRequest(this,
                                getString(R.string.TREASURY_RATES_CONVERT_AMOUNT), SessionStorage.getValue(this, "SessionID"));
            requestParams.put("fromCurrency", baseCurrency);
            requestParams.put("amount", amountInput.getText().toString().trim());
            requestParams.put("serviceType", "ForexRates");
            requestParams.put("toCurrency", targetCurrency);
        }

        // Without a network nothing is sent and requestTask keeps its previous value.
        if (AppUtils.isNetworkAvailable(ForexFormActivity.this)) {
            requestTask = new LoadingTask();
            requestTask.activity = ForexFormActivity.this;
            requestTask.host = ForexFormActivity.this;

            requestTask.execute(new String[]{RequestParams.serialize(requestParams)});
        }else {
            AppUtils.showMessage(ForexFormActivity.this, getResources().getString(R.string.isInternetConnection));
        }
    }

    /**
     * Called when the upload finishes. A success code triggers the forex request with imageData
     * taken from the reply; a timeout or empty code shows the timeout message, and any other code
     * shows the upload-failed message.
     */
    @Override
    public final void onSelected(String webServiceCode, String responseData) {
        // Any exception, including a missing uploadTask or a reply that is not JSON, ends in the
        // timeout message.
        try{
            ((ProgressDialog) uploadTask.dialog).dismiss();
            if (webServiceCode.equalsIgnoreCase(AppUtils.TIMEOUT_CODE)) {
                AppUtils.showMessage(ForexFormActivity.this, getResources().getString(R.string.SERVER_TIMEOUT));
            } else if (webServiceCode.length() == 0) {
                AppUtils.showMessage(ForexFormActivity.this, getResources().getString(R.string.SERVER_TIMEOUT));
            } else if (webServiceCode.equalsIgnoreCase(AppUtils.SUCCESS_CODE)) {
                JSONObject object = new JSONObject(responseData);
                // optString gives an empty string when "data" is absent, and the forex request is
                // still sent.
                imageData = object.optString("data");
                requestData = new JSONObject();
                try{
                    requestData.put("Amount", amountInput.getText().toString());
                    requestData.put("SourceAccNo",sourceAccountNumber);
                } catch (JSONException e){
                }
                requestType = getString(R.string.forex);
                submitRequest();
            } else  AppUtils.showMessage(ForexFormActivity.this, getResources().getString(R.string.file_upload_failed));
        }catch (Exception e){
            AppUtils.showMessage(ForexFormActivity.this, getResources().getString(R.string.SERVER_TIMEOUT));
        }
    }

    @Override
    public final void onResponse(String responseData) {
        // Dismisses the progress dialog first so that every outcome below runs without it.
        requestTask.progressDialog.dismiss();
        if (responseData.equalsIgnoreCase("TIMEDOUT")) {
            AppUtils.showMessage(ForexFormActivity.this, getResources().getString(R.string.SERVER_TIMEOUT));
        } else {
            DropdownResultParser responseParser = new DropdownResultParser(responseData);
            String resultStatusMessage = responseParser.getResultStatusMessage();
            String serviceStatusCode = responseParser.getStatusCode();

            String message = responseParser.getMessage();

            try {
                // Session expiry uses the server's result message when there is one, otherwise the
                // built-in text.
                if (resultStatusMessage.equals("98")) {
                    if (responseParser.getResultMessage().equals(""))
                        AppUtils.showSessionExpired(this, getResources().getString(R.string.SESSION_EXPIRED));
                    else AppUtils.showSessionExpired(this, responseParser.getResultMessage());
                } else if (serviceStatusCode.equals("00")) {
                    // A successful forex reply opens the success screen with the header, account
                    // text, server message, requestData summary and the final FX trading service
                    // name.
                    if(requestType.equals(getString(R.string.forex))) {
                        Intent intent = new Intent(ForexFormActivity.this, ConfirmationActivity.class);
                        intent.putExtra("header", getString(R.string.fores_rate_deal));
                        intent.putExtra("accountNumber", sourceAccountInput.getText().toString());
                        intent.putExtra("message", message);
                        intent.putExtra("data", requestData.toString());
                        intent.putExtra("isCardInvisible", true);
                        intent.putExtra("isSuccessScreen", true);
                        intent.putExtra("RequestService", getString(R.string.FX_TRADING_FINAL));
                        startActivity(intent);
                    }else if (requestType.equalsIgnoreCase(getString(R.string.TREASURY_RATES_CONVERT_AMOUNT))){

                        // For a conversion, the server message is itself a JSON object whose
                        // UPLOADDOCUMENTS flag ("Y", in any case) decides whether documents are
                        // needed.
                        JSONObject jsonObject= new JSONObject(message);
                        String uploadDoc = jsonObject.optString("UPLOADDOCUMENTS");
                        if(uploadDoc.equalsIgnoreCase("Y")){
                            // Shows the attachment option and waits; the user must attach a file
                            // and press Proceed again.
                            uploadImageRadio.setVisibility(View.VISIBLE);
                        }else {
                            // No documents needed: the radio is hidden and the forex request is
                            // sent right away with a new requestData.
                            uploadImageRadio.setVisibility(View.GONE);
                            requestData = new JSONObject();
                            try{
                                requestData.put("Amount", amountInput.getText().toString());
                                requestData.put("SourceAccNo",sourceAccountNumber);
                            } catch (JSONException e){
                            }
                            requestType = getString(R.string.forex);
                            submitRequest();
                        }
                    }

                } else if (serviceStatusCode.equals("01")) {
                    AppUtils.showMessage(this, message );
                } else {
                    AppUtils.showMessage(this, message);
                }
            } catch (Exception e) {
                // Errors while handling a reply, such as a message that is not JSON, show the
                // parser's result message, or its error message when there is none.
                if (responseParser.getResultMessage() != null)
                    AppUtils.showMessage(this, responseParser.getResultMessage());
                else AppUtils.showMessage(this, responseParser.getErrorMessage());
            }
        }
    }

    /**
     * Builds a dialog that is not cancelable, with options to take a photo, choose from the
     * library, upload a document, remove the attachment or cancel. Each option gets a listener
     * index and a reference to the dialog.
     */
    public final void showCameraDialog() {
        try {
            final Dialog cameraDialog = new Dialog(ForexFormActivity.this);
            cameraDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            cameraDialog.getWindow().setBackgroundDrawable(
                    new ColorDrawable(Color.TRANSPARENT));
            cameraDialog.setCancelable(false);
            cameraDialog.setContentView(R.layout.camera_dialog);

            TextView textViewTitle = cameraDialog.findViewById(R.id.title);
            TextView textViewTakePhoto = cameraDialog.findViewById(R.id.take_photo);
            TextView textViewChooseFromLibrary = cameraDialog.findViewById(R.id.choose_from_library);
            TextView textViewCancel = cameraDialog.findViewById(R.id.cancel);
            TextView textViewRemoveAttachment = cameraDialog.findViewById(R.id.remove_photo);
            TextView textViewUploadDocument = cameraDialog.findViewById(R.id.upload_pdf);


            textViewTitle.setTypeface(Typeface.createFromAsset(this.getAssets(), "Outfit-Regular.ttf"));
            textViewTakePhoto.setTypeface(Typeface.createFromAsset(this.getAssets(), "Outfit-Regular.ttf"));
            textViewChooseFromLibrary.setTypeface(Typeface.createFromAsset(this.getAssets(), "Outfit-Regular.ttf"));
            textViewRemoveAttachment.setTypeface(Typeface.createFromAsset(this.getAssets(), "Outfit-Regular.ttf"));
            textViewUploadDocument.setTypeface(Typeface.createFromAsset(this.getAssets(), "Outfit-Regular.ttf"));

            textViewRemoveAttachment.setVisibility(View.GONE);

             // The remove option's visibility is set from whether an attachment is currently
             // checked.
             if (!uploadImageRadio.isChecked()) {
                textViewRemoveAttachment.setVisibility(View.GONE);
            } else {
                textViewRemoveAttachment.setVisibility(View.VISIBLE);
            }
            textViewUploadDocument.setVisibility(View.VISIBLE);
            textViewRemoveAttachment.setVisibility(View.GONE);

            // CameraOptionListener indexes follow the item: 0 take photo, 1 library, 2 upload
            // document, 3 remove; cancel uses DismissDialogListener.
            textViewTakePhoto.setOnClickListener(new CameraOptionListener(this,cameraDialog,0));

            textViewChooseFromLibrary.setOnClickListener(new CameraOptionListener(this,cameraDialog,1));

            textViewCancel.setOnClickListener(new DismissDialogListener(cameraDialog,9));

            textViewUploadDocument.setOnClickListener(new CameraOptionListener(this,cameraDialog,2));

            textViewRemoveAttachment.setOnClickListener(new CameraOptionListener(this,cameraDialog,3));
            cameraDialog.show();
        } catch (Exception localException) {
        }

    }



}
