package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.jalretix.chasetest.ui.Dashboard.DashboardActivity;
import com.jalretix.chasetest.ui.PreLogin.newui.SecondTimeLoginNew;

/**
 * The header buttons of many screens; kind is the button: 1, 6 and 12 go back, 2 closes the app
 * (security error), 5 logs out to the login screen, every other kind goes home to the dashboard.
 */
public final class NavClickListener implements View.OnClickListener {
    public final Activity activity;
    public final int kind;

    public NavClickListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 1:
            case 6:
            case 12:
                activity.finish();
                return;
            case 2:
                activity.finishAffinity();
                return;
            case 5: {
                Intent intent = new Intent(activity, SecondTimeLoginNew.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                activity.startActivity(intent);
                return;
            }
            default: {
                Intent intent = new Intent(activity, DashboardActivity.class);
                intent.putExtra("currentActivity", "Home");
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                activity.startActivity(intent);
            }
        }
    }
}
