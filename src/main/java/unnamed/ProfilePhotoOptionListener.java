/*
 * Carries out the option chosen in the profile photo dialog. The dialog is dismissed before
 * anything else. The camera and gallery options only start an activity; the photo comes back
 * through MyProfileActivity's result handling under the request code passed here. Removal edits
 * the shared preferences and the image view directly.
 */
package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

import com.jalretix.chasetest.ui.R;
import com.jalretix.chasetest.ui.Settings.MyProfileActivity;

/**
 * Options of the profile photo dialog: 0 takes a photo (result code REQUEST_CODE_CAMERA), 1 picks
 * one from the gallery (result code 1), 2 removes the stored photo.
 */
public final class ProfilePhotoOptionListener implements View.OnClickListener {
    public final MyProfileActivity activity;
    public final Dialog dialog;
    public final int option;

    public ProfilePhotoOptionListener(MyProfileActivity activity, Dialog dialog, int option) {
        this.activity = activity;
        this.dialog = dialog;
        this.option = option;
    }

    @Override
    public final void onClick(View view) {
        // Dismissing before the switch closes the dialog whichever option runs.
        dialog.dismiss();
        switch (option) {
            case 0:
                activity.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE),
                        MyProfileActivity.REQUEST_CODE_CAMERA);
                break;
            case 1:
                activity.startActivityForResult(new Intent(Intent.ACTION_PICK,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 1);
                break;
            // Every option other than 0 and 1 removes the photo.
            default:
                activity.getSharedPreferences(activity.prefsFileName, MyProfileActivity.MODE_PRIVATE)
                        .edit().remove("image_data").commit();
                activity.profileImage.setImageResource(R.drawable.profile_icon);
                // The flag is static on AppState, so it is shared across the app's screens.
                AppState.profileImageUpdated = true;
        }
    }
}
