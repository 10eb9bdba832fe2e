/*
 * Runs a salary advance request form. It collects an amount, source account, employment terms,
 * employer name, current salary and a comment, and it requires a pay slip and an ID document. Each
 * document can come from the camera, the gallery or a file pick. The uploadType field decides
 * which of the two slots a capture or pick fills, and that slot's File, MIME type, radio button
 * and cross icon change together. On submit the form is checked and both files go to
 * ViewBindingHolder.uploadFiles; the upload result arrives in onSelected, which keeps the returned
 * data string and calls submitRequest, whose LoadingTask reply is handled in onResponse, so these
 * steps run strictly in that order.
 */
package com.jalretix.chasetest.ui.SalaryAdvance;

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
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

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
import unnamed.AccountSelectionListener;
import unnamed.FormNavigationListener;
import unnamed.StringPairCallback;
import unnamed.ViewBindingHolder;
import unnamed.FileNameHelper;
import unnamed.CurrencyClickListener;
import unnamed.SelectionAdapter;
import unnamed.AmountWatcher;
import unnamed.ViewUtils2;
import unnamed.ComposeUtils;
import unnamed.ResponseListener;
import unnamed.LinkClickSpan;
import unnamed.PaymentFieldKeys;
import unnamed.DismissDialogListener;
import unnamed.SessionStore;
import unnamed.RequestParams;
import unnamed.LoadingTask;
import unnamed.AppUtils;

/**
 * Acts as its own click listener, upload callback (onSelected) and request callback (onResponse),
 * so all three paths read and write the same public fields rather than passing values between
 * them.
 */
public class SalaryAdvanceFormActivity extends BaseActivity implements ResponseListener, StringPairCallback, View.OnClickListener {

    /**
     * Asset font name; every setTypeface call below builds a fresh Typeface from it through
     * Typeface.createFromAsset.
     */
    private static final String DEFAULT_FONT = "Outfit-Regular.ttf";

