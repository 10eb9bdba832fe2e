/*
 * Handles a click in one of two ways chosen by the constructor. It either sets a dashboard request
 * type and sends the request, or hands a destination id and bundle to navigation.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.Navigation;

import com.jalretix.chasetest.ui.Dashboard.DashboardActivity;
import com.jalretix.chasetest.ui.R;

public final class NavClickListener5 implements View.OnClickListener {
    // 0: dashboard option click, 1: navigation click
    public final int variant;
    public final int id;
    public final Object target;

    /**
     * Fixed to variant 1, with the bundle stored as target.
     */
    public NavClickListener5(int id, Bundle args) {
        this.variant = 1;
        this.id = id;
        this.target = args;
    }

    @Override
    public final void onClick(View view) {
        Object obj = this.target;
        int i = this.id;
        // Variant 0 does nothing when the holder has no callback. Otherwise id 0 selects "Family"
        // and id 1 the csRewardPoint string resource, and other ids send nothing.
        switch (this.variant) {
            case 0:
                ActivityHolder activityHolder = (ActivityHolder) obj;
                TaggedCallback taggedCallback = activityHolder.callback;
                if (taggedCallback != null) {
                    DashboardActivity dashboardActivity = (DashboardActivity) taggedCallback.payload;
                    if (i != 0) {
                        int flag = DashboardActivity.DEFAULT_FLAG;
                        if (i == 1) {
                            dashboardActivity.requestType2 = dashboardActivity.getResources().getString(R.string.csRewardPoint);
                            dashboardActivity.sendRequest2();
                            return;
                        } else {
                            dashboardActivity.getClass();
                            return;
                        }
                    }
                    dashboardActivity.requestType2 = "Family";
                    dashboardActivity.sendRequest2();
                    return;
                }
                return;
            default:
                // The id, bundle and clicked view are passed to Navigation.b.
                Navigation.b(i, (Bundle) obj, view);
                return;
        }
    }

    public NavClickListener5(ActivityHolder holder, int id) {
        this.variant = 0;
        this.target = holder;
        this.id = id;
    }
}
