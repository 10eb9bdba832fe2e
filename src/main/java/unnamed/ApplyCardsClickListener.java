/*
 * Click listener for ApplyForCardsActivity whose action picks the response: 0 leaves for the
 * dashboard, and any other value acts like the back button.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.jalretix.chasetest.ui.ApplyNow.ApplyForCardsActivity;
import com.jalretix.chasetest.ui.Dashboard.DashboardActivity;

public final class ApplyCardsClickListener implements View.OnClickListener {
    public final ApplyForCardsActivity activity;
    public final int action;

    @Override
    public final void onClick(View view) {
        int i = this.action;
        ApplyForCardsActivity applyForCardsActivity = this.activity;
        switch (i) {
            case 0:
                Intent intent = new Intent(applyForCardsActivity, DashboardActivity.class);
                intent.putExtra("currentActivity", "Home");
                // With both flags the dashboard starts in a fresh task and
                // pressing back does not return here.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                applyForCardsActivity.startActivity(intent);
                break;
            default:
                // Goes through the activity's own back handling, so any override of onBackPressed
                // there also applies to this click.
                applyForCardsActivity.onBackPressed();
                break;
        }
    }

    /**
     * Both fields are final, so an instance keeps the same activity and action for its whole life.
     */
    public ApplyCardsClickListener(ApplyForCardsActivity applyForCardsActivity, int i) {
        this.action = i;
        this.activity = applyForCardsActivity;
    }
}
