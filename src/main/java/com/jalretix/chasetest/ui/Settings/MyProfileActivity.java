/*
 * Shows the signed-in user's name, mobile number and e-mail, and lets them set a profile photo
 * that is kept across launches. onCreate fills the text from SessionStorage and redraws any photo
 * saved as Base64 JPEG under "image_data" in the "MyPrefsFile" preferences. Tapping the
 * select-image view runs checkAndRequestPermissions and, only once every permission is granted,
 * showImagePickerDialog, whose options are handled by ProfilePhotoOptionListener. The chosen photo
 * comes back through onActivityResult with request code 0 or 1. Both paths store the new bytes
 * under the same key and set AppState.profileImageUpdated.
 */
package com.jalretix.chasetest.ui.Settings;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.jalretix.chasetest.ui.R;
import com.jalretix.chasetest.ui.Utility.BaseActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import unnamed.AppState;
import unnamed.ProfilePhotoOptionListener;
import unnamed.DismissDialogListener;
import unnamed.NavigationClickListener3;
import unnamed.SessionStorage;

public class MyProfileActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Preferences file read and written by onCreate, onActivityResult and showImagePickerDialog;
     * all three must use this same name for a saved photo to be found again.
     */
    public final String prefsFileName = "MyPrefsFile";
    public TextView titleText;
    public ImageView homeImage;
    public CircleImageView profileImage;
    public TextView nameText;
    public TextView mobileTopText;
    public TextView personalDetailsText;
    public TextView emailLabelText;
    public TextView emailValueText;
    public TextView mobileLabelText;
    public TextView mobileValueText;
    /**
     * Base64 text of the last photo saved by onActivityResult; onCreate and showImagePickerDialog
     * read the preference through locals of the same name rather than through this field.
     */
    public String imageData;
    /**
     * Request code matched in onActivityResult for the branch that reads a bitmap from the result
     * extras; the other branch matches the literal 1.
     */
    public static final int REQUEST_CODE_CAMERA = 0;
    public SharedPreferences preferences;
    /**
     * Checked by checkAndRequestPermissions below API 33 (TIRAMISU), where storage access still
     * takes these runtime permissions.
     */
    public final String[] storagePermissions = {
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    /**
     * Checked instead of storagePermissions from API 33 on, so only the camera is requested there.
     */
    public final String[] cameraPermissions = {
            Manifest.permission.CAMERA
    };

    /**
     * Handles both photo sources. A result other than RESULT_OK, or an unknown request code,
     * leaves the view and the preferences unchanged.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_CAMERA && resultCode == RESULT_OK) {
            // Camera request
            Bitmap imageBitmap = (Bitmap) data.getExtras().get("data");

            // The bitmap from the extras is compressed to JPEG at quality 100, and the same bytes
            // are both Base64-encoded for the preferences and written to the file below.
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            imageBitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
            byte[] byteArray = byteArrayOutputStream.toByteArray();

            // Save the image data to SharedPreferences
            imageData = Base64.encodeToString(byteArray, Base64.DEFAULT);
            SharedPreferences.Editor editor = getSharedPreferences(prefsFileName, MODE_PRIVATE).edit();
            editor.putString("image_data", imageData);
            // commit writes synchronously, so the photo is stored before the preview and
            // AppState.profileImageUpdated change.
            editor.commit();


            // The file name is the current time in milliseconds, so 1234567890123 gives
            // 1234567890123.jpg in the root of external storage. Any IOException is swallowed, so
            // a failed copy still lets the preview and flag update below.
            File file = new File(Environment.getExternalStorageDirectory(), System.currentTimeMillis() + ".jpg");
            try {
                file.createNewFile();
                FileOutputStream fos = new FileOutputStream(file);
                fos.write(byteArrayOutputStream.toByteArray());
                fos.close();
            } catch (IOException e) {
                // nothing
            }
            profileImage.setImageBitmap(imageBitmap);
            AppState.profileImageUpdated = true;
        } else if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
            try {
                // Gallery branch: the picked URI comes from data, which is why this case also
                // requires data != null.
                Uri imageUri = data.getData();
                profileImage.setImageURI(imageUri);
                ((BitmapDrawable) profileImage.getDrawable()).getBitmap();
                // The stored copy goes through loadScaledBitmap and is reduced when a side exceeds
                // 120 pixels, while Glide below shows the image from the URI itself.
                Bitmap bitmap = loadScaledBitmap(this, imageUri);
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
                byte[] byteArray = byteArrayOutputStream.toByteArray();

                // Save the image data to SharedPreferences
                imageData = Base64.encodeToString(byteArray, Base64.DEFAULT);
                SharedPreferences.Editor editor = getSharedPreferences(prefsFileName, MODE_PRIVATE).edit();
                editor.putString("image_data", imageData);
                editor.commit();

                // Glide decodes the URI and replaces the drawable set by setImageURI above.
                Glide.with(this)
                        .as(Drawable.class)
                        .load(imageUri)
                        .into(profileImage);
                // Any exception in this block is swallowed, so a failure before this line leaves
                // the flag unset and may leave nothing saved.
                AppState.profileImageUpdated = true;

            } catch (Exception e) {
            }
        }
    }


    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            case R.id.imv_back:
                onBackPressed();
                break;
            case R.id.imv_select_image:
                try {
                    // Returns false while any permission is missing; the system prompt has then
                    // already been launched and the toast shows at the same time, so the user must
                    // tap again after granting.
                    boolean hasPermissions = checkAndRequestPermissions();
                    if (hasPermissions) {
                        showImagePickerDialog();
                    } else {
                        String strPermissionDeny = getResources().getString(R.string.cameraPermission);
                        Toast.makeText(MyProfileActivity.this, strPermissionDeny, Toast.LENGTH_LONG).show();
                    }
                } catch (Exception ignored) {
                }
                break;
        }
    }

    /**
     * The mobile number fills both the header line and the details row from the same CMOBILE
     * value.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_profile);
        try {
            titleText = findViewById(R.id.txv_title);
            homeImage = findViewById(R.id.imv_home);
            profileImage = findViewById(R.id.imv_profile);
            nameText = findViewById(R.id.txv_name);
            mobileTopText = findViewById(R.id.txv_mobile_number_top);
            personalDetailsText = findViewById(R.id.txv_personal_details);
            emailLabelText = findViewById(R.id.txv_email_id);
            emailValueText = findViewById(R.id.txv_email_id_value);
            mobileLabelText = findViewById(R.id.txv_mobile_number);
            mobileValueText = findViewById(R.id.txv_mobile_number_value);
            findViewById(R.id.imv_back).setOnClickListener(this);
            findViewById(R.id.imv_select_image).setOnClickListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        titleText.setText(R.string.my_profile);
        titleText.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        nameText.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        mobileTopText.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        personalDetailsText.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-SemiBold.ttf"));
        emailLabelText.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        emailValueText.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-SemiBold.ttf"));
        mobileLabelText.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        mobileValueText.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-SemiBold.ttf"));
        homeImage.setOnClickListener(new NavigationClickListener3(this, 7));
        homeImage.setColorFilter(ContextCompat.getColor(this, R.color.white));


        nameText.setText(SessionStorage.getValue(this, "CNAME"));
        mobileTopText.setText(SessionStorage.getValue(this, "CMOBILE"));
        emailValueText.setText(SessionStorage.getValue(this, "Email"));
        mobileValueText.setText(SessionStorage.getValue(this, "CMOBILE"));

        // Retrieve the image data from SharedPreferences
        preferences = getSharedPreferences(prefsFileName, MODE_PRIVATE);
        // The local shadows the imageData field. Null means no photo has been saved yet, and the
        // layout's default image stays.
        String imageData = preferences.getString("image_data", null);

        if (imageData != null) {
            // Decode the image data
            byte[] imageBytes = Base64.decode(imageData, Base64.DEFAULT);
            // Create a bitmap from the image data
            Bitmap bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
            profileImage.setImageBitmap(bitmap);
        }
    }


    /**
     * Collects the permissions not yet granted for this API level. With nothing missing it returns
     * true without prompting. Otherwise it asks for all missing ones at once with request code 1
     * and returns false. The prompt's outcome is not read here, so callers only see the new state
     * on a later call.
     */
    public final boolean checkAndRequestPermissions() {
        List<String> permissions = new ArrayList<>();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            for (String permission : cameraPermissions) {
                if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                    permissions.add(permission);
                }
            }
        } else {
            for (String permission : storagePermissions) {
                if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                    permissions.add(permission);
                }
            }
        }
        if (!permissions.isEmpty()) {
            requestPermissions(permissions.toArray(new String[0]), 1);
            return false;
        }
        return true;
    }

    /**
     * Returns a bitmap decoded from uri, downsampled when its upright width or height exceeds 120,
     * turned upright using the MediaStore orientation, then passed through PNG (for image/png) or
     * JPEG at quality 100. The uri is opened twice because the bounds-only pass consumes the first
     * stream. Throws IOException if the uri cannot be opened.
     */
    public final Bitmap loadScaledBitmap(Context context, Uri uri) throws IOException {
        // Largest width or height before the image is downsampled
        final int MAX_PIXEL_SIZE = 120;
        // Read only the image bounds
        InputStream inputStream = context.getContentResolver().openInputStream(uri);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeStream(inputStream, null, options);
        inputStream.close();

        // Any uri whose query does not give exactly one row, including a null cursor, is treated
        // as not rotated.
        Cursor cur = context.getContentResolver().query(uri, new String[]{MediaStore.Images.ImageColumns.ORIENTATION}, null, null, null);
        int orientation = -1;
        if (cur != null && cur.getCount() == 1) {
            cur.moveToFirst();
            orientation = cur.getInt(0);
        } else {
            orientation = 0;
        }

        int pictureHeight;
        int pictureWidth;

        // For 90 or 270 degrees the stored width and height are swapped so the size check uses the
        // upright image; a stored 3000x4000 at 90 becomes 4000 wide and 3000 high.
        if (orientation == 90 || orientation == 270) {
            pictureWidth = options.outHeight;
            pictureHeight = options.outWidth;
        } else {
            pictureWidth = options.outWidth;
            pictureHeight = options.outHeight;
        }

        // Reopened because the bounds pass above read the first stream to its end.
        inputStream = context.getContentResolver().openInputStream(uri);
        Bitmap bitmap = null;

        // Check if image needs to be scaled
        if (pictureWidth > MAX_PIXEL_SIZE || pictureHeight > MAX_PIXEL_SIZE) {
            // Calculate the scale factor
            float scaleFactor = Math.max(pictureWidth / (float) MAX_PIXEL_SIZE, pictureHeight / (float) MAX_PIXEL_SIZE);

            // Load the scaled bitmap
            BitmapFactory.Options scaleOptions = new BitmapFactory.Options();
            // Truncates the larger side's ratio to 120. For example, 4000x3000 gives max(33.3, 25)
            // = 33.3 and inSampleSize 33, which the decoder may round down to a power of two (32),
            // giving about 125x93. Sides under 240 give a factor below 2, hence 1 and no
            // reduction.
            scaleOptions.inSampleSize = (int) scaleFactor;
            bitmap = BitmapFactory.decodeStream(inputStream, null, scaleOptions);

        } else {
            bitmap = BitmapFactory.decodeStream(inputStream);
        }
        inputStream.close();

        // Only a positive orientation rotates; the 0 fallback from the query leaves the bitmap as
        // decoded.
        if (orientation > 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(orientation);

            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(),
                    matrix, true);
        }

        // Convert the scaled bitmap to JPEG or PNG format
        String imageType = context.getContentResolver().getType(uri);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // The content resolver's MIME type picks the format; null or any non-PNG type falls back
        // to JPEG.
        if ("image/png".equals(imageType)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        } else {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        }
        byte[] data = baos.toByteArray();
        baos.close();
        // The result is a new decode of the compressed bytes, not the sampled bitmap itself.
        return BitmapFactory.decodeByteArray(data, 0, data.length);
    }

    /**
     * Builds an untitled, non-cancelable dialog on a transparent window, so it closes only through
     * its options. Remove is shown only when a photo is stored under image_data. The three photo
     * options share ProfilePhotoOptionListener with the dialog and the index 0, 1 or 2.
     */
    public final void showImagePickerDialog() {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.camera_dialog);
        TextView take_photo = dialog.findViewById(R.id.take_photo);
        TextView choose_from_library = dialog.findViewById(R.id.choose_from_library);
        TextView remove_photo = dialog.findViewById(R.id.remove_photo);
        TextView cancel = dialog.findViewById(R.id.cancel);
        take_photo.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        choose_from_library.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        remove_photo.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        cancel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));

        // Retrieve the image data from SharedPreferences
        preferences = getSharedPreferences(prefsFileName, MODE_PRIVATE);
        String imageData = preferences.getString("image_data", null);
        if (imageData != null) {
            remove_photo.setVisibility(View.VISIBLE);
        } else {
            remove_photo.setVisibility(View.GONE);
        }
        take_photo.setOnClickListener(new ProfilePhotoOptionListener(this, dialog, 0));

        choose_from_library.setOnClickListener(new ProfilePhotoOptionListener(this, dialog, 1));

        remove_photo.setOnClickListener(new ProfilePhotoOptionListener(this, dialog, 2));

        cancel.setOnClickListener(new DismissDialogListener(dialog, 11));

        dialog.show();
    }
}
