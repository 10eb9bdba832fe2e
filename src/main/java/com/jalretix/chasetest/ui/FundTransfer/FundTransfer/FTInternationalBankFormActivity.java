/*
 * Runs an international fund transfer form. The source account comes from the "DashboardArray"
 * JSON cached in SessionStore, and the beneficiary, purpose and currency come from JSON lists
 * passed as intent extras. Submit validates the form, then either uploads an attached file through
 * ViewBindingHolder, whose result arrives in onSelected, or calls sendRequest, whose LoadingTask
 * reply arrives in onResponse. The shared field action decides which request sendRequest builds
 * and how onResponse reads the reply. A successful upload stores its data and then submits. A
 * successful submit reply opens ConfirmationActivity. Camera, gallery and document results reach
 * onActivityResult, which sets photoFile and mimeType for the upload.
 */
package com.jalretix.chasetest.ui.FundTransfer.FundTransfer;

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
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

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
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.CameraOptionListener;
import unnamed.IndexedClickListener;
import unnamed.StyledListAdapter;
import unnamed.ChoiceClickListener;
import unnamed.StringPairCallback;
import unnamed.ViewBindingHolder;
import unnamed.AccountPickerListener;
import unnamed.FileNameHelper;
import unnamed.ViewUtils2;
import unnamed.ComposeUtils;
import unnamed.PaymentFieldKeys;
import unnamed.DismissDialogListener;
import unnamed.SessionStore;
import unnamed.RequestParams;
import unnamed.LoadingTask;
import unnamed.ResponseListener;
import unnamed.AppUtils;

/**
 * Takes three callback roles: ResponseListener for LoadingTask replies, StringPairCallback for
 * upload results, and OnClickListener for the views registered in onCreate.
 */
public class FTInternationalBankFormActivity extends BaseActivity implements ResponseListener, StringPairCallback, View.OnClickListener {
    /**
     * Display name of the document picked from the picker. The same name is used for its copy in
     * internal storage.
     */
    public String fileName = "";
    /**
     * Holds the latest LoadingTask. onResponse dismisses its progressDialog first, so sendRequest
     * assigns it before execute.
     */
    public LoadingTask request;
    /**
     * sourceAccountNo is the part of "AccountNumnber" before the hyphen. action is "Refresh",
     * "Submit" or the TREASURY_RATES_CONVERT_AMOUNT string; it is read both when the request is
     * built and when its reply is handled, so it must stay unchanged while a request is in flight.
     */
    public String sourceAccountNo, beneficiaryId, purposeCode, currencyName, action;
    public TextView titleView, bankNameView, amountLabel, sourceAccountLabel, beneficiaryLabel,currencyLabel,
            commentLabel, availableBalanceHint, availableBalanceView, accountNumberView, accountTypeView, balanceRefreshView, purposeLabelView;
    public NoMenuEditText amountEdit, sourceAccountEdit, beneficiaryEdit, commentEdit,currencyEdit, purposeEdit;
    public Button cancelButton, submitButton;
    public ImageView homeImage, logoImage, crossImage;
    public RadioButton uploadRadio;
    /**
     * The file attached to the upload. It is null when nothing is attached, and the cross image
     * sets it back to null.
     */
    public File photoFile =null;
    /**
     * Set to getFilesDir() when a document is picked, and used as the only allowed parent
     * directory for the copy.
     */
    public File storageDir;
    /**
     * Content type of the attachment, sent as the second entry of the upload's MIME type array;
     * "image/jpeg" for camera and gallery images.
     */
    public String mimeType = "";



