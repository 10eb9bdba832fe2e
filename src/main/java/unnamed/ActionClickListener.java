package unnamed;

import android.app.Activity;
import android.view.View;

/**
 * Title-bar icon listener; kind names the screen and icon: home icons of the confirmation screen
 * (24) and the mobile-to-bank application (10). Other kinds go back.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Activity activity;

    public ActionClickListener(Activity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 10:
            case 24:
                ActivityClickListener.openHome(activity);
                return;
            default:
                activity.onBackPressed();
        }
    }
}
