package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

import com.jalretix.chasetest.ui.R;

/**
 * Choices of the upload dialog (camera_dialog) of the forms that take a document: 0 takes a photo,
 * 1 picks one from the gallery, 2 picks a PDF, 3 removes the attachment (as the form's cross
 * icon does). The picked file comes back to the form's onActivityResult under the mode as its
 * request code.
 */
public final class CameraOptionListener implements View.OnClickListener {
    public final Activity activity;
    public final Dialog dialog;
    public final int mode;

    public CameraOptionListener(Activity activity, Dialog dialog, int mode) {
        this.activity = activity;
        this.dialog = dialog;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        switch (mode) {
            case 0:
                activity.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), 0);
                return;
            case 1:
                activity.startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 1);
                return;
            case 2: {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("application/pdf");
                activity.startActivityForResult(intent, 2);
                return;
            }
            default:
                activity.findViewById(R.id.ivCrossImage).performClick();
                return;
        }
    }
}
