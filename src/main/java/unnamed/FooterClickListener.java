/*
 * Routes a tap on a login-screen footer link by the kind fixed when the listener is built. Three
 * kinds start a pre-login screen with an explicit intent on the login activity. The locate-us kind
 * starts nothing itself and hands off to the screen's own location-permission check.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.jalretix.chasetest.ui.PreLogin.ContactUsActivity;
import com.jalretix.chasetest.ui.PreLogin.FeedBackActivity;
import com.jalretix.chasetest.ui.PreLogin.OtherServicesActivity;
import com.jalretix.chasetest.ui.PreLogin.newui.SecondTimeLoginNew;

/**
 * The footer links of the login screen: 0 feedback, 1 locate us, 2 other services, 3 contact us.
 */
public final class FooterClickListener implements View.OnClickListener {
    public final SecondTimeLoginNew activity;
    public final int kind;

    public FooterClickListener(SecondTimeLoginNew activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                activity.startActivity(new Intent(activity, FeedBackActivity.class));
                return;
            case 1:
                // What happens next, such as a permission prompt or a map, is decided by the
                // screen's checkLocationPermission.
                activity.checkLocationPermission();
                return;
            case 2:
                activity.startActivity(new Intent(activity, OtherServicesActivity.class));
                return;
            // Any kind other than 0 to 2 lands here, not only 3, so an unknown kind opens contact
            // us.
            default:
                activity.startActivity(new Intent(activity, ContactUsActivity.class));
        }
    }
}