    /**
     * Static so the submit click and the later onSelected callback reach the same upload helper;
     * onSelected casts its dialog to ProgressDialog and dismisses it.
     */
    public static ViewBindingHolder uploadHelperInstance;
    /**
     * The only permission checked on API 33 and later.
     */
    public final String[] cameraPermissions = new String[]{
            Manifest.permission.CAMERA
    };
    /**
     * Checked below API 33, where storage access still needs these runtime grants alongside the
     * camera.
     */
    public final String[] storagePermissions = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
    };
    /**
     * "PaySlip" routes a capture or pick to the pay slip slot; any other value, including the
     * empty default, routes it to the ID slot.
     */
    public String uploadType = "";
    public TextView termsText;
    public CheckBox termsCheckBox;
    /**
     * Set to the app's internal files directory on each document pick; fileInDirectory keeps the
     * copied file inside it.
     */
    public File storageDir;
    /**
     * Screen title from the "servName" extra; onSelected copies it into currentService before
     * calling submitRequest.
     */
    public String serviceName;
    public TextView titleText;
    public Button cancelButton;
    public Button submitButton;
    public ImageView homeImage;
    public TextView amountLabel;
    public NoMenuEditText amountField;
    public TextView sourceAccountLabel;
    public NoMenuEditText sourceAccountField;
    public TextView termsLabel;
    public NoMenuEditText termsField;
    public TextView commentLabel;
    public EditText commentField;
    /**
     * Compared with the sal_advance string resource in onResponse and submitRequest; only when
     * they match is a request built or a success message shown.
     */
    public String currentService;
    public TextView employerNameLabel;
    public EditText employerNameField;
    public TextView currentSalLabel;
    public NoMenuEditText currentSalField;
    /**
     * The part of the account number before the first dash, sent as SourceAcount and used in the
     * upload identifier.
     */
    public String sourceAccountNumber;
    /**
     * Sent under the terms of employment key in submitRequest.
     */
    public String extraParam;
    public LoadingTask requestTask;
    /**
     * MediaStore entry created for a camera capture on Android 10 and later.
     */
    public Uri photoUri;
    /**
     * Rebuilt after each successful upload from the amount, remarks and source account.
     */
    public JSONObject formData;
    public RadioButton paySlipRadio;
    public RadioButton idRadio;
    public ImageView paySlipCross;
    public ImageView idCross;
    /**
     * Absolute path the camera image for the pay slip slot is written to; set by createImageFile.
     */
    public String paySlipPhotoPath;
    /**
     * Absolute path the camera image for the ID slot is written to; set by createImageFile.
     */
    public String idPhotoPath;
    /**
     * In showCameraDialog a value of "PaySlip" here also selects the pay slip slot.
     */
    public String secondaryUploadType = "";
    public String uploadFileName = "";
    /**
     * Null means no document is attached; the cross icons reset these to null.
     */
    public File paySlipFile = null;
    public File idFile = null;
    public String paySlipMimeType = "";
    public String idMimeType = "";
    /**
     * The "data" string from a successful upload response, sent for both document keys in
     * submitRequest.
     */
    public String responseData = "";

    /**
     * Builds the list of permissions not yet granted, CAMERA alone on API 33 and later, otherwise
     * storage plus camera. If any are missing it requests them with code 101 and returns false;
     * onRequestPermissionsResult then opens the camera dialog when all are granted. It returns
     * true only when nothing is missing.
     */
    public static boolean checkPermissions(SalaryAdvanceFormActivity activity) {
        List<String> missingPermissions = new ArrayList<>();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            for (String permission : activity.cameraPermissions) {
                if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                    missingPermissions.add(permission);
                }
            }
        } else {
            for (String permission : activity.storagePermissions) {
                if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                    missingPermissions.add(permission);
                }
            }
        }
        if (!missingPermissions.isEmpty()) {
            activity.requestPermissions(
                    missingPermissions.toArray(new String[missingPermissions.size()]),
                    101
            );
            return false;
        }
        return true;
    }

    /**
     * Reads the file path from the DATA column of the first row the content resolver returns for
     * the URI. The cursor is closed in the finally block even if reading throws.
     */
    public static String getPathFromUri(SalaryAdvanceFormActivity activity, Uri uri) {
        Cursor cursor = null;
        try {
            String[] proj = {MediaStore.Images.Media.DATA};
            cursor = activity.getContentResolver().query(uri, proj, null, null, null);
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            return cursor.getString(column_index);
        } finally {
            if (cursor != null) cursor.close();
        }
    }

    /**
     * Keeps only the last name component of fileName, so "docs/scan.pdf" becomes
     * directory/scan.pdf. It then requires the canonical parent of the result to equal the
     * canonical directory, otherwise it throws IOException. An empty name resolves to the
     * directory itself, whose parent differs, so it is rejected too.
     */
    private static File fileInDirectory(File directory, String fileName) throws IOException {
        File target = new File(directory, new File(fileName).getName());
        File parent = target.getCanonicalFile().getParentFile();
        if (parent == null || !parent.equals(directory.getCanonicalFile())) {
            throw new IOException("Invalid file name: " + fileName);
        }
        return target;
    }

    /**
     * Returns a new bitmap rotated by degrees with filtering on; a 90 or 270 rotation swaps the
     * sides, so 640x480 becomes 480x640.
     */
    public static Bitmap rotateBitmap(Bitmap bitmap, float degrees) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * Handles the reply to submitRequest. A "TIMEDOUT" body shows the timeout error. Otherwise the
     * reply is parsed, and the status message and status code pick an alert, a success message or
     * an error message.
     */
    @Override
    public final void onResponse(String responseJson) {
        // Dismissed first so the progress dialog closes on every branch below, including the
        // timeout return.
        requestTask.progressDialog.dismiss();
        if (responseJson.equalsIgnoreCase("TIMEDOUT")) {
            AppUtils.showErrorMessage(this, getResources().getString(R.string.SERVER_TIMEOUT));
            return;
        }
        DropdownResultParser parser = new DropdownResultParser(responseJson);
        String status = parser.getResultStatusMessage();
        String errorCode = parser.getStatusCode();
        String errorMessage = parser.getMessage();
        try {
            // Status "98" with an empty result message shows the session expired text; with a
            // message, that message is shown instead.
            if (status.equals("98")) {
                if (parser.getResultMessage().equals("")) {
                    AppUtils.showAlertMessage(this, getResources().getString(R.string.SESSION_EXPIRED));
                    return;
                } else AppUtils.showAlertMessage(this, parser.getResultMessage());
            } else if (errorCode.equals("00")) {
                // A "00" code shows the success message only when the form was sent as the salary
                // advance service.
                if (currentService.equals(getString(R.string.sal_advance))) {
                    AppUtils.showSuccessMessage(this, errorMessage);
                }
            } else if (errorCode.equals("01")) {
                AppUtils.showErrorMessage(this, errorMessage);
            } else {
                AppUtils.showErrorMessage(this, errorMessage);
            }
        } catch (Exception e) {
            // Reached when a comparison above throws, for example when a parser getter returns
            // null; it falls back to the result message, then to the parser's error message.
            if (parser.getResultMessage() != null) AppUtils.showErrorMessage(this, parser.getResultMessage());
            else AppUtils.showErrorMessage(this, parser.getErrorMessage());
        }
    }

    /**
     * Callback from the upload started by the submit click. The success code parses responseBody
     * and keeps its "data" field, rebuilds formData and calls submitRequest. Any other non-empty
     * code reports a failed upload. An empty code, the timeout code or any exception shows the
     * timeout message.
     */
    @Override
    public final void onSelected(String code, String responseBody) {
        // The upload helper's progress dialog is dismissed before any result is examined, so it
        // never stays open.
        try {
            ((ProgressDialog) uploadHelperInstance.dialog).dismiss();
            if (code.equalsIgnoreCase(AppUtils.TIMEOUT_CODE)) {
                AppUtils.showErrorMessage(this, getResources().getString(R.string.SERVER_TIMEOUT));
                return;
            }
            if (code.length() != 0) {
                if (code.equalsIgnoreCase(AppUtils.SUCCESS_CODE)) {
                    // A body that is not valid JSON throws here and ends in the timeout message of
                    // the outer catch.
                    JSONObject successJson = new JSONObject(responseBody);
                    responseData = successJson.optString("data");
                    Toast.makeText(this, responseData, Toast.LENGTH_SHORT).show();
                    formData = new JSONObject();
                    try {
                        formData.put("Amount", amountField.getText().toString());
                        formData.put("Remarks", commentField.getText().toString());
                        formData.put("SourceAccNo", sourceAccountNumber);
                    } catch (JSONException ignored) {
                    }
                    // Makes submitRequest's service check use the launch title, so a screen opened
                    // under another name sends no salary advance fields.
                    currentService = serviceName;
                    submitRequest();
                    return;
                }
                // Non-empty codes other than success mean the server rejected the upload.
                AppUtils.showErrorMessage(this, getResources().getString(R.string.file_upload_failed));
                return;
            }
            AppUtils.showErrorMessage(this, getResources().getString(R.string.SERVER_TIMEOUT));
        } catch (Exception e) {
            AppUtils.showErrorMessage(this, getResources().getString(R.string.SERVER_TIMEOUT));
        }
    }

    /**
     * Request code 0 takes a camera capture, 1 a gallery image and 2 a picked document; each fills
     * the slot chosen by uploadType and marks it with its radio button and cross icon.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // The camera returns a small bitmap in the "data" extra, which is written as JPEG to
            // the path created for the current slot.
            case 0:
                if (resultCode == RESULT_OK) {
                    Bitmap image = (Bitmap) data.getExtras().get("data");
                    try {
                        // Sets paySlipPhotoPath or idPhotoPath and the matching File for the slot
                        // before the stream below opens that path.
                        createImageFile();
                        FileOutputStream out;
                        if (uploadType.equalsIgnoreCase("PaySlip")) {
                            rotateImageByExif(paySlipPhotoPath, image);
                            out = new FileOutputStream(paySlipPhotoPath);
                            paySlipMimeType = "image/jpeg";
                        } else {
                            rotateImageByExif(idPhotoPath, image);
                            out = new FileOutputStream(idPhotoPath);
                            idMimeType = "image/jpeg";
                        }
                        ByteArrayOutputStream stream = new ByteArrayOutputStream();
                        // Quality 100 keeps the captured bitmap at full JPEG quality before
                        // writing.
                        image.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                        byte[] byteArray = stream.toByteArray();
                        out.write(byteArray);
                        out.close();
                        if (uploadType.equals("PaySlip")) {
                            paySlipRadio.setChecked(true);
                            paySlipCross.setVisibility(View.VISIBLE);
                        } else {
                            idRadio.setChecked(true);
                            idCross.setVisibility(View.VISIBLE);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    if (uploadType.equals("PaySlip")) {
                        paySlipRadio.setChecked(true);
                    } else {
                        idRadio.setChecked(true);
                    }
                } else {
                    Toast.makeText(this, "Not Captured.", Toast.LENGTH_SHORT).show();
                }
                break;
            // A gallery image is downscaled by loadThumbnail, re-encoded as JPEG and saved to a
            // new temporary file in the app's files directory.
            case 1:
                if (resultCode == RESULT_OK && data != null) {
                    try {
                        // loadThumbnail returns null on failure; compress then throws, the catch
                        // below logs it, and the slot stays unchanged.
                        Bitmap image = loadThumbnail(this, data.getData());
                        ByteArrayOutputStream stream = new ByteArrayOutputStream();
                        image.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                        byte[] byteArray = stream.toByteArray();
                        if (uploadType.equals("PaySlip")) {
                            String encodedPaySlip = Base64.encodeToString(byteArray, Base64.DEFAULT);
                            // createTempFile adds a unique part between prefix and suffix, so
                            // repeated picks never overwrite an earlier copy.
                            paySlipFile = File.createTempFile("PaySlip_", ".jpg", getFilesDir());
                            AppUtils.writeBytes(byteArray, paySlipFile);
                            paySlipMimeType = "image/jpeg";
                            paySlipRadio.setChecked(true);
                            paySlipCross.setVisibility(View.VISIBLE);
                        } else {
                            String encodedId = Base64.encodeToString(byteArray, Base64.DEFAULT);
                            idFile = File.createTempFile("ID_", ".jpg", getFilesDir());
                            AppUtils.writeBytes(byteArray, idFile);
                            idMimeType = "image/jpeg";
                            idRadio.setChecked(true);
                            idCross.setVisibility(View.VISIBLE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            // A picked document is copied byte for byte into the app's files directory under its
            // resolved display name, with its own MIME type.
            case 2:
                if (resultCode == RESULT_OK && data != null) {
                    try {
                        Uri uri = data.getData();
                        uploadFileName = AppUtils.resolveFileName(uri, this);
                        String selectedPath = uri.getPath();
                        if (uploadType.equalsIgnoreCase("PaySlip")) {
                            // The slot is marked as filled only when a display name was resolved.
                            if (uploadFileName.length() != 0) {
                                paySlipRadio.setChecked(true);
                                paySlipCross.setVisibility(View.VISIBLE);
                            }
                            paySlipMimeType = AppUtils.getMimeType(uri, this);
                            storageDir = getFilesDir();
                            // An empty or unusable name makes fileInDirectory throw; the exception
                            // is swallowed below and the slot's File is not replaced.
                            paySlipFile = fileInDirectory(storageDir, uploadFileName);
                            paySlipFile.createNewFile();
                            byte[] fileBytes = AppUtils.readUriBytes(uri, this);
                            AppUtils.writeBytes(fileBytes, paySlipFile);
                        } else {
                            if (uploadFileName.length() != 0) {
                                idRadio.setChecked(true);
                                idCross.setVisibility(View.VISIBLE);
                            }
                            idMimeType = AppUtils.getMimeType(uri, this);
                            storageDir = getFilesDir();
                            idFile = fileInDirectory(storageDir, uploadFileName);
                            idFile.createNewFile();
                            byte[] fileBytes = AppUtils.readUriBytes(uri, this);
                            AppUtils.writeBytes(fileBytes, idFile);
                        }
                    } catch (Exception ignored) {
                    }
                }
                break;
        }
    }

    /**
     * Dispatches by view id: the source account and terms fields open selection dialogs, the cross
     * icons clear a slot, back and cancel leave the screen, and submit validates the form and
     * starts the upload.
     */
    @Override
    public final void onClick(View v) {
        int id = v.getId();
        if (id == R.id.edt_source_account) {
            AppUtils.hideKeyboard(this);
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            try {
                // Accounts come from the session value "DashboardArray"; if it cannot be parsed,
                // the dialog still opens but without items.
                JSONArray accountArray = new JSONArray(SessionStore.getSessionValue(this, "DashboardArray"));
                String[] options = new String[accountArray.length()];
                for (int i = 0; i < accountArray.length(); i++) {
                    JSONObject account = accountArray.getJSONObject(i);
                    String currency = account.optString("Currency");
                    String balance = currency + " " + account.getString("Balance");
                    String type = account.optString("AccountType");
                    String holderName = account.optString("AccountHolderName");
                    // Each row shows the part of "AccountNumnber" after the first dash, then
                    // currency and balance, type and holder name on separate lines; "ABC-1234"
                    // shows as "1234". A value with no dash throws ArrayIndexOutOfBoundsException,
                    // which this catch does not handle.
                    options[i] = account.getString("AccountNumnber").split("-")[1] + "\n" + balance + "\n" + type + "\n" + holderName;
                }
                // The adapter and AccountSelectionListener both get the same array, so a row
                // position matches an account entry.
                builder.setAdapter(new SelectionAdapter(this, R.layout.list_item_with_divider, R.id.text_view, options, this, 1), new AccountSelectionListener(this, accountArray, 8));
            } catch (JSONException ignored) {
            }
            // A custom centred title in the primary colour and the form font replaces the dialog's
            // default title.
            TextView titleView = new TextView(this);
            titleView.setText(R.string.select_source_account);
            titleView.setBackgroundColor(getResources().getColor(R.color.primary));
            titleView.setPadding(10, 20, 10, 20);
            titleView.setGravity(Gravity.CENTER);
            Typeface txnTypeface = Typeface.createFromAsset(getAssets(), DEFAULT_FONT);
            titleView.setTypeface(txnTypeface);
            titleView.setTextColor(Color.WHITE);
            titleView.setTextSize(18);
            ViewUtils2.showCustomDialog(builder, titleView, true);
        } else if (id == R.id.edtTerms) {
            AppUtils.hideKeyboard(this);
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            try {
                // Each entry is "code-label"; here code and label are the same word.
                JSONArray termsArray = new JSONArray();
                termsArray.put("Casual-Casual");
                termsArray.put("Permanent-Permanent");
                termsArray.put("Contract-Contract");
                termsArray.put("Commission-Commission");
                String[] options = new String[termsArray.length()];
                String[] codes = new String[termsArray.length()];
                for (int i = 0; i < termsArray.length(); i++) {
                    // "Casual-Casual" splits into code "Casual" and label "Casual"; the listener
                    // receives both arrays in the same order.
                    String[] parts = termsArray.getString(i).split("-");
                    codes[i] = parts[0];
                    options[i] = parts[1];
                }
                builder.setItems(options, new CurrencyClickListener(this, codes, options, 8));
            } catch (JSONException ignored) {
            }
            TextView titleView = new TextView(this);
            titleView.setText(R.string.terms_of_employment);
            titleView.setBackgroundColor(getResources().getColor(R.color.primary));
            titleView.setPadding(10, 20, 10, 20);
            titleView.setGravity(Gravity.CENTER);
            Typeface txnTypeface = Typeface.createFromAsset(getAssets(), DEFAULT_FONT);
            titleView.setTypeface(txnTypeface);
            titleView.setTextColor(Color.WHITE);
            titleView.setTextSize(18);
            ViewUtils2.showCustomDialog(builder, titleView, true);
        } else if (id == R.id.imv_back) {
            onBackPressed();
        } else if (id == R.id.ivCrossImage) {
            // Clearing drops only the file reference and the marks; the MIME type stays until the
            // next pick.
            paySlipRadio.setChecked(false);
            paySlipCross.setVisibility(View.GONE);
            paySlipFile = null;
        } else if (id == R.id.ivCrossImage2) {
            idRadio.setChecked(false);
            idCross.setVisibility(View.GONE);
            idFile = null;
        } else if (id == R.id.btn_cancel) {
            onBackPressed();
        } else if (id == R.id.btn_submit) {
            AppUtils.hideKeyboard(this);
            // Every text field except the comment must be filled, and both document radios must be
            // checked; the radios are set only once a capture or pick succeeds.
            if (!ViewUtils2.isFieldBlank(amountField) && !ViewUtils2.isFieldBlank(sourceAccountField) && !ViewUtils2.isEditTextBlank(employerNameField) && !ViewUtils2.isFieldBlank(currentSalField) && !ViewUtils2.isFieldBlank(termsField) && idRadio.isChecked() && paySlipRadio.isChecked()) {
                // Each check stops submission with a message when its ComposeUtils helper returns
                // false, first for the amount, then for the decimal format of the amount and the
                // salary.
                if (!ComposeUtils.isTextBlank(amountField)) {
                    Toast.makeText(this, R.string.enter_valid_amount, Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!ComposeUtils.isTextInvalid(amountField)) {
                    AppUtils.showErrorMessage(this, getString(R.string.enter_valid_amount_decimal));
                    return;
                }
                if (!ComposeUtils.isTextInvalid(currentSalField)) {
                    AppUtils.showErrorMessage(this, getString(R.string.enter_valid_amount_decimal));
                    return;
                }
                // The terms checkbox must be ticked before anything is uploaded.
                if (!termsCheckBox.isChecked()) {
                    Toast.makeText(this, getString(R.string.accept_terms_conditions), Toast.LENGTH_SHORT).show();
                    return;
                }
                try {
                    String cif = SessionStore.getSessionValue(this, "CIF");
                    // Joins CIF, source account number and amount text with underscores; CIF "C1",
                    // account "A9" and amount "500" give "C1_A9_500".
                    String uploadIdentifier = cif + "_" + sourceAccountNumber + "_" + amountField.getText().toString();
                    if (AppUtils.isNetworkAvailable(this)) {
                        // Stored in the static field before uploading so onSelected can dismiss
                        // the helper's progress dialog when the result arrives.
                        uploadHelperInstance = new ViewBindingHolder();
                        uploadHelperInstance.table = this;
                        uploadHelperInstance.root = this;
                        // The files go in the order pay slip then ID, and the third array holds
                        // the upload field name followed by their MIME types in that same order.
                        uploadHelperInstance.uploadFiles(new String[]{uploadIdentifier, "SalaryAdvance"}, new File[]{paySlipFile, idFile}, new String[]{AppUtils.UPLOAD_FIELD_NAMES[0], paySlipMimeType, idMimeType});
                    } else
                        AppUtils.showErrorMessage(this, getResources().getString(R.string.isInternetConnection));
                } catch (Exception e) {
                    e.getStackTrace();
                }
            } else {
                // Shown when any required field is blank or a document is missing.
                Toast.makeText(this, getResources().getString(R.string.txtEmpty), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Binds the views, registers this activity as click listener, applies the font everywhere,
     * builds the terms link and fills the source account from the first dashboard account.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.salary_advance_form);
        // Binding happens inside a try; a failure here leaves later fields null, and the typeface
        // calls below would then throw.
        try {
            titleText = findViewById(R.id.txv_title);
            cancelButton = findViewById(R.id.btn_cancel);
            submitButton = findViewById(R.id.btn_submit);
            homeImage = findViewById(R.id.imv_home);
            amountLabel = findViewById(R.id.txv_amount_label);
            amountField = findViewById(R.id.edt_amount);
            sourceAccountLabel = findViewById(R.id.txv_source_account);
            sourceAccountField = findViewById(R.id.edt_source_account);
            termsLabel = findViewById(R.id.txvTerms);
            termsField = findViewById(R.id.edtTerms);
            commentLabel = findViewById(R.id.txv_comment_label);
            commentField = findViewById(R.id.edt_comment);
            employerNameLabel = findViewById(R.id.txvEmployerName);
            employerNameField = findViewById(R.id.edtEmployerName);
            currentSalLabel = findViewById(R.id.txvCurrentSal);
            currentSalField = findViewById(R.id.edtCurrentSal);
            paySlipRadio = findViewById(R.id.rbUploadImage);
            idRadio = findViewById(R.id.rbUploadID);
            paySlipCross = findViewById(R.id.ivCrossImage);
            idCross = findViewById(R.id.ivCrossImage2);
            termsCheckBox = findViewById(R.id.terms_conditions);
            termsText = findViewById(R.id.tv_terms);

            findViewById(R.id.imv_back).setOnClickListener(this);
            findViewById(R.id.edt_source_account).setOnClickListener(this);
            findViewById(R.id.btn_cancel).setOnClickListener(this);
            findViewById(R.id.btn_submit).setOnClickListener(this);
            findViewById(R.id.edtTerms).setOnClickListener(this);
            findViewById(R.id.ivCrossImage).setOnClickListener(this);
            findViewById(R.id.ivCrossImage2).setOnClickListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The "servName" extra is both the visible title and serviceName, which later decides
        // whether submitRequest sends salary advance fields.
        String extra = getIntent().getStringExtra("servName");
        titleText.setText(extra);
        serviceName = extra;
        Typeface txnTypeface = Typeface.createFromAsset(getAssets(), DEFAULT_FONT);
        titleText.setTypeface(txnTypeface);
        amountLabel.setTypeface(Typeface.createFromAsset(getAssets(), DEFAULT_FONT));
        amountField.setTypeface(Typeface.createFromAsset(getAssets(), DEFAULT_FONT));
        commentLabel.setTypeface(Typeface.createFromAsset(getAssets(), DEFAULT_FONT));
        commentField.setTypeface(Typeface.createFromAsset(getAssets(), DEFAULT_FONT));
        sourceAccountLabel.setTypeface(Typeface.createFromAsset(getAssets(), DEFAULT_FONT));
        sourceAccountField.setTypeface(Typeface.createFromAsset(getAssets(), DEFAULT_FONT));
        submitButton.setTypeface(Typeface.createFromAsset(getAssets(), DEFAULT_FONT));
        cancelButton.setTypeface(Typeface.createFromAsset(getAssets(), DEFAULT_FONT));
        termsLabel.setTypeface(Typeface.createFromAsset(getAssets(), DEFAULT_FONT));
        termsField.setTypeface(Typeface.createFromAsset(getAssets(), DEFAULT_FONT));
        employerNameLabel.setTypeface(Typeface.createFromAsset(getAssets(), DEFAULT_FONT));
        employerNameField.setTypeface(Typeface.createFromAsset(getAssets(), DEFAULT_FONT));
        currentSalLabel.setTypeface(Typeface.createFromAsset(getAssets(), DEFAULT_FONT));
        currentSalField.setTypeface(Typeface.createFromAsset(getAssets(), DEFAULT_FONT));
        employerNameField.addTextChangedListener(new AmountWatcher(this, 10));
        paySlipRadio.setTypeface(Typeface.createFromAsset(getAssets(), DEFAULT_FONT));
        idRadio.setTypeface(Typeface.createFromAsset(getAssets(), DEFAULT_FONT));
        termsText.setTypeface(Typeface.createFromAsset(getAssets(), DEFAULT_FONT));
        String termsString = getString(R.string.terms_and_conditions_url);
        // setSpan below needs this resource string to be at least 90 characters long, otherwise it
        // throws IndexOutOfBoundsException.
        SpannableString spannableTerms = new SpannableString(termsString);
        // Clickable link over the terms part of the text
        spannableTerms.setSpan(new LinkClickSpan(this, 9), 70, 90, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        TextView termsTextView = findViewById(R.id.tv_terms);
        termsTextView.setText(spannableTerms);
        termsTextView.setTypeface(Typeface.createFromAsset(getAssets(), DEFAULT_FONT));
        termsTextView.setMovementMethod(LinkMovementMethod.getInstance());
        termsTextView.setHighlightColor(Color.BLUE);
        // Tapping a document radio goes through FormNavigationListener with 1 for the pay slip and
        // 2 for the ID.
        paySlipRadio.setOnClickListener(new FormNavigationListener(this, 1));
        idRadio.setOnClickListener(new FormNavigationListener(this, 2));
        try {
            // Defaults to the first dashboard account: for "ABC-1234", sourceAccountNumber becomes
            // "ABC" and the field shows "1234". The value must contain a dash, since a missing one
            // throws outside this JSONException handler.
            String accountData = new JSONArray(SessionStore.getSessionValue(this, "DashboardArray")).getJSONObject(0).getString("AccountNumnber");
            String[] accountParts = accountData.split("-");
            sourceAccountNumber = accountParts[0];
            sourceAccountField.setText(accountParts[1]);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        homeImage.setOnClickListener(new FormNavigationListener(this, 0));
        homeImage.setColorFilter(ContextCompat.getColor(this, R.color.white));
        // Both amount fields get AppUtils amount formatting, each passed in its own single-element
        // array.
        AppUtils.applyAmountFormatting(new NoMenuEditText[]{amountField}, this);
        AppUtils.applyAmountFormatting(new NoMenuEditText[]{currentSalField}, this);
        submitButton.setText(getString(R.string.proceed));
    }

    /**
     * Handles only code 101 from checkPermissions; one denied permission shows the camera
     * permission toast, otherwise the camera dialog opens.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 101) {
            boolean granted = true;
            for (int result : grantResults) {
                if (result == PackageManager.PERMISSION_DENIED) {
                    granted = false;
                    break;
                }
            }
            if (!granted) Toast.makeText(this, getString(R.string.cameraPermission), Toast.LENGTH_SHORT).show();
            else showCameraDialog();
        }
    }

    // Creates the target file for a camera capture, through MediaStore on Android 10 and later
    public final void createImageFile() throws IOException {
        // MIME type written into the MediaStore entry on Android 10 and later.
        final String PRV_IMAGE_JPEG = "image/jpeg";

        // The timestamp has second resolution, so two captures in the same second get the same
        // display name.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = FileNameHelper.buildFileName("JPEG_", timeStamp, "_");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentResolver resolver = getContentResolver();
            ContentValues values = new ContentValues();

            values.put(MediaStore.MediaColumns.DISPLAY_NAME, imageFileName);
            values.put(MediaStore.MediaColumns.MIME_TYPE, PRV_IMAGE_JPEG);
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);

            // Inserts a new image entry under the shared Pictures folder; its file path is then
            // read back through getPathFromUri.
            photoUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (uploadType.equals("PaySlip")) {
                // The looked-up path becomes both the write target for the capture and the slot's
                // upload File.
                paySlipPhotoPath = getPathFromUri(this, photoUri);
                paySlipFile = new File(paySlipPhotoPath);
            } else {
                idPhotoPath = getPathFromUri(this, photoUri);
                idFile = new File(idPhotoPath);
            }
            resolver.openOutputStream(photoUri);
        } else {
            // Below Android 10 the file is a unique temp file in the app's own external Pictures
            // folder.
            File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            if (uploadType.equals("PaySlip")) {
                paySlipFile = File.createTempFile(imageFileName, ".jpg", storageDir);
                paySlipPhotoPath = paySlipFile.getAbsolutePath();
            } else {
                idFile = File.createTempFile(imageFileName, ".jpg", storageDir);
                idPhotoPath = idFile.getAbsolutePath();
            }
        }
    }

    /**
     * Reads the EXIF orientation of the file at path and rotates the bitmap by 90, 180 or 270
     * degrees to match. Any other orientation, or any failure reading the file, returns the bitmap
     * unchanged.
     */
    public final Bitmap rotateImageByExif(String path, Bitmap bitmap) {
        try {
            int orientation = -1;
            ExifInterface exif = new ExifInterface(path);
            orientation = exif.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                bitmap = rotateBitmap(bitmap, 90);
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                bitmap = rotateBitmap(bitmap, 180);
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                bitmap = rotateBitmap(bitmap, 270);
            }
            return bitmap;
        } catch (Exception e) {
            return bitmap;
        }
    }

    /**
     * Decodes a gallery image at reduced size. It reads the bounds, gets the rotation from
     * MediaStore, picks a sample size so the larger side comes near 120 pixels, rotates, then
     * re-encodes and decodes the result. Returns null if any step throws.
     */
    public final Bitmap loadThumbnail(Context mContxt, Uri targetUri) {
        Bitmap bitmap;
        try {
            // Read only the image bounds first
            InputStream in = mContxt.getContentResolver().openInputStream(targetUri);
            BitmapFactory.Options onlyBoundsOptions = new BitmapFactory.Options();
            onlyBoundsOptions.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(in, null, onlyBoundsOptions);
            in.close();
            int orientation;
            try {
                // The ORIENTATION column holds the rotation in degrees, used below both to compare
                // sizes and to rotate.
                Cursor curs = mContxt.getContentResolver().query(targetUri, new String[]{MediaStore.Images.ImageColumns.ORIENTATION}, null, null, null);
                if (curs != null && curs.getCount() == 1) {
                    curs.moveToFirst();
                    orientation = curs.getInt(0);
                } else {
                    // A query with no single row, or one that throws, counts as 0.
                    orientation = 0;
                }
            } catch (Exception e) {
                e.printStackTrace();
                orientation = 0;
            }
            int width;
            int height;
            // For 90 or 270 degrees, width and height are swapped so the size check uses the image
            // as it will be shown.
            if (orientation != 90 && orientation != 270) {
                width = onlyBoundsOptions.outWidth;
                height = onlyBoundsOptions.outHeight;
            } else {
                width = onlyBoundsOptions.outHeight;
                height = onlyBoundsOptions.outWidth;
            }

            in = mContxt.getContentResolver().openInputStream(targetUri);

            // inSampleSize is the truncated larger ratio; a 4000x3000 image gives max(33.3, 25) =
            // 33.3, so 33. An image within 120x120 is decoded at full size.
            int THUMBNAIL_MAX_DIM = 120;
            if (width > THUMBNAIL_MAX_DIM || height > THUMBNAIL_MAX_DIM) {
                BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
                float scaleFactor = Math.max(width / (float) THUMBNAIL_MAX_DIM, height / (float) THUMBNAIL_MAX_DIM);
                bitmapOptions.inSampleSize = (int) scaleFactor;
                bitmap = BitmapFactory.decodeStream(in, null, bitmapOptions);
            } else {
                bitmap = BitmapFactory.decodeStream(in);
            }

            in.close();

            // A positive orientation rotates the decoded bitmap; 0 from an empty or failed query
            // leaves it as is.
            if (orientation > 0) {
                Matrix matrix = new Matrix();
                matrix.postRotate(orientation);

                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            }
            String mime = mContxt.getContentResolver().getType(targetUri);
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            // PNG is re-encoded as PNG, any other or unknown MIME type as JPEG, at quality 100.
            if ("image/png".equals(mime))
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
            else
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);


            byte[] selectedImage = bos.toByteArray();

            bos.close();

            // The compressed bytes are decoded again, so the returned bitmap is the re-encoded
            // image.
            bitmap = BitmapFactory.decodeByteArray(selectedImage, 0, selectedImage.length);
            return bitmap;

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Shows a borderless dialog offering take photo, choose from library, upload document and
     * remove. Its options hand off to CameraOptionListener with codes 0, 1, 2 and 3 and to
     * DismissDialogListener for cancel. Any exception while building it is swallowed, so no dialog
     * appears.
     */
    public final void showCameraDialog() {
        try {
            Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            // Not cancelable, so only one of its buttons closes it.
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.camera_dialog);
            TextView btnCancel = dialog.findViewById(R.id.cancel);
            TextView removePhoto = dialog.findViewById(R.id.remove_photo);
            TextView chooseFromLibrary = dialog.findViewById(R.id.choose_from_library);
            TextView takePhoto = dialog.findViewById(R.id.take_photo);
            TextView uploadPdf = dialog.findViewById(R.id.upload_pdf);
            TextView title = dialog.findViewById(R.id.title);
            title.setTypeface(Typeface.createFromAsset(getAssets(), DEFAULT_FONT));
            takePhoto.setTypeface(Typeface.createFromAsset(getAssets(), DEFAULT_FONT));
            chooseFromLibrary.setTypeface(Typeface.createFromAsset(getAssets(), DEFAULT_FONT));
            removePhoto.setTypeface(Typeface.createFromAsset(getAssets(), DEFAULT_FONT));
            uploadPdf.setTypeface(Typeface.createFromAsset(getAssets(), DEFAULT_FONT));

            if (!uploadType.equals("PaySlip") && !secondaryUploadType.equals("PaySlip")) {
                if (!idRadio.isChecked()) {
                    removePhoto.setVisibility(View.GONE);
                } else {
                    removePhoto.setVisibility(View.VISIBLE);
                }
            } else {
                if (!paySlipRadio.isChecked()) {
                    removePhoto.setVisibility(View.GONE);
                } else {
                    removePhoto.setVisibility(View.VISIBLE);
                }
            }

            removePhoto.setVisibility(View.GONE);
            uploadPdf.setVisibility(View.VISIBLE);
            takePhoto.setOnClickListener(new CameraOptionListener(this, dialog, 0));
            chooseFromLibrary.setOnClickListener(new CameraOptionListener(this, dialog, 1));
            removePhoto.setOnClickListener(new CameraOptionListener(this, dialog, 3));
            btnCancel.setOnClickListener(new DismissDialogListener(dialog, 13));
            uploadPdf.setOnClickListener(new CameraOptionListener(this, dialog, 2));
            dialog.show();
        } catch (Exception ignored) {
        }
    }

    /**
     * Builds the salary advance request with the session ID, source account, amount, employment
     * terms, employer name, net salary and the uploaded data for both documents, then sends it on
     * a new LoadingTask. For any other service the parameters stay empty but are still sent.
     */
    public final void submitRequest() {
        RequestParams params = new RequestParams();
        GenericIntegrator integrator = new GenericIntegrator();
        // The check uses currentService, which onSelected sets from the launch title just before
        // calling here.
        if (currentService.equals(getString(R.string.sal_advance))) {
            params = integrator.generateDefaultRequest(this, getString(R.string.SALARY_ADVANCE_REQUEST), SessionStore.getSessionValue(this, "SessionID"));
            params.put("SourceAcount", sourceAccountNumber);
            ComposeUtils.putTextField(amountField, params, PaymentFieldKeys.AMOUNT_KEY);
            params.put(PaymentFieldKeys.TERMS_OF_EMPLOYMENT_KEY, extraParam);
            params.put(PaymentFieldKeys.EMPLOYER_NAME_KEY, employerNameField.getText().toString().trim());
            ViewUtils2.putFieldValue(currentSalField, params, PaymentFieldKeys.NET_SALARY_KEY);
            // Both document keys carry the same responseData string returned by the single upload
            // call.
            params.put(PaymentFieldKeys.PAYSLIP_KEY, responseData);
            params.put(PaymentFieldKeys.ID_KEY, responseData);
        }
        // Without a network the request is not started and only the no-connection error is shown.
        if (AppUtils.isNetworkAvailable(this)) {
            requestTask = new LoadingTask();
            requestTask.activity = this;
            requestTask.host = this;
            // onResponse dismisses requestTask.progressDialog, so requestTask must be assigned
            // here before any reply can arrive.
            requestTask.execute(new String[]{RequestParams.encode(params)});
        } else AppUtils.showErrorMessage(this, getResources().getString(R.string.isInternetConnection));
    }
}
