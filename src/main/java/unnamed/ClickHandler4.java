package unnamed;

import android.content.Intent;

import com.jalretix.chasetest.ui.ApplyNow.ApplyForCardsActivity;
import com.jalretix.chasetest.ui.MPESA.MPesaOtherActivity;
import com.jalretix.chasetest.ui.MPESA.MPESAActivity;
import com.jalretix.chasetest.ui.MPESA.MPesaSelfActivity;
import com.jalretix.chasetest.ui.PostLoginCards.PostLoginCreditCardListActivity;
import com.jalretix.chasetest.ui.PostLoginCards.PostLoginDebitCardListActivity;
import com.jalretix.chasetest.ui.PostLoginCards.PostLoginPrepaidCardListActivity;

/**
 * Row taps of the menu screens, built as (screen, kind); kind names the screen.
 */
public final class ClickHandler4 implements ItemClickListener {
    public final Object target;
    public final int kind;

    public ClickHandler4(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onItemClick(int position) {
        switch (kind) {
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
