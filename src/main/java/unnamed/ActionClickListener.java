package unnamed;

import android.app.Activity;
import android.view.View;

/**
 * Title-bar icon listener; kind names the screen and icon: home icons of the confirmation screen
 * (24), the mobile-to-bank application (10), the airtime forms (7 other, 8 self), the
 * entertainment bill form (11) and the credit card bill forms (28 other, 29 self). Other kinds go
 * back.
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
            case 7:
            case 8:
            case 10:
            case 11:
            case 24:
            case 28:
            case 29:
                ActivityClickListener.openHome(activity);
                return;
            default:
                activity.onBackPressed();
        }
    }
}
