package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.jalretix.chasetest.ui.ApplyNow.ApplyForCardsActivity;
import com.jalretix.chasetest.ui.MPESA.MPesaOtherActivity;
import com.jalretix.chasetest.ui.MPESA.MPESAActivity;
import com.jalretix.chasetest.ui.MPESA.MPesaSelfActivity;
import com.jalretix.chasetest.ui.PostLoginCards.PostLoginCreditCardListActivity;
import com.jalretix.chasetest.ui.PostLoginCards.PostLoginDebitCardListActivity;
import com.jalretix.chasetest.ui.PostLoginCards.PostLoginPrepaidCardListActivity;

/**
 * Row-tap handler that RecyclerTouchListener calls for the menu screens. The variant names the
 * host screen and the position is the row of that screen's menu, in the order the screen adds
 * its rows.
 */
public final class ClickHandler4 implements ItemClickListener {
    public final int variant;
    public final Activity target;

    public ClickHandler4(Activity target, int variant) {
        this.target = target;
        this.variant = variant;
    }

    @Override
    public final void onItemClick(int position) {
        switch (variant) {
            case 5: {
                // Apply for cards: debit, prepaid, credit, in the menu's order.
                ApplyForCardsActivity activity = (ApplyForCardsActivity) target;
                if (position == 0) {
                    activity.startActivity(new Intent(activity, PostLoginDebitCardListActivity.class));
                } else if (position == 1) {
                    activity.startActivity(new Intent(activity, PostLoginPrepaidCardListActivity.class));
                } else if (position == 2) {
                    activity.startActivity(new Intent(activity, PostLoginCreditCardListActivity.class));
                }
                return;
            }
            case 23: {
                // Send to M-PESA: to self, to another number.
                MPESAActivity activity = (MPESAActivity) target;
                if (position == 0) {
                    activity.startActivity(new Intent(activity, MPesaSelfActivity.class));
                } else if (position == 1) {
                    activity.startActivity(new Intent(activity, MPesaOtherActivity.class));
                }
                return;
            }
        }
    }
}
