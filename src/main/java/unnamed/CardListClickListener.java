/*
 * Click handler for the prepaid card list screen. Kind 0 opens DashboardActivity with
 * currentActivity set to Home as a fresh task. Any other kind acts like the back button.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.jalretix.chasetest.ui.Dashboard.DashboardActivity;
import com.jalretix.chasetest.ui.PostLoginCards.PostLoginPrepaidCardListActivity;

public final class CardListClickListener implements View.OnClickListener
{
    public final int kind;

    public final PostLoginPrepaidCardListActivity activity;

    public CardListClickListener(final PostLoginPrepaidCardListActivity activity, final int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.kind) {
            default: {
                this.activity.onBackPressed();
                break;
            }
            case 0: {
                final Intent intent = new Intent((Context)this.activity, (Class)DashboardActivity.class);
                intent.putExtra("currentActivity", "Home");
                // With NEW_TASK, CLEAR_TASK empties the existing task first, so pressing back on
                // the dashboard cannot return to the card list.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                ((Context)this.activity).startActivity(intent);
                break;
            }
        }
    }
}
