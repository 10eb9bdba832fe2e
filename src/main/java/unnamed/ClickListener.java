package unnamed;

import android.view.View;

import com.jalretix.chasetest.ui.MoreServices.StandingOrderFormActivity;

/**
 * Clicks of the standing order form, built as (form, kind): 0 is the home icon; 1 is the upload
 * choice, which asks for the camera and storage and then offers the upload dialog.
 */
public final class ClickListener implements View.OnClickListener {
    public final StandingOrderFormActivity activity;
    public final int kind;

    public ClickListener(StandingOrderFormActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 0) {
            ActivityClickListener.openHome(activity);
        } else if (StandingOrderFormActivity.ensurePermissions(activity)) {
            activity.showCameraDialog();
        }
    }
}