    /**
     * Checked below Android 13 (TIRAMISU); includes the storage permissions as well as the camera.
     */
    public final String[] storagePermissions = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
    };

    /**
     * Checked on Android 13 and later, where only the camera permission is requested.
     */
    public final String[] cameraPermissions = {
            Manifest.permission.CAMERA
    };

    /**
     * Returns true only when every permission in the set for this API level is granted. Otherwise
     * it asks for the missing ones with request code 101 and returns false; the answer comes back
     * through onRequestPermissionsResult, which opens the camera dialog. For example, on API 33
     * with the camera denied, the list is [CAMERA], a request goes out, and false is returned.
     */
    public static boolean checkAndRequestPermissions(FTInternationalBankFormActivity activity) {
        List<String> permissionsToRequest = new ArrayList<>();

        // Determine which permissions are not granted
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            for (String permission : activity.cameraPermissions) {
                if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                    permissionsToRequest.add(permission);
                }
            }
        } else {
            for (String permission : activity.storagePermissions) {
                if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                    permissionsToRequest.add(permission);
                }
            }
        }

        // Request the permissions if needed
        if (!permissionsToRequest.isEmpty()) {
            activity.requestPermissions(permissionsToRequest.toArray(new String[0]), 101);
            return false;
        }

        return true;
    }
    public String photoPath;
    public Uri photoUri;

    /**
     * Returns a new bitmap rotated clockwise by angle degrees, with filtering on for smoother
     * edges. A quarter turn swaps the sides, so 100x50 rotated by 90 gives 50x100.
     */
    public static Bitmap rotateBitmap(Bitmap bitmap, float angle) {
        android.graphics.Matrix matrix = new android.graphics.Matrix();
        matrix.postRotate(angle);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
    /**
     * The "data" field from a successful upload reply, sent as "ImageUpload" with Submit. It stays
     * empty when no upload happened.
     */
    public String imageUploadData = "";
    /**
     * Currency of the first dashboard account, set in onCreate and sent as "fromCurrency" in the
     * conversion request.
     */
    public String currencyCode = "";
    /**
     * Static so onSelected can reach the upload's dialog. It is replaced on each upload and shared
     * by every instance of this activity.
     */
    public static ViewBindingHolder uploadTask;

    /**
     * Handles every LoadingTask reply. It checks the timeout sentinel first, then the session
     * status, then the status code, and finally branches on the action that produced the request.
     */
    @Override
    public final void onResponse(String result) {

        // Dismissed before any branch so the spinner goes away on every path, including the
        // timeout and error messages.
        request.progressDialog.dismiss();

        // The timeout sentinel is compared before parsing, because it is not a parseable reply.
        if (result.equalsIgnoreCase("TIMEDOUT")) {
            AppUtils.showMessage(FTInternationalBankFormActivity.this,
                    getResources().getString(R.string.SERVER_TIMEOUT));
            return;
        }

        DropdownResultParser resp = new DropdownResultParser(result);

        String status = resp.getResultStatusMessage();
        String statusCode = resp.getStatusCode();
        String statusMessage = resp.getMessage();

        try {
            // A result status of "98" is checked ahead of the status code and ends in the
            // session-expired message. The server's text is used when it is not empty; otherwise
            // the default string is shown.
            if (status.equals("98")) {
                if(resp.getResultMessage().equals("")){
                    AppUtils.showSessionExpired(FTInternationalBankFormActivity.this,
                            getResources().getString(R.string.SESSION_EXPIRED));
                }else {
                    AppUtils.showSessionExpired(FTInternationalBankFormActivity.this,
                            resp.getResultMessage());
                }
                return;
            }

            if (statusCode.equals("00")) {
                // Refresh blanks the account summary with placeholders, clears the chosen account
                // and caches the new DashboardArray. The source account picker then lists the
                // refreshed balances the next time it opens.
                if (action.equals("Refresh")) {
                    availableBalanceView.setText("XXX XXXX");
                    accountNumberView.setText("XXXX XXXX");
                    accountTypeView.setText("XXXXXXXXXX");
                    sourceAccountEdit.getText().clear();

                    JSONObject message = new JSONObject(statusMessage);
                    JSONArray accountBalanceArray = message.getJSONArray("DashboardArray");
                    SessionStore.putString
                            (FTInternationalBankFormActivity.this, "DashboardArray",
                                    accountBalanceArray.toString());

                } else if (action.equals("Submit")) {
                    // The JSON keys, including the spelling "BeneficaryId", are what
                    // ConfirmationActivity receives in "data". The server reply travels along as
                    // "message", and RequestService names the service for the next step.
                    JSONObject requestData = new JSONObject();
                    requestData.put("BeneficaryId", beneficiaryId);
                    requestData.put("Amount", amountEdit.getText().toString());
                    requestData.put("Remark", commentEdit.getText().toString());
                    requestData.put("SourceAccNo", sourceAccountNo);
                    requestData.put("CurrencyName", currencyName);
                    Intent confirmationIntent = new Intent(FTInternationalBankFormActivity.this, ConfirmationActivity.class);
                    confirmationIntent.putExtra("header", getString(R.string.ft_international));
                    confirmationIntent.putExtra("accountNumber", sourceAccountEdit.getText().toString());
                    confirmationIntent.putExtra("accountType", accountTypeView.getText().toString());
                    confirmationIntent.putExtra("balance", availableBalanceView.getText().toString());
                    confirmationIntent.putExtra("message", statusMessage);
                    confirmationIntent.putExtra("data", requestData.toString());
                    confirmationIntent.putExtra("RequestService",getString(R.string.FT_INTERNALBANK_ACC_REQ));
                    startActivity(confirmationIntent);
                }else if (action.equalsIgnoreCase(getString(R.string.TREASURY_RATES_CONVERT_AMOUNT))) {
                    JSONObject message = new JSONObject(statusMessage);
                    String responseMesasge = message.optString("UPLOADDOCUMENTS");
                    if (responseMesasge.equalsIgnoreCase("Y")){
                        uploadRadio.setVisibility(View.VISIBLE);
                    }else {
                        uploadRadio.setVisibility(View.GONE);
                        action = "Submit";
                        sendRequest();
                    }

                }
            } else
             if (statusCode.equals("01")) {
                AppUtils.showMessage(FTInternationalBankFormActivity.this,
                        statusMessage);
            } else {
                AppUtils.showMessage(FTInternationalBankFormActivity.this,
                        statusMessage);
            }
        } catch (Exception e) {
            // Reached on JSON parse errors or a null status field. It prefers the result message
            // and falls back to the error message.
            if (resp.getResultMessage() != null) {
                AppUtils.showMessage(FTInternationalBankFormActivity.this,
                        resp.getResultMessage());
            } else {
                AppUtils.showMessage(FTInternationalBankFormActivity.this,
                        resp.getErrorMessage());
            }

        }
    }
    /**
     * Receives the upload outcome. The order of checks is timeout, then empty status (treated as a
     * timeout), then success. For example, status UPLOAD_SUCCESS with value {"data":"abc"} stores
     * "abc" in imageUploadData and sends Submit. Any exception, including a failed cast of the
     * dialog, ends in the timeout message.
     */
    @Override
    public final void onSelected(String status, String value) {

        try {
            ((ProgressDialog) uploadTask.dialog).dismiss();

            if (status.equalsIgnoreCase(AppUtils.UPLOAD_TIMEOUT)) {
                AppUtils.showMessage(FTInternationalBankFormActivity.this,
                        getResources().getString(R.string.SERVER_TIMEOUT));
                return;
            }

            if (status.length() != 0) {
                if (status.equalsIgnoreCase(AppUtils.UPLOAD_SUCCESS)) {
                    JSONObject jsonObject = new JSONObject(value);
                    String data = jsonObject.optString("data");
                    imageUploadData = data;
                    action = "Submit";
                    sendRequest();
                } else {
                    AppUtils.showMessage(
                            FTInternationalBankFormActivity.this,
                            getResources().getString(R.string.file_upload_failed));
                }
            } else {
                AppUtils.showMessage(FTInternationalBankFormActivity.this,
                        getResources().getString(R.string.SERVER_TIMEOUT));
            }
        } catch (Exception e) {

            AppUtils.showMessage(FTInternationalBankFormActivity.this,
                    getResources().getString(R.string.SERVER_TIMEOUT));
        }
    }
    /**
     * Request code 0 handles a bitmap in the "data" extra, 1 a gallery image and 2 a picked
     * document. Each branch needs RESULT_OK and ends with photoFile and mimeType set for the
     * upload.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Bitmap thumbnail = null;

        if (requestCode == 0 && resultCode == RESULT_OK) {
            thumbnail = (Bitmap) data.getExtras().get("data");
            try {
                // Sets photoPath and photoFile, so it must run before the EXIF read and the
                // FileOutputStream, which both open photoPath.
                createImageFile();
                try {
                    // Reads the orientation tag of the file at photoPath. Any failure here is
                    // ignored, and the write below still runs.
                    ExifInterface ei = new ExifInterface(photoPath);
                    int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

                    Bitmap rotatedBitmap = null;
                    switch (orientation) {
                        case android.media.ExifInterface.ORIENTATION_ROTATE_90:
                            rotatedBitmap = rotateBitmap(thumbnail, 90);
                            break;

                        case android.media.ExifInterface.ORIENTATION_ROTATE_180:
                            rotatedBitmap = rotateBitmap(thumbnail, 180);
                            break;

                        case android.media.ExifInterface.ORIENTATION_ROTATE_270:
                            rotatedBitmap = rotateBitmap(thumbnail, 270);
                            break;
                    }
                } catch (Exception e) {
                }
                // Writes the returned bitmap as a JPEG at quality 100 to photoPath, so photoFile
                // holds the bytes that Submit uploads.
                FileOutputStream out = new FileOutputStream(photoPath);

                mimeType = "image/jpeg";

                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                thumbnail.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                byte[] byteArray = stream.toByteArray();
                out.write(byteArray);
                out.close();
                uploadRadio.setChecked(true);
                crossImage.setVisibility(View.VISIBLE);
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Repeated outside the try, so the attachment is marked in the UI even when the file
            // write above throws an IOException.
            uploadRadio.setChecked(true);
            crossImage.setVisibility(View.VISIBLE);
        }  else if (requestCode == 1 && resultCode == RESULT_OK)
            try {
                if (resultCode == RESULT_OK && data != null) {
                    Uri selectedImage = data.getData();
                    // decodeThumbnail returns a bitmap already subsampled toward 120 pixels and
                    // upright. It is re-encoded as a JPEG into "gallery_image.jpg" in internal
                    // storage, a fixed name overwritten on each pick.
                    Bitmap bmp = decodeThumbnail(this, selectedImage);
                    ByteArrayOutputStream b = new ByteArrayOutputStream();
                    bmp.compress(Bitmap.CompressFormat.JPEG, 100, b);
                    String encodedImage = Base64.encodeToString(b.toByteArray(), Base64.DEFAULT);
                    photoFile = new File(getFilesDir(), "gallery_image.jpg");
                    FileOutputStream galleryOut = new FileOutputStream(photoFile);
                    galleryOut.write(b.toByteArray());
                    galleryOut.close();
                    mimeType = "image/jpeg";
                    uploadRadio.setChecked(true);
                    crossImage.setVisibility(View.VISIBLE);
                }
            } catch (Exception x) {
            }
        else if (requestCode == 2 && resultCode == RESULT_OK) {
            try {
                if (data != null) {
                    Uri uri = data.getData();
                    fileName = AppUtils.getFileName(uri, FTInternationalBankFormActivity.this);
                    // The attachment is marked only when a display name was found. An empty name
                    // leaves the radio as it was.
                    if (fileName.length() != 0) {
                        uploadRadio.setChecked(true);
                        crossImage.setVisibility(View.VISIBLE);
                    }
                    String Path = uri.getPath();
                    mimeType = AppUtils.getMimeType(uri, this);
                    storageDir = getFilesDir(); // Get internal storage directory
                    File targetFile = new File(storageDir, fileName); // Create a File object
                    // Rejects names that resolve outside the files directory. For example,
                    // "../x.pdf" has a canonical parent above getFilesDir(), so an IOException is
                    // thrown, caught below, and nothing is copied. A name such as "a/b.pdf" is
                    // rejected the same way.
                    if (!storageDir.getCanonicalFile().equals(targetFile.getCanonicalFile().getParentFile())) {
                        throw new IOException("Invalid file name");
                    }
                    photoFile = targetFile;
                    // createNewFile does nothing when a file of that name already exists. The copy
                    // below then writes the picked content into it.
                    photoFile.createNewFile(); // Create the file

// Get an InputStream from the Uri
                    InputStream inputStream = AppUtils.openInputStream(uri, this);

// Save the InputStream to the File
                    AppUtils.copyToFile(inputStream, photoFile);
                }
            } catch (Exception e) {

            }
        }
    }
    /**
     * Dispatches on the clicked view's id. Each picker builds an AlertDialog from JSON and shows
     * it with the same styled title.
     */
    @Override
    public final void onClick(View v) {

        if (v.getId() == R.id.edt_source_account) {
            AppUtils.hideKeyboard(FTInternationalBankFormActivity.this);
            AlertDialog.Builder cifDialog = new AlertDialog.Builder(FTInternationalBankFormActivity.this);
            try {
                // Builds one four-line item (number, currency and balance, type, holder) per
                // cached account. Only the part after the hyphen is shown: "123-4567" appears as
                // "4567". A missing "Balance" or "AccountNumnber" throws JSONException, which
                // skips setAdapter, but the dialog still opens with only its title.
                JSONArray accountArray = new JSONArray(SessionStore.getString(FTInternationalBankFormActivity.this, "DashboardArray"));
                String[] items = new String[accountArray.length()];
                for (int i = 0; i < accountArray.length(); i++) {
                    JSONObject accountObject = accountArray.getJSONObject(i);
                    String currency = accountObject.optString("Currency");
                    String balance = accountObject.getString("Balance");
                    String amount = currency + " " + balance;
                    String accountType = accountObject.optString("AccountType");
                    String accountHolderName = accountObject.optString("AccountHolderName");

                    String accountNo = accountObject.getString("AccountNumnber").split("-")[1];
                    String item = accountNo + "\n" + amount + "\n" + accountType + "\n" + accountHolderName;
                    items[i] = item;
                }
                StyledListAdapter adapter1 = new StyledListAdapter(FTInternationalBankFormActivity.this,
                        R.layout.list_item_with_divider, R.id.text_view, items, this, 13);
                // The listener gets the whole account array, so a tap can look up the chosen entry
                // by position.
                cifDialog.setAdapter(adapter1,new AccountPickerListener(this,
                        accountArray,16));
            } catch (JSONException e) {}

            // The custom title uses the primary colour, white text and the regular font asset. The
            // same block is repeated for each picker.
            TextView dialogTitleView = new TextView(this);
            dialogTitleView.setText(R.string.select_source_account);
            dialogTitleView.setBackgroundColor(getResources().getColor(R.color.primary));
            dialogTitleView.setPadding(10, 20, 10, 20);
            dialogTitleView.setGravity(Gravity.CENTER);
            String TypefaceRegular = AppUtils.FONT_REGULAR;
            dialogTitleView.setTypeface(Typeface.createFromAsset(getAssets(),
                    "Outfit-Regular.ttf"));
            dialogTitleView.setTextColor(Color.WHITE);
            dialogTitleView.setTextSize(18);
            ViewUtils2.showWithCustomTitle(cifDialog, dialogTitleView, true);
        } else if (v.getId() == R.id.edt_beneficiary) {
            AppUtils.hideKeyboard(FTInternationalBankFormActivity.this);

            AlertDialog.Builder cifDialog = new AlertDialog.Builder(FTInternationalBankFormActivity.this);
            try {
                // Beneficiaries come from the "benList" extra. The ChoiceClickListener gets
                // parallel id and label arrays with index 0.
                String benList = getIntent().getStringExtra("benList");
                JSONArray currencyArray = new JSONArray(benList);
                String[] items = new String[currencyArray.length()];
                String[] itemsId = new String[currencyArray.length()];
                for (int i = 0; i < currencyArray.length(); i++) {
                    // Each entry is "id-name" and is split at the first hyphen. For example,
                    // "12-Fees" gives id "12" and label "Fees", and "12-Fees-Tax" is shown as
                    // "Fees-Tax". An entry without a hyphen throws ArrayIndexOutOfBoundsException,
                    // which this catch does not handle.
                    String currencyId = currencyArray.getString(i).split("-")[0];
                    String currencyName = currencyArray.getString(i).split("-", 2)[1];
                    items[i] = currencyName;
                    itemsId[i] = currencyId;
                }
                cifDialog.setItems(items, new ChoiceClickListener
                        (this, itemsId, items, 0));
            } catch (JSONException e) {}

            TextView dialogTitleView = new TextView(this);
            dialogTitleView.setText(R.string.select_beneficiary);
            dialogTitleView.setBackgroundColor(getResources().getColor(R.color.primary));
            dialogTitleView.setPadding(10, 20, 10, 20);
            dialogTitleView.setGravity(Gravity.CENTER);
            String TypefaceRegular = AppUtils.FONT_REGULAR;
            dialogTitleView.setTypeface(Typeface.createFromAsset(getAssets(),
                    "Outfit-Regular.ttf"));
            dialogTitleView.setTextColor(Color.WHITE);
            dialogTitleView.setTextSize(18);
            ViewUtils2.showWithCustomTitle(cifDialog, dialogTitleView, true);
        } else if (v.getId() == R.id.edt_tran_currency) {
            AppUtils.hideKeyboard(FTInternationalBankFormActivity.this);

            AlertDialog.Builder cifDialog = new AlertDialog.Builder(FTInternationalBankFormActivity.this);
            try {
                // Currency entries are split at every hyphen and only the second segment is shown,
                // so "1-A-B" appears as "A". The listener gets index 2.
                String currencyList = getIntent().getStringExtra("currencyList");
                JSONArray currencyArray = new JSONArray(currencyList);
                String[] items = new String[currencyArray.length()];
                String[] itemsId = new String[currencyArray.length()];
                for (int i = 0; i < currencyArray.length(); i++) {
                    String currencyId = currencyArray.getString(i).split("-")[0];
                    String currencyName = currencyArray.getString(i).split("-")[1];
                    items[i] = currencyName;
                    itemsId[i] = currencyId;
                }

                cifDialog.setItems(items, new ChoiceClickListener
                        (this, itemsId, items, 2));
            } catch (JSONException e) {}

            TextView dialogTitleView = new TextView(this);
            dialogTitleView.setText(R.string.select_transfer_currency);
            dialogTitleView.setBackgroundColor(getResources().getColor(R.color.primary));
            dialogTitleView.setPadding(10, 20, 10, 20);
            dialogTitleView.setGravity(Gravity.CENTER);
            String TypefaceRegular = AppUtils.FONT_REGULAR;
            dialogTitleView.setTypeface(Typeface.createFromAsset(getAssets(),
                    "Outfit-Regular.ttf"));
            dialogTitleView.setTextColor(Color.WHITE);
            dialogTitleView.setTextSize(18);
            ViewUtils2.showWithCustomTitle(cifDialog, dialogTitleView, true);
        } else if (v.getId() == R.id.imv_back) {
            onBackPressed();
        } else if (v.getId() == R.id.btn_cancel) {
            onBackPressed();

        } else if (v.getId() == R.id.edtPurpose) {
            AppUtils.hideKeyboard(FTInternationalBankFormActivity.this);

            AlertDialog.Builder cifDialog = new AlertDialog.Builder(FTInternationalBankFormActivity.this);
            try {
                // Purposes come from the "purposeList" extra, split the same way as currencies.
                // The listener gets index 1.
                String benList = getIntent().getStringExtra("purposeList");
                JSONArray currencyArray = new JSONArray(benList);
                String[] items = new String[currencyArray.length()];
                String[] itemsId = new String[currencyArray.length()];
                for (int i = 0; i < currencyArray.length(); i++) {
                    String currencyId = currencyArray.getString(i).split("-")[0];
                    String currencyName = currencyArray.getString(i).split("-")[1];
                    items[i] = currencyName;
                    itemsId[i] = currencyId;
                }
                cifDialog.setItems(items, new ChoiceClickListener
                        (this, itemsId, items, 1));
            } catch (JSONException e) {}

            TextView dialogTitleView = new TextView(this);
            dialogTitleView.setText(R.string.select_purpose);
            dialogTitleView.setBackgroundColor(getResources().getColor(R.color.primary));
            dialogTitleView.setPadding(10, 20, 10, 20);
            dialogTitleView.setGravity(Gravity.CENTER);
            String TypefaceRegular = AppUtils.FONT_REGULAR;
            dialogTitleView.setTypeface(Typeface.createFromAsset(getAssets(),
                    "Outfit-Regular.ttf"));
            dialogTitleView.setTextColor(Color.WHITE);
            dialogTitleView.setTextSize(18);
            ViewUtils2.showWithCustomTitle(cifDialog, dialogTitleView, true);

        } else if (v.getId() == R.id.ivCrossImage) {
            // Removes the attachment, so Submit then takes the plain request path. fileName and
            // mimeType keep their old values until the next pick.
            uploadRadio.setChecked(false);
            crossImage.setVisibility(View.GONE);
            photoFile = null;
        } else if (v.getId() == R.id.txv_balance_refresh) {
            AppUtils.hideKeyboard(FTInternationalBankFormActivity.this);

            // Refresh requests new balances. Its reply replaces the cached DashboardArray in
            // onResponse.
            action = "Refresh";
            sendRequest();
        } else if (v.getId() == R.id.btn_submit) {
            AppUtils.hideKeyboard(FTInternationalBankFormActivity.this);

            // Checks run in order and stop at the first failure: any empty required field, then
            // the purpose, then amount validity, then its decimals. Only a form that passes every
            // check reaches the upload or submit path.
            if (ViewUtils2.isEmpty(sourceAccountEdit) || ViewUtils2.isEmpty(beneficiaryEdit) ||
                    ViewUtils2.isEmpty(currencyEdit) || ViewUtils2.isEmpty(amountEdit) || ViewUtils2.isEmpty(commentEdit)) {
                Toast.makeText(FTInternationalBankFormActivity.this,
                        getResources().getString(R.string.txtEmpty), Toast.LENGTH_SHORT).show();
            } else if (ComposeUtils.isEmpty(purposeEdit)) {
                Toast.makeText(FTInternationalBankFormActivity.this,
                        getResources().getString(R.string.txtEmpty), Toast.LENGTH_SHORT).show();
            } else if (!ComposeUtils.isValidAmount(amountEdit)) {
                Toast.makeText(FTInternationalBankFormActivity.this,
                        R.string.enter_valid_amount, Toast.LENGTH_SHORT).show();
            } else if (!ComposeUtils.isValidDecimal(amountEdit)) {
                AppUtils.showMessage(FTInternationalBankFormActivity.this, getString(R.string.enter_valid_amount_decimal));
            }else if (uploadRadio.getVisibility() == View.VISIBLE && uploadRadio.isChecked()){
                try{
                    // The upload name joins the CIF, the source account number and the amount text
                    // with underscores. For example, CIF "C1", account "001" and amount "250.00"
                    // give "C1_001_250.00".
                    String name = SessionStore.getString(FTInternationalBankFormActivity.this,"CIF")+"_"+sourceAccountNo+"_"+amountEdit.getText().toString();
                    String module = "International";

                    String[] requestParams = { name, module };
                    File[] imageFile = {photoFile};

                    if (AppUtils.isNetworkAvailable(FTInternationalBankFormActivity.this)) {

                            // Pairs the first fixed entry of AppUtils.CONTENT_TYPES with the
                            // attachment's own type, matching the two request parameters and the
                            // single file.
                            String[] mimeTypes = {AppUtils.CONTENT_TYPES[0],mimeType};

                        // A fresh holder is kept in the static uploadTask before uploadFiles runs,
                        // because onSelected dismisses uploadTask.dialog when the result arrives.
                        uploadTask = new ViewBindingHolder();
                        uploadTask.table = this;
                        uploadTask.root = this;

                        // Call the uploadFiles method
                        uploadTask.uploadFiles(requestParams, imageFile, mimeTypes);

                    } else {

                        AppUtils.showMessage(FTInternationalBankFormActivity.this, getResources().
                                getString(R.string.isInternetConnection));

                    }

                }catch (Exception e){
                    e.getStackTrace();
                }
            }
            else {
                // Without an upload, Submit is sent directly with whatever imageUploadData
                // currently holds, which is empty if no upload has succeeded.
                action = "Submit";
                sendRequest();
            }
        }
    }
    /**
     * Binds and registers the views, applies the font assets, and prefills the account summary
     * from the first cached dashboard entry.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        String name = AppUtils.FONT_REGULAR;
        setContentView(R.layout.activity_ft_international_bank_form);
        try {
            titleView = findViewById(R.id.txv_title);
            homeImage = findViewById(R.id.imv_home);
            amountLabel = findViewById(R.id.txv_amount_label);
            amountEdit = findViewById(R.id.edt_amount);
            sourceAccountLabel = findViewById(R.id.txv_source_account);
            sourceAccountEdit = findViewById(R.id.edt_source_account);
            beneficiaryLabel = findViewById(R.id.txv_beneficiary);
            beneficiaryEdit = findViewById(R.id.edt_beneficiary);
            currencyLabel = findViewById(R.id.txv_tran_currency);
            currencyEdit = findViewById(R.id.edt_tran_currency);
            commentLabel = findViewById(R.id.txv_comment_label);
            commentEdit = findViewById(R.id.edt_comment);
            availableBalanceHint = findViewById(R.id.txv_available_balance_hint);
            availableBalanceView = findViewById(R.id.txv_available_balance);
            accountNumberView = findViewById(R.id.txv_account_number);
            accountTypeView = findViewById(R.id.txv_account_type);
            logoImage = findViewById(R.id.imv_logo);
            bankNameView = findViewById(R.id.txv_bank_name);
            cancelButton = findViewById(R.id.btn_cancel);
            submitButton = findViewById(R.id.btn_submit);
            balanceRefreshView = findViewById(R.id.txv_balance_refresh);
            uploadRadio = findViewById(R.id.rbUploadImage);
            crossImage = findViewById(R.id.ivCrossImage);
            purposeLabelView = findViewById(R.id.txvPurpose);
            purposeEdit = findViewById(R.id.edtPurpose);

            findViewById(R.id.imv_back).setOnClickListener(this);
            findViewById(R.id.edt_source_account).setOnClickListener(this);
            findViewById(R.id.edt_beneficiary).setOnClickListener(this);
            findViewById(R.id.edtPurpose).setOnClickListener(this);
            findViewById(R.id.edt_tran_currency).setOnClickListener(this);
            findViewById(R.id.btn_cancel).setOnClickListener(this);
            findViewById(R.id.btn_submit).setOnClickListener(this);
            findViewById(R.id.txv_balance_refresh).setOnClickListener(this);
            findViewById(R.id.ivCrossImage).setOnClickListener(this);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        titleView.setText(R.string.ft_international);
        String TypefaceRegular = AppUtils.FONT_REGULAR;
        titleView.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        bankNameView.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-SemiBold.ttf"));
        amountLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        amountEdit.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        beneficiaryLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        beneficiaryEdit.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        sourceAccountLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));

        sourceAccountEdit.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        commentLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        commentEdit.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        currencyLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        currencyEdit.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        availableBalanceHint.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Light.ttf"));
        availableBalanceView.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-SemiBold.ttf"));
        accountNumberView.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-SemiBold.ttf"));
        accountTypeView.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-SemiBold.ttf"));
        submitButton.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        cancelButton.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        balanceRefreshView.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-SemiBold.ttf"));
        uploadRadio.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        purposeLabelView.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        purposeEdit.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        purposeLabelView.setVisibility(View.VISIBLE);
        purposeEdit.setVisibility(View.VISIBLE);

        // The upload radio and the home image get IndexedClickListener instances with indexes 1
        // and 0.
        uploadRadio.setOnClickListener(new IndexedClickListener(this, 1));


        try {
            String accountBalance = SessionStore.getString(FTInternationalBankFormActivity.this,
                    "DashboardArray");
            // The first entry's "AccountNumnber" is split at its hyphen: index 0 becomes
            // sourceAccountNo for requests, and index 1 is displayed. For example, "001-2345"
            // sends "001" and shows "2345". An empty array throws JSONException here, and the
            // fields stay blank.
            JSONArray balanceArray = new JSONArray(accountBalance);
            JSONObject accountObject = balanceArray.getJSONObject(0);
            String[] account = accountObject.getString("AccountNumnber").split("-");
            sourceAccountNo = account[0];
            sourceAccountEdit.setText(account[1]);
            availableBalanceView.setText(accountObject.getString("Currency") + " " +
                    accountObject.getString("Balance"));
            accountNumberView.setText(account[1]);
            accountTypeView.setText(accountObject.getString("AccountType"));
            currencyCode = accountObject.getString("Currency");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        homeImage.setOnClickListener(new IndexedClickListener(this, 0));

        homeImage.setColorFilter(ContextCompat.getColor(this, R.color.white));
        logoImage.setColorFilter(ContextCompat.getColor(this, R.color.white));
        NoMenuEditText[] numEdits = {amountEdit};
        // Applies the app's amount formatting to the amount field. The array form lets several
        // fields share one call.
        AppUtils.applyAmountFormat(numEdits, this);
        submitButton.setText(getString(R.string.proceed));
    }

        /**
         * Handles code 101 from checkAndRequestPermissions. One denial blocks the dialog. An empty
         * grantResults array contains no denial, so this loop treats it as granted.
         */
        @Override
        public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            if (requestCode == 101) {
                boolean allPermissionsGranted = true;

                for (int result : grantResults) {
                    if (result == PackageManager.PERMISSION_DENIED) {
                        allPermissionsGranted = false;
                        break;
                    }
                }

                if (allPermissionsGranted) {
                    showCameraDialog();
                } else {
                    Toast.makeText(this, getString(R.string.cameraPermission), Toast.LENGTH_SHORT).show();
                }
            }
        }
    /**
     * Names the file "JPEG_" plus a yyyyMMdd_HHmmss timestamp plus "_". On Android 10 and later it
     * inserts a MediaStore image row under Pictures. Earlier versions create a temp file in the
     * app's external Pictures directory. Either way photoPath and photoFile point at the new file.
     */
    public final void createImageFile() throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = FileNameHelper.concat("JPEG_", timeStamp, "_");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentResolver resolver = getContentResolver();
            ContentValues contentValues = new ContentValues();
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, imageFileName);
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);

            // The DATA column is queried for the new row because the EXIF reader and
            // FileOutputStream in onActivityResult need a filesystem path, not a content URI.
            photoUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);

            Cursor cursor = null;
            try {
                String[] projection = {MediaStore.Images.Media.DATA};
                cursor = getContentResolver().query(photoUri, projection, null, null, null);
                int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                cursor.moveToFirst();
                photoPath = cursor.getString(columnIndex);
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
            photoFile = new File(photoPath);

            resolver.openOutputStream(photoUri);
        } else {
            // createTempFile adds a unique numeric part between the prefix and ".jpg", so two
            // captures in the same second still get distinct files.
            photoFile = File.createTempFile(imageFileName, ".jpg", getExternalFilesDir(Environment.DIRECTORY_PICTURES));
            photoPath = photoFile.getAbsolutePath();
        }
    }

    /**
     * Returns a bitmap scaled down toward 120 pixels and rotated upright. The image is decoded
     * once for its bounds only, decoded again with subsampling, rotated by the provider's
     * orientation, re-encoded, and finally decoded from those bytes.
     */
    public final Bitmap decodeThumbnail(Context context, Uri uri) throws IOException {
        InputStream input = context.getContentResolver().openInputStream(uri);
        BitmapFactory.Options onlyBoundsOptions = new BitmapFactory.Options();
        // A bounds-only decode fills outWidth and outHeight without loading pixels. The stream is
        // consumed by this read, so each later decode opens a new one.
        onlyBoundsOptions.inJustDecodeBounds = true;
        BitmapFactory.decodeStream(input, null, onlyBoundsOptions);
        input.close();

        Cursor orientationCursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.ImageColumns.ORIENTATION}, null, null, null);
        // When the provider does not return exactly one orientation row, 0 is assumed, so such an
        // image is left as decoded below.
        int mOrientation = 0;
        if (orientationCursor != null && orientationCursor.getCount() == 1) {
            orientationCursor.moveToFirst();
            mOrientation = orientationCursor.getInt(0);
        }

        int rotatedWidth = 0;
        int rotatedHeight = 0;

        // Orientation here is in degrees, so width and height swap for quarter turns
        if (mOrientation == 90 || mOrientation == 270) {
            rotatedWidth = onlyBoundsOptions.outHeight;
            rotatedHeight = onlyBoundsOptions.outWidth;
        } else {
            rotatedWidth = onlyBoundsOptions.outWidth;
            rotatedHeight = onlyBoundsOptions.outHeight;
        }
        int maxWidth = 120;
        int maxHeight = 120;
        Bitmap rotatedBitmap;
        if (rotatedWidth > maxWidth || rotatedHeight > maxHeight) {
            input = context.getContentResolver().openInputStream(uri);
            float widthRatio = rotatedWidth / (float) maxWidth;
            float heightRatio = rotatedHeight / (float) maxHeight;
            BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
            // The larger ratio is truncated to an int. A 4000x3000 image gives ratios 33.3 and 25,
            // so 33; the decoder uses a power of two no greater than that, so 32, which gives
            // about 125x94. A 150x100 image gives 1.25, truncated to 1, so no subsampling.
            int finalSampleSize = (int) Math.max(widthRatio, heightRatio);
            bitmapOptions.inSampleSize = finalSampleSize;
            Bitmap originalBitmap = BitmapFactory.decodeStream(input, null, bitmapOptions);
            rotatedBitmap = originalBitmap;

            input.close();
        } else {
            input = context.getContentResolver().openInputStream(uri);
            rotatedBitmap = BitmapFactory.decodeStream(input);
            input.close();
        }
        // The rotation is applied to the already subsampled bitmap, so the quarter-turn size swap
        // above affects only the sample size.
        if (mOrientation > 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(mOrientation);
            rotatedBitmap = Bitmap.createBitmap(
                    rotatedBitmap, 0, 0,
                    rotatedBitmap.getWidth(), rotatedBitmap.getHeight(),
                    matrix, true);
        }
        String mimeTypex = context.getContentResolver().getType(uri);

        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();

        // Re-encodes using the provider's MIME type: PNG stays PNG, any other or unknown type
        // becomes JPEG.
        if ("image/png".equals(mimeTypex))
            rotatedBitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
        else
            rotatedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);


        byte[] bb = byteArrayOutputStream.toByteArray();
        byteArrayOutputStream.close();

        // Decodes the re-encoded bytes into a new bitmap. The caller compresses it again as JPEG.
        return BitmapFactory.decodeByteArray(bb, 0, bb.length);
    }
    /**
     * Shows an option dialog that cannot be cancelled by touching outside it. Take photo, library,
     * PDF and remove use CameraOptionListener with indexes 0 to 3, and cancel uses
     * DismissDialogListener with index 7.
     */
    public final void showCameraDialog() {
        try {

            final Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.camera_dialog);
            final TextView title, takePhoto, chooseFromLibrary, cancel, remove, uploadPdf;
            title = dialog.findViewById(R.id.title);
            takePhoto = dialog.findViewById(R.id.take_photo);
            chooseFromLibrary = dialog.findViewById(R.id.choose_from_library);
            cancel = dialog.findViewById(R.id.cancel);
            remove = dialog.findViewById(R.id.remove_photo);
            uploadPdf = dialog.findViewById(R.id.upload_pdf);

            String TypefaceRegular = AppUtils.FONT_REGULAR;

            title.setTypeface(Typeface.createFromAsset(this.getAssets(), "Outfit-Regular.ttf"));
            takePhoto.setTypeface(Typeface.createFromAsset(this.getAssets(), "Outfit-Regular.ttf"));
            chooseFromLibrary.setTypeface(Typeface.createFromAsset(this.getAssets(), "Outfit-Regular.ttf"));
            remove.setTypeface(Typeface.createFromAsset(this.getAssets(), "Outfit-Regular.ttf"));
            uploadPdf.setTypeface(Typeface.createFromAsset(this.getAssets(), "Outfit-Regular.ttf"));

            if (uploadRadio.isChecked())
                remove.setVisibility(View.VISIBLE);
            else
                remove.setVisibility(View.GONE);

            // Both options are fixed here: the PDF option is shown, and the remove option is
            // hidden whatever the radio check above chose.
            uploadPdf.setVisibility(View.VISIBLE);
            remove.setVisibility(View.GONE);

            takePhoto.setOnClickListener(new CameraOptionListener(this, dialog, 0));

            chooseFromLibrary.setOnClickListener(new CameraOptionListener(this, dialog, 1));

            cancel.setOnClickListener(new DismissDialogListener(dialog, 7));

            uploadPdf.setOnClickListener(new CameraOptionListener(this, dialog, 2));

            remove.setOnClickListener(new CameraOptionListener(this, dialog, 3));

            // Any exception while building the dialog is swallowed, and no dialog appears.
            dialog.show();

        } catch (Exception v) {

        }

    }
    /**
     * Builds the request for the current action, each kind from the service name plus the cached
     * SessionID, then sends it through a new LoadingTask when the network is available. An action
     * matching no branch sends the empty RequestParams created first.
     */
    public final void sendRequest() {
        RequestParams params = new RequestParams();
        GenericIntegrator cifIntegrater = new GenericIntegrator();
        if (action.equals("Submit")) {
            params = cifIntegrater.generateDefaultRequest
                    (this, getString(R.string.INTERNATIONAL_FT_CONFIRMATION),
                            SessionStore.getString(this, "SessionID"));
            params.put(PaymentFieldKeys.SOURCE_ACCOUNT_NO,sourceAccountNo);
            params.put(PaymentFieldKeys.BENEFICIARY_ID, beneficiaryId);
            params.put(PaymentFieldKeys.CURRENCY_NAME, currencyName);
            ComposeUtils.putText(amountEdit, params,PaymentFieldKeys.AMOUNT);
            ComposeUtils.putText(commentEdit, params,PaymentFieldKeys.REMARK);
            params.put("ImageUpload", imageUploadData);
            // Joins purposeCode and the trimmed purpose text with a hyphen. For example, code "7"
            // and text "Travel" give "7-Travel"; a null purposeCode is written as "null" by string
            // concatenation.
            params.put("purposeCode", purposeCode+ "-"+purposeEdit.getText().toString().trim());

        }
        else if (action.equalsIgnoreCase(getString(R.string.TREASURY_RATES_CONVERT_AMOUNT))) {
            params = cifIntegrater.generateDefaultRequest
                    (this, getString(R.string.TREASURY_RATES_CONVERT_AMOUNT),
                            SessionStore.getString(this, "SessionID"));
            // The conversion goes from the account's currency to the chosen transfer currency, for
            // the amount text as typed after trimming.
            params.put("fromCurrency", currencyCode);
            params.put("amount", amountEdit.getText().toString().trim());
            params.put("serviceType", "International");
            params.put("toCurrency", currencyName);
        }
        else if (action.equals("Refresh")) {
            params = cifIntegrater.generateDefaultRequest(this,
                    getString(R.string.ACCOUNT_BALANCE_REFRESH),
                    SessionStore.getString(this, "SessionID"));
        }

        if (AppUtils.isNetworkAvailable(this)) {
            // A new task is made per request and stored in request before execute, so onResponse
            // can dismiss this task's dialog.
            request = new LoadingTask();
            request.activity = this;
            request.host = this;
            request.execute(RequestParams.serialize(params));
        } else {
            AppUtils.showMessage(FTInternationalBankFormActivity.this, getResources().getString(R.string.isInternetConnection));
        }
    }
}
