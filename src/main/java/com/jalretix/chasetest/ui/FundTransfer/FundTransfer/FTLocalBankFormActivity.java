/*
 * Drives a form for sending funds to a beneficiary at another bank. The user picks a source
 * account, beneficiary, transfer type, currency and purpose from lists, enters an amount and
 * remark, and can attach a document. The lists are JSON arrays of "id-label" strings taken from
 * the launching Intent, or from the session's DashboardArray. Every server call goes through
 * sendRequest, which builds its request from the pendingAction field. The response comes back to
 * onResponse, which branches on that same field, so pendingAction must be set before each
 * sendRequest call. A document comes in through onActivityResult into photoFile and is uploaded on
 * submit; onSelected then chains the Submit request.
 */
package com.jalretix.chasetest.ui.FundTransfer.FundTransfer;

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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StyledListAdapter;
import unnamed.StringPairCallback;
import unnamed.ViewBindingHolder;
import unnamed.AccountPickerListener;
import unnamed.FileNameHelper;
import unnamed.PickerItemListener;
import unnamed.CameraOptionListener;
import unnamed.ActionClickListener;
import unnamed.ViewUtils2;
import unnamed.ComposeUtils;
import unnamed.ResponseListener;
import unnamed.ApiConstants;
import unnamed.DismissDialogListener;
import unnamed.SessionStorage;
import unnamed.RequestEncoder;
import unnamed.RequestParams;
import unnamed.LoadingTask;
import unnamed.AppUtils;

public class FTLocalBankFormActivity extends BaseActivity implements ResponseListener, StringPairCallback, View.OnClickListener {
   /**
    * Set in the submit branch of onClick just before uploadFiles, and read in onSelected to
    * dismiss the upload's progress dialog. onSelected therefore assumes an upload has been started
    * from this field.
    */
   public static ViewBindingHolder uploadRequest;
   public Button cancelButton;
   public Button submitButton;
   public TextView balanceRefreshView;
   /**
    * Replaced on every sendRequest call; onResponse dismisses this task's progressDialog before it
    * reads the reply.
    */
   public LoadingTask requestTask;
   /**
    * The part before the first dash of the selected account's AccountNumnber, e.g. "A1" from
    * "A1-B2". It is sent as the source account and is also part of the upload file name.
    */
   public String sourceAccountNo;
   public String beneficiaryId;
   public String purposeCode;
   /**
    * "Y" picks the EFT currency list and waives the purpose field; "N" picks the RTGS list. It
    * stays null until a transfer type is chosen, so onClick reads it only after checking that
    * tranTypeField is filled in.
    */
   public String eftFlag;
   public String currencyName;
   /**
    * Decides which request sendRequest builds and which branch onResponse takes. The values are
    * "Submit", "Refresh" and the TREASURY_RATES_CONVERT_AMOUNT string.
    */
   public String pendingAction;
   public RadioButton uploadRadio;
   public ImageView crossImage;
   public File storageDir;
   public String photoPath;
   public Uri photoUri;
   public TextView titleView;
   public ImageView homeIcon;
   public TextView amountLabel;
   public NoMenuEditText amountField;
   public TextView sourceAccountLabel;
   public NoMenuEditText sourceAccountField;
   public TextView beneficiaryLabel;
   public NoMenuEditText beneficiaryField;
   public TextView tranTypeLabel;
   public NoMenuEditText tranTypeField;
   public TextView currencyLabel;
   public NoMenuEditText currencyField;
   public TextView purposeLabel;
   public NoMenuEditText purposeField;
   public TextView commentLabel;
   public NoMenuEditText commentField;
   public TextView availableBalanceHint;
   public TextView availableBalanceView;
   public TextView accountNumberView;
   public TextView accountTypeView;
   public ImageView bankLogo;
   public TextView bankNameView;
   /**
    * Preselected row of the transfer type single-choice dialog; -1 leaves every row unchecked.
    */
   public int checkedItem = -1;
   /**
    * Display name of a document picked through the file branch of onActivityResult; it also names
    * the app-private copy.
    */
   public String fileName = "";
   /**
    * File sent by the document upload on submit. Each attachment branch of onActivityResult
    * replaces it, and the cross image sets it to null.
    */
   public File photoFile = null;
   /**
    * Sent as the second upload type beside UPLOAD_TYPES[0]. It is "image/jpeg" for camera and
    * gallery images, and the picked content's type for documents.
    */
   public String mimeType = "";
   /**
    * The "data" value from a successful upload reply, sent as ImageUpload on Submit; it stays
    * empty when no upload took place.
    */
   public String uploadedImageData = "";
   /**
    * Permissions asked for below Android 13. From Android 13 on, checkAndRequestPermissions uses
    * only cameraPermissions.
    */
   public final String[] storagePermissions;
   public final String[] cameraPermissions;
   /**
    * Currency of the first dashboard account, set in onCreate and sent as fromCurrency in the
    * conversion request. It stays "" if onCreate's parsing throws first.
    */
   public String currencyCode = "";

   public FTLocalBankFormActivity() {
      this.storagePermissions = new String[]{
         "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"
      };
      this.cameraPermissions = new String[]{
         "android.permission.CAMERA"
      };
   }

