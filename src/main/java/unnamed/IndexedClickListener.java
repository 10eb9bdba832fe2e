package unnamed;

import android.app.Activity;
import android.view.View;

import com.jalretix.chasetest.ui.FundTransfer.FundTransfer.FTInternationalBankFormActivity;
import com.jalretix.chasetest.ui.InTheKnow.ForexFormActivity;
import com.jalretix.chasetest.ui.MoreServices.GoalListActivity;
import com.jalretix.chasetest.ui.MoreServices.StandingOrderFormActivity;
import com.jalretix.chasetest.ui.R;

/**
 * Click listener of several screens, built as (screen, kind): home icons (0, 26) open the
 * dashboard; the upload choice (1) of the international transfer, standing order and forex forms
 * asks for the camera and storage, then offers the upload dialog; the platinum saver's open (1) and
 * view (2) fetch the goal names or the goals. Other kinds go back.
 */
public final class IndexedClickListener implements View.OnClickListener {
    public final Activity activity;
    public final int kind;

    public IndexedClickListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
            case 26:
                ActivityClickListener.openHome(activity);
                return;
            case 1:
                if (activity instanceof FTInternationalBankFormActivity) {
                    FTInternationalBankFormActivity form = (FTInternationalBankFormActivity) activity;
                    if (FTInternationalBankFormActivity.checkAndRequestPermissions(form)) {
                        form.showCameraDialog();
                    }
                    return;
                }
                // more: the standing order and forex forms' upload choice, the saver's "open"
                if (activity instanceof StandingOrderFormActivity) {
                    if (StandingOrderFormActivity.ensurePermissions((StandingOrderFormActivity) activity)) {
                        ((StandingOrderFormActivity) activity).showCameraDialog();
                    }
                    return;
                }
                if (activity instanceof ForexFormActivity) {
                    if (ForexFormActivity.requestPermissionsIfNeeded((ForexFormActivity) activity)) {
                        ((ForexFormActivity) activity).showCameraDialog();
                    }
                    return;
                }
                if (activity instanceof GoalListActivity) {
                    ((GoalListActivity) activity).serviceCode = activity.getString(R.string.create_goal);
                    ((GoalListActivity) activity).fetchGoalList();
                    return;
                }
                activity.onBackPressed();
                return;
            case 2:
                // more: the saver's "view"
                if (activity instanceof GoalListActivity) {
                    ((GoalListActivity) activity).serviceCode = activity.getString(R.string.view_goal);
                    ((GoalListActivity) activity).fetchGoalList();
                    return;
                }
                activity.onBackPressed();
                return;
            default:
                activity.onBackPressed();
        }
    }
}
