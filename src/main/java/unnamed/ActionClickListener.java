package unnamed;

import android.app.Activity;
import android.view.View;

import com.jalretix.chasetest.ui.ApplyNow.ApplyforMobileToBankActivity;
import com.jalretix.chasetest.ui.ConfirmationAndResult.ConfirmationActivity;

/**
 * One click listener for many screens, built as (screen, kind). The same kind means different
 * things on different screens, so the screen's type is checked first and kind second.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final Activity activity;
    public final int kind;

    public ActionClickListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (activity instanceof ConfirmationActivity || activity instanceof ApplyforMobileToBankActivity) {
            // Kinds 24 and 10: home.
            ActivityClickListener.openHome(activity);
        }
    }
}