   /**
    * Returns true when every permission for this Android version is already granted. Otherwise it
    * asks only for the missing ones, with request code 101, and returns false. The outcome then
    * arrives in onRequestPermissionsResult. For example, on API 30 with only the camera granted,
    * the two storage permissions are requested and false is returned.
    */
   public static boolean checkAndRequestPermissions(final FTLocalBankFormActivity activity) {
      final ArrayList<String> permissionsToRequest = new ArrayList<String>();

      // Special handling for Android 13 (API 33) and above
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
         // For Android 13+, only the camera permission is checked
         for (String permission : activity.cameraPermissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) !=
                    PackageManager.PERMISSION_GRANTED) {
               permissionsToRequest.add(permission);
            }
         }
      } else {
         // For lower versions, check the storage and camera permissions
         for (String permission : activity.storagePermissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) !=
                    PackageManager.PERMISSION_GRANTED) {
               permissionsToRequest.add(permission);
            }
         }
      }

      // Only the missing permissions are requested, so the system prompts only for those.
      if (!permissionsToRequest.isEmpty()) {
         // Convert the ArrayList to an array and request permissions
         activity.requestPermissions(
                 permissionsToRequest.toArray(new String[0]),
                 101
         );
         // False tells the caller to wait for onRequestPermissionsResult rather than go on at
         // once.
         return false;
      }

      return true;
   }

   /**
    * Sets photoPath and photoFile, and on Android 10 and up also photoUri, for a new image. The
    * name is built from "JPEG_", a yyyyMMdd_HHmmss timestamp and "_". From Q on, it inserts a
    * MediaStore image row under Pictures and reads that row's DATA column to get a filesystem
    * path, which callers then open with FileOutputStream. Below Q, it creates a temp file with a
    * random suffix and ".jpg" in the app's own Pictures directory.
    */
   public final void createImageFile() throws IOException {
      String imageFileName = FileNameHelper.concat("JPEG_", new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()), "_");
      String path = "";

      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
         ContentResolver resolver = getContentResolver();
         ContentValues contentValues = new ContentValues();
         contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, imageFileName);
         contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
         contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
         photoUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);

         // The cursor is closed in finally, so it is released even when the column lookup throws.
         Cursor cursor = null;
         try {
            String[] proj = { MediaStore.Images.Media.DATA };
            cursor = getContentResolver().query(photoUri, proj, null, null, null);
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            path = cursor.getString(column_index);
         } finally {
            if (cursor != null) {
               cursor.close();
            }
         }
         // photoPath must be set before return, because onActivityResult opens it for writing
         // straight after this call.
         this.photoPath = path;
         this.photoFile = new File(photoPath);
         resolver.openOutputStream(photoUri);
      } else {
         this.photoFile = File.createTempFile(
                 imageFileName,
                 ".jpg",
                 getExternalFilesDir(Environment.DIRECTORY_PICTURES)
         );
         this.photoPath = photoFile.getAbsolutePath();
      }
   }

   /**
    * Returns a new bitmap rotated about the origin, with filtering on. The input is not changed.
    * For example, a 100x50 bitmap rotated 90 degrees comes back as 50x100.
    */
   public static Bitmap rotateBitmap(Bitmap bitmap, float degree) {
      Matrix matrix = new Matrix();
      matrix.postRotate(degree);
      return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
   }

   /**
    * Handles replies to sendRequest. The literal "TIMEDOUT" means no server reply. A result status
    * of "98" means an expired session, which shows the server text or, when that text is empty, a
    * default message. Status "00" goes to the branch for pendingAction. Any other status shows the
    * server message. An exception in any branch, such as bad JSON in message, falls back to the
    * result message or the error message.
    */
   @Override
   public final void onResponse(String response) {
      // Dismissed first, so the spinner closes on every path, timeouts and errors included.
      requestTask.progressDialog.dismiss();
      if (response.equalsIgnoreCase("TIMEDOUT")) {
         AppUtils.showMessage(this, this.getResources().getString(R.string.SERVER_TIMEOUT));
      } else {
         final DropdownResultParser dropdownResultParser = new DropdownResultParser(response);
         String resultStatusMessage = dropdownResultParser.getResultStatusMessage();
         String statusCode = dropdownResultParser.getStatusCode();
         String message = dropdownResultParser.getMessage();

         try {
            // Session expiry is checked before the status code, so a "98" reply never reaches the
            // success branches.
            if (resultStatusMessage.equals("98")) {
               if (dropdownResultParser.getResultMessage().equals("")) {
                  AppUtils.showSessionExpired(this, this.getResources().getString(R.string.SESSION_EXPIRED));
                  return;
               }

               AppUtils.showSessionExpired(this, dropdownResultParser.getResultMessage());
               return;
            }

            if (statusCode.equals("00")) {
               // A refresh blanks the shown account details and the source field, so the user must
               // pick the account again. The fresh DashboardArray replaces the session copy that
               // the source account picker reads.
               if (pendingAction.equals("Refresh")) {
                  availableBalanceView.setText("XXX XXXX");
                  accountNumberView.setText("XXXX XXXX");
                  accountTypeView.setText("XXXXXXXXXX");
                  sourceAccountField.getText().clear();

                  SessionStorage.putString(this, "DashboardArray", new JSONObject(message).getJSONArray("DashboardArray").toString());
               }
               else if (pendingAction.equals("Submit")) {
                  JSONObject requestDetails = new JSONObject();
                  requestDetails.put("BeneficaryId", beneficiaryId);
                  requestDetails.put("Amount", amountField.getText().toString());
                  requestDetails.put("Remark", commentField.getText().toString());
                  requestDetails.put("SourceAccNo", sourceAccountNo);
                  requestDetails.put("TransactionType", eftFlag);
                  requestDetails.put("CurrencyName", currencyName);

                  Intent intent = new Intent(this, ConfirmationActivity.class);
                  intent.putExtra("header", this.getString(R.string.ft_local_bank));
                  intent.putExtra("accountNumber", this.sourceAccountField.getText().toString());
                  intent.putExtra("accountType", this.accountTypeView.getText().toString());
                  intent.putExtra("balance", this.availableBalanceView.getText().toString());
                  intent.putExtra("message", message);
                  intent.putExtra("data", requestDetails.toString());
                  intent.putExtra("RequestService", this.getString(R.string.FT_OTHRBANK_ACC_REQ));
                  this.startActivity(intent);
               } else if (pendingAction.equalsIgnoreCase(this.getString(R.string.TREASURY_RATES_CONVERT_AMOUNT))) {
                  JSONObject messageJson = new JSONObject(message);
                  String uploadStatus = messageJson.optString("UPLOADDOCUMENTS");
                  if (uploadStatus.equalsIgnoreCase("Y")) {
                     uploadRadio.setVisibility(View.VISIBLE);
                  } else {
                     uploadRadio.setVisibility(View.GONE);
                     pendingAction = "Submit";
                     sendRequest();
                  }
                  // Returns here so the conversion branch ends the same way whether or not a
                  // Submit request was started.
                  return;
               }
            } else if (statusCode.equals("01")) {
               AppUtils.showMessage(this, message);
            } else {
               AppUtils.showMessage(this, message);
            }
         } catch (Exception e) {
            if (dropdownResultParser.getResultMessage() != null) {
               AppUtils.showMessage(this, dropdownResultParser.getResultMessage());
            } else {
               AppUtils.showMessage(this, dropdownResultParser.getErrorMessage());
            }
         }
      }
   }

   /**
    * Callback for the document upload. The dismissal goes through the static uploadRequest, so it
    * relies on the holder set when submit started the upload. An empty status counts as a timeout.
    * On success, the reply's "data" is kept and the Submit request follows. Any exception, a JSON
    * parse failure included, shows the timeout message.
    */
   @Override
   public final void onSelected(String info, String responseBody) {
      try {
         ((ProgressDialog) uploadRequest.dialog).dismiss();
         if (info.equalsIgnoreCase(AppUtils.TIMEOUT_STATUS)) {
            AppUtils.showMessage(this, this.getResources().getString(R.string.SERVER_TIMEOUT));
         } else if (info.length() != 0) {
            if (info.equalsIgnoreCase(AppUtils.SUCCESS_STATUS)) {
               JSONObject responseJson = new JSONObject(responseBody);
               this.uploadedImageData = responseJson.optString("data");
               // The action must be set before sendRequest, which reads it to build the
               // confirmation request.
               this.pendingAction = "Submit";
               this.sendRequest();
            } else {
               AppUtils.showMessage(this, this.getResources().getString(R.string.file_upload_failed));
            }
         } else {
            AppUtils.showMessage(this, this.getResources().getString(R.string.SERVER_TIMEOUT));
         }
      } catch (Exception e) {
         AppUtils.showMessage(this, this.getResources().getString(R.string.SERVER_TIMEOUT));
      }
   }

   /**
    * Request code 0 stores a camera thumbnail as JPEG, 1 stores a gallery image downscaled by
    * decodeScaledBitmap, and 2 copies a picked document into app-private storage. The two image
    * branches write to a file from createImageFile; each branch sets photoFile and mimeType for
    * the later upload.
    */
   @Override
   public final void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);

      switch (requestCode) {
         case 0:
            if (resultCode == RESULT_OK) {
               // The camera result carries its image as the "data" bitmap extra, not as a file.
               Bitmap photoBitmap = (Bitmap) data.getExtras().get("data");
               try {
                  // Create and save the file
                  createImageFile();

                  // Read the orientation; the rotated copy is not kept, the original bitmap is saved
                  try {
                     // Reads EXIF from the file createImageFile just made; any failure here is
                     // swallowed so that saving still goes ahead.
                     ExifInterface exif = new ExifInterface(photoPath);
                     int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

                     switch (orientation) {
                        case ExifInterface.ORIENTATION_ROTATE_90:
                           rotateBitmap(photoBitmap, 90);
                           break;
                        case ExifInterface.ORIENTATION_ROTATE_180:
                           rotateBitmap(photoBitmap, 180);
                           break;
                        case ExifInterface.ORIENTATION_ROTATE_270:
                           rotateBitmap(photoBitmap, 270);
                           break;
                        default:
                           break;
                     }
                  } catch (Exception e) {
                  }

                  // Save to file
                  FileOutputStream fos = new FileOutputStream(photoPath);
                  mimeType = "image/jpeg";

                  ByteArrayOutputStream baos = new ByteArrayOutputStream();
                  // Quality 100 is the highest JPEG setting, so the thumbnail is compressed as
                  // little as possible.
                  photoBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                  fos.write(baos.toByteArray());
                  fos.close();

                  uploadRadio.setChecked(true);
                  crossImage.setVisibility(View.VISIBLE);
               } catch (IOException e) {
                  e.printStackTrace();
               }
               // These run whether or not the save above threw, so a RESULT_OK camera result
               // always leaves the upload option checked.
               uploadRadio.setChecked(true);
               crossImage.setVisibility(View.VISIBLE);
            }
            break;

         case 1:
            try {
               if (resultCode == RESULT_OK && data != null) {
                  // Gives a bitmap scaled down so its larger side is about 120 pixels or more; see
                  // decodeScaledBitmap for the sample size.
                  Bitmap photo = decodeScaledBitmap(this, data.getData());

                  ByteArrayOutputStream baos = new ByteArrayOutputStream();
                  photo.compress(Bitmap.CompressFormat.JPEG, 100, baos);

                  Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);

                  // The gallery image gets a new file the same way as a camera photo, and the JPEG
                  // bytes above are written into it.
                  createImageFile();
                  FileOutputStream fos = new FileOutputStream(photoPath);
                  mimeType = "image/jpeg";
                  fos.write(baos.toByteArray());
                  fos.close();

                  uploadRadio.setChecked(true);
                  crossImage.setVisibility(View.VISIBLE);
               }
            } catch (Exception e) {
            }
            break;

         case 2:
            try {
               if (resultCode == RESULT_OK && data != null) {
                  Uri uri = data.getData();
                  // The content's display name, used both to show that a file was chosen and to
                  // name the local copy.
                  fileName = AppUtils.getFileName(uri, this);

                  // The option is checked only when a name was found, but the copy below runs
                  // either way.
                  if (fileName.length() != 0) {
                     uploadRadio.setChecked(true);
                     crossImage.setVisibility(View.VISIBLE);
                  }

                  // Get file details
                  uri.getPath();
                  mimeType = AppUtils.getMimeType(uri, this);

                  // Copy the picked content into an app file
                  storageDir = this.getFilesDir();
                  // getName keeps only the last path part, so "docs/x.pdf" becomes "x.pdf". The
                  // check below also rejects names like "..", whose canonical parent is not
                  // getFilesDir. The IOException is swallowed by the catch, so nothing is copied.
                  photoFile = new File(storageDir, new File(fileName).getName());
                  File parentDir = photoFile.getCanonicalFile().getParentFile();
                  if (parentDir == null || !parentDir.equals(storageDir.getCanonicalFile())) {
                     throw new IOException("Invalid file name: " + fileName);
                  }
                  photoFile.createNewFile();

                  // Fills the new file with the picked content's bytes; photoFile then points at
                  // this copy for the upload.
                  AppUtils.copyToFile(AppUtils.openInputStream(uri, this), photoFile);
               }
            } catch (Exception e) {
            }
            break;
      }
   }

   /**
    * Routes clicks by view id. Each picker field opens a dialog with a styled title built from an
    * Intent or session list. The refresh link and the submit button set pendingAction before
    * calling sendRequest. The cross image drops the current attachment.
    */
   @Override
   public final void onClick(View v) {
      int id = v.getId();
      int index;
      String[] items;
      //NAVIGATE BACK
      if (id == R.id.imv_back) {
         this.onBackPressed();
         return;

         //ACTIVATE SOURCE ACCOUNT PICKER
      } else if (id == R.id.edt_source_account) {
         AppUtils.hideKeyboard(this);

         AlertDialog.Builder builder = new AlertDialog.Builder(this);
         try {
            // The session's DashboardArray is the account list; a balance refresh in onResponse
            // replaces it.
            JSONArray responseJson = new JSONArray(SessionStorage.getString(this, "DashboardArray"));
            items = new String[responseJson.length()];

            //BUILD SIMPLIFIED ARRAY FROM SESSION VALUES
            for (index = 0; index < responseJson.length(); ++index) {
               JSONObject jsonObject = responseJson.getJSONObject(index);
               String currencyField = jsonObject.optString("Currency");
               String balance = jsonObject.getString("Balance");
               String accountType = jsonObject.optString("AccountType");
               String customerName = jsonObject.optString("AccountHolderName");
               // The "currency balance" line is built first, and the line below adds the account
               // number before it and the type and holder after it.
               items[index] = currencyField + " " + balance;

               // Takes the part after the first dash as the shown number. "A1-B2" shows "B2",
               // while onCreate keeps "A1" as the account to send.
               String[] accountNumber = jsonObject.getString("AccountNumnber").split("-");
               items[index] = accountNumber[1] + "\n" + items[index] + "\n" + accountType + "\n" + customerName;
            }

            //REFERENCE ARRAY
            // If parsing fails, no adapter is set and the dialog shows with its title only.
            builder.setAdapter(
                    new StyledListAdapter(this, R.layout.list_item_with_divider, R.id.text_view, items, this, 16),
                    new AccountPickerListener(this, responseJson, 19));
         } catch (JSONException e) {

         }

         // Every picker builds this same title view; ViewUtils2.showWithCustomTitle puts it on the
         // dialog and shows it.
         TextView instruction = new TextView(this);
         instruction.setText(R.string.select_source_account);
         instruction.setBackgroundColor(this.getResources().getColor(R.color.primary));
         instruction.setPadding(10, 20, 10, 20);
         instruction.setGravity(Gravity.CENTER);
         instruction.setTypeface(Typeface.createFromAsset(this.getAssets(), "Outfit-Regular.ttf"));
         instruction.setTextColor(Color.WHITE);
         instruction.setTextSize((float) 18);

         ViewUtils2.showWithCustomTitle(builder, instruction, true);

         //OR BENEFICIARY PICKER
      } else if (id == R.id.edt_beneficiary) {
         AppUtils.hideKeyboard(this);
         AlertDialog.Builder builder = new AlertDialog.Builder(this);
         try {
            // The beneficiary list comes from the launching Intent's "benList" extra, not from the
            // session.
            JSONArray responseJson = new JSONArray(this.getIntent().getStringExtra("benList"));
            items = new String[responseJson.length()];

            //GET ID STRINGS TO SUBMIT
            String[] ids = new String[responseJson.length()];
            for (index = 0; index < responseJson.length(); index++) {
               // Entries are "id-label" strings, split at the first dash, so "12-ABC-Bank" yields
               // id "12" and label "ABC-Bank". An entry without a dash throws
               // ArrayIndexOutOfBoundsException, which the JSONException catch does not handle.
               String[] s = responseJson.getString(index).split("-", 2);
               ids[index] = s[0];
               items[index] = s[1];
            }

            builder.setItems(items, new PickerItemListener(this, ids, items, 1));
         } catch (JSONException e) {
         }

         TextView title = new TextView(this);
         title.setText(R.string.select_beneficiary);
         title.setBackgroundColor(this.getResources().getColor(R.color.primary));
         title.setPadding(10, 20, 10, 20);
         title.setGravity(Gravity.CENTER);
         title.setTypeface(Typeface.createFromAsset(this.getAssets(), "Outfit-Regular.ttf"));
         title.setTextColor(Color.WHITE);
         title.setTextSize((float) 18);

         ViewUtils2.showWithCustomTitle(builder, title, true);

         //TRANSFER TYPE -> EFT FLAG
      } else if (id == R.id.edt_tran_type) {
         AppUtils.hideKeyboard(this);
         AlertDialog.Builder builder = new AlertDialog.Builder(this);

         try {
            // Unlike the beneficiary list, this split has no limit, so only the text between the
            // first and second dash is shown. "1-EFT-Fast" gives id "1" and label "EFT".
            JSONArray json = new JSONArray(this.getIntent().getStringExtra("tranTypeList"));
            String[] selection = new String[json.length()];

            String[] ids = new String[json.length()];
            for (index = 0; index < json.length(); index++) {
               String[] s = json.getString(index).split("-");
               ids[index] = s[0];
               selection[index] = s[1];
            }

            // A single-choice list, so the row at checkedItem starts selected.
            builder.setSingleChoiceItems(selection, checkedItem, new PickerItemListener(this, ids, selection, 3));
         } catch (JSONException e) {
         }

         TextView title = new TextView(this);
         title.setText(R.string.select_transfer_type);
         title.setBackgroundColor(this.getResources().getColor(R.color.primary));
         title.setPadding(10, 20, 10, 20);
         title.setGravity(Gravity.CENTER);
         title.setTypeface(Typeface.createFromAsset(this.getAssets(), "Outfit-Regular.ttf"));
         title.setTextColor(Color.WHITE);
         title.setTextSize((float) 18);

         ViewUtils2.showWithCustomTitle(builder, title, true);

         //REFRESH SOURCE ACCOUNTS
      } else if (id == R.id.txv_balance_refresh) {
         AppUtils.hideKeyboard(this);
         // Refresh takes the ACCOUNT_BALANCE_REFRESH branch of sendRequest, and its reply resets
         // the account shown.
         this.pendingAction = "Refresh";
         this.sendRequest();
         return;

         //BUTTON TO REMOVE SELECTED UPLOAD FILE
      } else if (id == R.id.ivCrossImage) {
         // Removing the attachment clears the check, hides the cross and drops photoFile; fileName
         // and mimeType keep their last values.
         this.uploadRadio.setChecked(false);
         this.crossImage.setVisibility(View.GONE);
         this.photoFile = null;
         return;

         //CURRENCY TYPE
      } else if (id == R.id.edt_tran_currency) {
         // The transfer type must come first, because eftFlag picks which currency list is loaded.
         if (ComposeUtils.isBlank(tranTypeField)) {
            Toast.makeText(this, this.getString(R.string.select_tran_type), Toast.LENGTH_SHORT).show();
            return;
         }

         AppUtils.hideKeyboard(this);
         AlertDialog.Builder builder = new AlertDialog.Builder(this);
         try {
            JSONArray responseJson = new JSONArray();
            // "Y" loads EFTCurrency and "N" loads RTGSCurrency. Any other flag keeps the empty
            // array, so the dialog opens with its title and no rows.
            if (eftFlag.equals("Y")) {
               responseJson = new JSONArray(this.getIntent().getStringExtra("EFTCurrency"));
            } else if (eftFlag.equals("N")) {
               responseJson = new JSONArray(this.getIntent().getStringExtra("RTGSCurrency"));
            }

            items = new String[responseJson.length()];

            //GET ID STRINGS TO SUBMIT
            String[] ids = new String[responseJson.length()];
            for (index = 0; index < responseJson.length(); index++) {
               String[] s = responseJson.getString(index).split("-");
               ids[index] = s[0];
               items[index] = s[1];
            }

            builder.setItems(items, new PickerItemListener(this, ids, items, 0));
         } catch (JSONException e) {
         }

         TextView title = new TextView(this);
         title.setText(R.string.select_transfer_currency);
         title.setBackgroundColor(this.getResources().getColor(R.color.primary));
         title.setPadding(10, 20, 10, 20);
         title.setGravity(Gravity.CENTER);
         title.setTypeface(Typeface.createFromAsset(this.getAssets(), "Outfit-Regular.ttf"));
         title.setTextColor(Color.WHITE);
         title.setTextSize((float) 18);

         ViewUtils2.showWithCustomTitle(builder, title, true);

         //PURPOSE CODE
      } else if (id == R.id.edtPurpose) {
         AppUtils.hideKeyboard(this);
         AlertDialog.Builder builder = new AlertDialog.Builder(this);
         try {
            // Purpose codes come from the "purposeList" extra; the chosen id is sent with its
            // label as "code-label" on Submit.
            JSONArray responseJson = new JSONArray(this.getIntent().getStringExtra("purposeList"));
            items = new String[responseJson.length()];

            //GET ID STRINGS TO SUBMIT
            String[] ids = new String[responseJson.length()];
            for (index = 0; index < responseJson.length(); index++) {
               String[] s = responseJson.getString(index).split("-");
               ids[index] = s[0];
               items[index] = s[1];
            }

            builder.setItems(items, new PickerItemListener(this, ids, items, 2));
         } catch (JSONException e) {
         }

         TextView title = new TextView(this);
         title.setText(R.string.select_purpose);
         title.setBackgroundColor(this.getResources().getColor(R.color.primary));
         title.setPadding(10, 20, 10, 20);
         title.setGravity(Gravity.CENTER);
         title.setTypeface(Typeface.createFromAsset(this.getAssets(), "Outfit-Regular.ttf"));
         title.setTextColor(Color.WHITE);
         title.setTextSize((float) 18);

         ViewUtils2.showWithCustomTitle(builder, title, true);

         //CANCEL -> PREVIOUS PAGE
      } else {
         if (id == R.id.btn_cancel) {
            this.onBackPressed();
            return;

            //SUBMIT REQUIREMENTS
         } else if (id == R.id.btn_submit) {
            AppUtils.hideKeyboard(this);

            // All six fields are required for every transfer type; an empty one stops the submit
            // with a toast.
            if (ViewUtils2.isEmpty(beneficiaryField) || ViewUtils2.isEmpty(
                    sourceAccountField) || ViewUtils2.isEmpty(tranTypeField) || ViewUtils2.isEmpty(
                    currencyField) || ViewUtils2.isEmpty(amountField) || ViewUtils2.isEmpty(commentField)) {
               Toast.makeText(this, this.getResources().getString(R.string.txtEmpty), Toast.LENGTH_SHORT).show();
               return;
            }

            // An EFT transfer skips the purpose check; any other type also needs purposeField
            // filled in.
            if (eftFlag.equalsIgnoreCase("Y")) {
            } else if (ComposeUtils.isBlank(purposeField)) {
               Toast.makeText(this, this.getResources().getString(R.string.txtEmpty), Toast.LENGTH_SHORT).show();
               return;
            }

            // The amount is checked twice: a failed value check shows a toast, and a failed
            // decimal check shows a message dialog.
            if (!ComposeUtils.isValidAmount(amountField)) {
               Toast.makeText(this, R.string.enter_valid_amount, Toast.LENGTH_SHORT).show();
               return;
            }

            if (!ComposeUtils.hasValidDecimals(amountField)) {
               AppUtils.showMessage(this, this.getString(R.string.enter_valid_amount_decimal));
               return;
            }

            //UPLOAD ONLY WHEN THE DOCUMENT OPTION IS SHOWN AND CHECKED
            if (uploadRadio.getVisibility() != View.VISIBLE) {
               pendingAction = "Submit";
               sendRequest();
            } else {
               if (!uploadRadio.isChecked()) {
                  pendingAction = "Submit";
                  sendRequest();
               } else {
                  try {
                     // The upload is named CIF, account and amount joined by "_". CIF "C1",
                     // account "A1" and amount "250" give "C1_A1_250".
                     String formattedFileName = SessionStorage.getString(
                             this, "CIF") + "_" + sourceAccountNo + "_" + amountField.getText().toString();

                     if (AppUtils.isNetworkAvailable(this)) {
                        // The holder is kept in the static field so that onSelected, called with
                        // this activity as listener, can dismiss its dialog.
                        uploadRequest = new ViewBindingHolder();
                        uploadRequest.table = this;
                        uploadRequest.root = this;
                        // Parallel arrays: the names, the files and the type pairs are matched by
                        // position.
                        uploadRequest.uploadFiles(new String[]{formattedFileName, "OtherBank"}, new File[]{photoFile}, new String[]{AppUtils.UPLOAD_TYPES[0], this.mimeType});
                     } else {
                        AppUtils.showMessage(this, this.getResources().getString(R.string.isInternetConnection));
                     }
                  } catch (Exception e) {
                     // Any exception while starting the upload is dropped, so no request goes out
                     // and no message is shown.
                     e.getStackTrace();
                  }
               }
            }
         }
      }
   }

   /**
    * Binds the views and sets their fonts. It fills in the first DashboardArray account as the
    * default source and sets this activity as the click listener of every picker, link and button.
    * The default source sets sourceAccountNo, the shown account details and currencyCode, which a
    * later conversion request sends.
    */
   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_ft_local_bank_form);
      try {
         this.titleView = this.findViewById(R.id.txv_title);
         this.homeIcon = this.findViewById(R.id.imv_home);
         this.amountLabel = this.findViewById(R.id.txv_amount_label);
         this.amountField = this.findViewById(R.id.edt_amount);
         this.sourceAccountLabel = this.findViewById(R.id.txv_source_account);
         this.sourceAccountField = this.findViewById(R.id.edt_source_account);
         this.beneficiaryLabel = this.findViewById(R.id.txv_beneficiary);
         this.beneficiaryField = this.findViewById(R.id.edt_beneficiary);
         this.tranTypeLabel = this.findViewById(R.id.txv_tran_type);
         this.tranTypeField = this.findViewById(R.id.edt_tran_type);
         this.currencyLabel = this.findViewById(R.id.txv_tran_currency);
         this.currencyField = this.findViewById(R.id.edt_tran_currency);
         this.purposeLabel = this.findViewById(R.id.txvPurpose);
         this.purposeField = this.findViewById(R.id.edtPurpose);
         this.commentLabel = this.findViewById(R.id.txv_comment_label);
         this.commentField = this.findViewById(R.id.edt_comment);
         this.availableBalanceHint = this.findViewById(R.id.txv_available_balance_hint);
         this.availableBalanceView = this.findViewById(R.id.txv_available_balance);
         this.accountNumberView = this.findViewById(R.id.txv_account_number);
         this.accountTypeView = this.findViewById(R.id.txv_account_type);
         this.bankLogo = this.findViewById(R.id.imv_logo);
         this.bankNameView = this.findViewById(R.id.txv_bank_name);
         this.cancelButton = this.findViewById(R.id.btn_cancel);
         this.submitButton = this.findViewById(R.id.btn_submit);
         this.balanceRefreshView = this.findViewById(R.id.txv_balance_refresh);
         this.uploadRadio = this.findViewById(R.id.rbUploadImage);
         this.crossImage = this.findViewById(R.id.ivCrossImage);
         this.findViewById(R.id.imv_back).setOnClickListener(this);
         this.findViewById(R.id.edt_source_account).setOnClickListener(this);
         this.findViewById(R.id.edt_beneficiary).setOnClickListener(this);
         this.findViewById(R.id.edt_tran_type).setOnClickListener(this);
         this.findViewById(R.id.edt_tran_currency).setOnClickListener(this);
         this.findViewById(R.id.edtPurpose).setOnClickListener(this);
         this.findViewById(R.id.btn_cancel).setOnClickListener(this);
         this.findViewById(R.id.btn_submit).setOnClickListener(this);
         this.findViewById(R.id.txv_balance_refresh).setOnClickListener(this);
         this.findViewById(R.id.ivCrossImage).setOnClickListener(this);
      } catch (Exception e) {
         e.printStackTrace();
      }

      this.titleView.setText(R.string.ft_local_bank);
      this.titleView.setTypeface(Typeface.createFromAsset(this.getAssets(), "Outfit-Regular.ttf"));
      this.bankNameView.setTypeface(Typeface.createFromAsset(this.getAssets(), "Outfit-SemiBold.ttf"));
      this.amountLabel.setTypeface(Typeface.createFromAsset(this.getAssets(), "Outfit-Regular.ttf"));
      this.amountField.setTypeface(Typeface.createFromAsset(this.getAssets(), "Outfit-Regular.ttf"));
      this.beneficiaryLabel.setTypeface(Typeface.createFromAsset(this.getAssets(), "Outfit-Regular.ttf"));
      this.beneficiaryField.setTypeface(Typeface.createFromAsset(this.getAssets(), "Outfit-Regular.ttf"));
      this.sourceAccountLabel.setTypeface(Typeface.createFromAsset(this.getAssets(), "Outfit-Regular.ttf"));
      this.sourceAccountField.setTypeface(Typeface.createFromAsset(this.getAssets(), "Outfit-Regular.ttf"));
      this.commentLabel.setTypeface(Typeface.createFromAsset(this.getAssets(), "Outfit-Regular.ttf"));
      this.commentField.setTypeface(Typeface.createFromAsset(this.getAssets(), "Outfit-Regular.ttf"));
      this.tranTypeLabel.setTypeface(Typeface.createFromAsset(this.getAssets(), "Outfit-Regular.ttf"));
      this.tranTypeField.setTypeface(Typeface.createFromAsset(this.getAssets(), "Outfit-Regular.ttf"));
      this.currencyLabel.setTypeface(Typeface.createFromAsset(this.getAssets(), "Outfit-Regular.ttf"));
      this.currencyField.setTypeface(Typeface.createFromAsset(this.getAssets(), "Outfit-Regular.ttf"));
      this.availableBalanceHint.setTypeface(Typeface.createFromAsset(this.getAssets(), "Outfit-Light.ttf"));
      this.availableBalanceView.setTypeface(Typeface.createFromAsset(this.getAssets(), "Outfit-SemiBold.ttf"));
      this.accountNumberView.setTypeface(Typeface.createFromAsset(this.getAssets(), "Outfit-SemiBold.ttf"));
      this.accountTypeView.setTypeface(Typeface.createFromAsset(this.getAssets(), "Outfit-SemiBold.ttf"));
      this.submitButton.setTypeface(Typeface.createFromAsset(this.getAssets(), "Outfit-Regular.ttf"));
      this.cancelButton.setTypeface(Typeface.createFromAsset(this.getAssets(), "Outfit-Regular.ttf"));
      this.balanceRefreshView.setTypeface(Typeface.createFromAsset(this.getAssets(), "Outfit-SemiBold.ttf"));
      this.uploadRadio.setTypeface(Typeface.createFromAsset(this.getAssets(), "Outfit-Regular.ttf"));
      this.purposeLabel.setTypeface(Typeface.createFromAsset(this.getAssets(), "Outfit-Regular.ttf"));
      this.purposeField.setTypeface(Typeface.createFromAsset(this.getAssets(), "Outfit-Regular.ttf"));
      this.purposeLabel.setVisibility(View.VISIBLE);
      this.purposeField.setVisibility(View.VISIBLE);
      this.uploadRadio.setOnClickListener(new ActionClickListener(this, 1));

      // Preselects the first dashboard account. "A1-B2" sends "A1" and shows "B2". An empty array
      // makes getJSONObject(0) throw, which the catch logs, so the fields stay blank.
      try {
         JSONArray source = new JSONArray(SessionStorage.getString(this, "DashboardArray"));
         JSONObject jsonObject = source.getJSONObject(0);
         String[] accountNumber = jsonObject.getString("AccountNumnber").split("-");
         this.sourceAccountNo = accountNumber[0];
         this.sourceAccountField.setText(accountNumber[1]);
         this.availableBalanceView.setText(jsonObject.getString("Currency") + " " + jsonObject.getString("Balance"));
         this.accountNumberView.setText(accountNumber[1]);
         this.accountTypeView.setText(jsonObject.getString("AccountType"));
         // optString gives "" when Currency is missing. The getString call above throws first in
         // that case, so currencyCode keeps its initial "" either way.
         currencyCode = jsonObject.optString("Currency");
      } catch (JSONException e) {
         e.printStackTrace();
      }

      this.homeIcon.setOnClickListener(new ActionClickListener(this, 0));
      this.homeIcon.setColorFilter(ContextCompat.getColor(this, R.color.white));
      this.bankLogo.setColorFilter(ContextCompat.getColor(this, R.color.white));
      // The amount field gets the shared amount input setup from AppUtils.
      AppUtils.configureAmountFields(new NoMenuEditText[]{this.amountField}, this);
      this.submitButton.setText(getString(R.string.proceed));
   }

   @Override
   public final void onRequestPermissionsResult(int requestCode, String[] permissions,
                                                int[] grantResults) {
      super.onRequestPermissionsResult(requestCode, permissions, grantResults);
      // Code 101 matches the one used by checkAndRequestPermissions; other codes are left to the
      // superclass.
      if (requestCode == 101) {
         boolean allGranted = true;
         for (int result : grantResults) {
            // If grantResults is empty, as with an interrupted request,
            // allGranted stays true and the dialog still opens.
            if (result == PackageManager.PERMISSION_DENIED) {
               allGranted = false;
               break;
            }
         }

         // Full consent opens the attachment options dialog; any denial shows a toast and no
         // dialog.
         if (allGranted) {
            showCameraDialog();
         } else {
            Toast.makeText(this, getString(R.string.cameraPermission), Toast.LENGTH_SHORT).show();
         }
      }
   }

   /**
    * Decodes a content image at reduced size in two passes. The first pass reads only the bounds.
    * The stream is closed and reopened because decoding uses it up. The second pass decodes with a
    * sample size that brings the larger side near 120 pixels. The image is then rotated by its
    * MediaStore orientation and put through compress and decode again, as PNG for PNG sources and
    * JPEG for all others.
    */
   public final Bitmap decodeScaledBitmap(Context context, Uri uri) throws IOException {
      InputStream inputStream = context.getContentResolver().openInputStream(uri);
      BitmapFactory.Options options = new BitmapFactory.Options();
      options.inJustDecodeBounds = true;
      BitmapFactory.decodeStream(inputStream, null, options);
      inputStream.close();

      // Target size in pixels for the larger side after sampling.
      final int REQUIRED_SIZE = 120;
      int scale = 1;

      // Get image orientation
      int rotation = 0;
      Cursor cursor = context.getContentResolver().query(uri,
              new String[]{MediaStore.Images.ImageColumns.ORIENTATION},
              null, null, null);
      // When the orientation query does not return exactly one row, rotation stays 0 and the
      // bitmap is left as decoded.
      if (cursor != null && cursor.getCount() == 1) {
         cursor.moveToFirst();
         rotation = cursor.getInt(0);
      }

      // Calculate dimensions
      int width_tmp = rotation == 90 || rotation == 270 ? options.outHeight : options.outWidth;
      int height_tmp = rotation == 90 || rotation == 270 ? options.outWidth : options.outHeight;

      // Calculate sample size
      if (width_tmp > REQUIRED_SIZE || height_tmp > REQUIRED_SIZE) {
         // The sample size is the integer part of the larger side over 120. A 4000x3000 image
         // gives 33.33, so 33. The decoder applies powers of two, so 33 acts as 32, giving about
         // 125x93.
         float widthScale = (float) width_tmp / REQUIRED_SIZE;
         float heightScale = (float) height_tmp / REQUIRED_SIZE;
         scale = (int) Math.max(widthScale, heightScale);
      }

      // Decode bitmap with sampling
      inputStream = context.getContentResolver().openInputStream(uri);
      BitmapFactory.Options scaleOptions = new BitmapFactory.Options();
      scaleOptions.inSampleSize = scale;
      Bitmap scaledBitmap = BitmapFactory.decodeStream(inputStream, null, scaleOptions);
      inputStream.close();

      // Rotate if needed
      if (rotation > 0) {
         Matrix matrix = new Matrix();
         matrix.postRotate(rotation);
         scaledBitmap = Bitmap.createBitmap(scaledBitmap, 0, 0,
                 scaledBitmap.getWidth(), scaledBitmap.getHeight(), matrix, true);
      }

      // Compress
      String mimeType = context.getContentResolver().getType(uri);
      ByteArrayOutputStream os = new ByteArrayOutputStream();
      // PNG stays PNG; any other or unknown type, a null one included, becomes JPEG.
      if ("image/png".equals(mimeType)) {
         scaledBitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
      } else {
         scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);
      }

      byte[] byteArray = os.toByteArray();
      os.close();

      // The returned bitmap is decoded from the compressed bytes, not the scaled bitmap itself.
      return BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);
   }

   /**
    * Shows the non-cancelable attachment dialog: back press and outside taps do not close it, only
    * its cancel view does. Camera, gallery, PDF upload and remove are handed to
    * CameraOptionListener with codes 0 to 3. Any exception while building it is swallowed, and
    * then no dialog is shown.
    */
   public final void showCameraDialog() {
      try {
         final Dialog dialog = new Dialog(FTLocalBankFormActivity.this);
         dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
         dialog.getWindow().setBackgroundDrawable(
                 new ColorDrawable(Color.TRANSPARENT));
         dialog.setCancelable(false);
         dialog.setContentView(R.layout.camera_dialog);

         TextView title = dialog.findViewById(R.id.title);
         TextView cameraOption = dialog.findViewById(R.id.take_photo);
         TextView galleryOption = (TextView) dialog
                 .findViewById(R.id.choose_from_library);
         android.view.View cancelDialog = (TextView) dialog.findViewById(R.id.cancel);
         TextView delete = dialog.findViewById(R.id.remove_photo);
         TextView uploadPdf = dialog.findViewById(R.id.upload_pdf);

         title.setTypeface(Typeface.createFromAsset(this.getAssets(), "Outfit-Regular.ttf"));
         cameraOption.setTypeface(Typeface.createFromAsset(this.getAssets(), "Outfit-Regular.ttf"));
         galleryOption.setTypeface(Typeface.createFromAsset(this.getAssets(), "Outfit-Regular.ttf"));
         delete.setTypeface(Typeface.createFromAsset(this.getAssets(), "Outfit-Regular.ttf"));
         uploadPdf.setTypeface(Typeface.createFromAsset(this.getAssets(), "Outfit-Regular.ttf"));

         if (!uploadRadio.isChecked()) {
            delete.setVisibility(View.GONE);
         } else {
            delete.setVisibility(View.VISIBLE);
         }

         // These run after the radio check above, so the PDF option is always shown and the remove
         // option always ends hidden.
         uploadPdf.setVisibility(View.VISIBLE);
         delete.setVisibility(View.GONE);

         cameraOption.setOnClickListener(new CameraOptionListener(FTLocalBankFormActivity.this,
                 dialog, 0));
         galleryOption.setOnClickListener(new CameraOptionListener(FTLocalBankFormActivity.this,
                 dialog, 1));
         cancelDialog.setOnClickListener(new DismissDialogListener(dialog,
                 8));
         uploadPdf.setOnClickListener(new CameraOptionListener(FTLocalBankFormActivity.this,
                 dialog, 2));
         delete.setOnClickListener(new CameraOptionListener(FTLocalBankFormActivity.this,
                 dialog, 3));

         dialog.show();

      } catch (Exception e) {
      }
   }

   /**
    * Builds a request for pendingAction. "Submit" sends OTHER_BANK_FT_CONFIRMATION with the
    * account, beneficiary, currency, amount, remark and upload data, plus a "code-label" purpose
    * such as "P1-Salary" when not EFT. The conversion action sends the source and target
    * currencies with the trimmed amount. "Refresh" sends ACCOUNT_BALANCE_REFRESH. The request goes
    * on a new LoadingTask whose reply is handled in onResponse.
    */
   public final void sendRequest() {
      RequestParams defaultRequest = new RequestParams();
      GenericIntegrator integrator = new GenericIntegrator();
      RequestParams request;
      if (this.pendingAction.equals("Submit")) {
         request = integrator.generateDefaultRequest(this, this.getString(R.string.OTHER_BANK_FT_CONFIRMATION), SessionStorage.getString(this, "SessionID"));
         request.put(ApiConstants.SOURCE_ACCOUNT, this.sourceAccountNo);
         request.put(ApiConstants.BENEFICIARY_ID, this.beneficiaryId);
         request.put(ApiConstants.CURRENCY, this.currencyName);
         ComposeUtils.putText(this.amountField, request, ApiConstants.AMOUNT);
         ComposeUtils.putText(this.commentField, request, ApiConstants.REMARK);
         request.put("isEFT", this.eftFlag);
         request.put("ImageUpload", this.uploadedImageData);
         // Non-EFT transfers add the purpose code and label joined by a dash, trimmed of spaces.
         if (!this.eftFlag.equalsIgnoreCase("Y")) {
            request.put("purposeCode", this.purposeCode + "-" + this.purposeField.getText().toString().trim());
         }
      } else if (this.pendingAction.equalsIgnoreCase(this.getString(R.string.TREASURY_RATES_CONVERT_AMOUNT))) {
         request = integrator.generateDefaultRequest(this, this.getString(R.string.TREASURY_RATES_CONVERT_AMOUNT), SessionStorage.getString(this, "SessionID"));
         // The conversion request goes from the first dashboard account's currency to the chosen
         // transfer currency.
         request.put("fromCurrency", this.currencyCode);
         request.put("amount", this.amountField.getText().toString().trim());
         request.put("serviceType", "OtherBank");
         request.put("toCurrency", this.currencyName);
      } else {
         // Any action other than Submit, convert and Refresh sends a RequestParams with only
         // isEFT in it.
         request = defaultRequest;
         // Refresh needs no form fields, only the default request with the session ID.
         if (this.pendingAction.equals("Refresh")) {
            request = integrator.generateDefaultRequest(this, this.getString(R.string.ACCOUNT_BALANCE_REFRESH), SessionStorage.getString(this, "SessionID"));
         }
      }

      // The transfer type may not be chosen yet, e.g. on a balance refresh
      if ("Y".equals(this.eftFlag)) {
         request.put("isEFT", "Y");
      } else {
         request.put("isEFT", "N");
      }

      // Without a network, no task is created and a message is shown. requestTask then keeps its
      // old value.
      if (AppUtils.isNetworkAvailable(this)) {
         (this.requestTask = new LoadingTask()).activity = this;
         this.requestTask.host = this;
         this.requestTask.execute(RequestEncoder.encode(request));
      } else {
         AppUtils.showMessage(this, this.getResources().getString(R.string.isInternetConnection));
      }
   }
}
