/*
 * Handles the bill screen's clicks by kind: kind 1 opens the credit card payment form on top of
 * the bill, and every other kind closes the bill screen.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.jalretix.chasetest.ui.BillPayments.CreditCard.CreditCardSelfFormActivity;
import com.jalretix.chasetest.ui.PostLoginCards.managecards.view.CreditCardViewBillActivity;

/**
 * The credit card bill's clicks: 0 back, 1 pay the bill (the credit card payment form), 2 done.
 */
public final class BillClickListener implements View.OnClickListener {
    public final CreditCardViewBillActivity activity;
    public final int kind;

    public BillClickListener(CreditCardViewBillActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Kinds 0 and 2, and any other value, reach finish(); only kind 1 keeps the bill screen on
        // the back stack.
        if (kind == 1) {
            activity.startActivity(new Intent(activity, CreditCardSelfFormActivity.class));
        } else {
            activity.finish();
        }
    }
}
