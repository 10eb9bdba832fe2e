/*
 * Handles clicks on the credit card info screen, with kind, fixed at construction, choosing one of
 * three actions. Kind 0 goes to the dashboard home tab, and kind 1 acts like back. Any other kind
 * hides the keyboard and then opens the dashboard or the cards screen, depending on a stored
 * session flag. Each navigation target is started as a fresh task that clears the info screen from
 * the stack.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.jalretix.chasetest.ui.Dashboard.DashboardActivity;
import com.jalretix.chasetest.ui.PostLoginCards.managecards.CardsMainActivity;
import com.jalretix.chasetest.ui.PostLoginCards.managecards.more.CreditCardInfoActivity;

public final class CreditCardInfoClickListener implements View.OnClickListener {
    public final CreditCardInfoActivity activity;
    public final int kind;

    public CreditCardInfoClickListener(CreditCardInfoActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        CreditCardInfoActivity activity = this.activity;
        switch (kind) {
            case 0: {
                int defaultCode = CreditCardInfoActivity.DEFAULT_CODE;
                activity.getClass();
                Intent intent = new Intent(activity, DashboardActivity.class);
                intent.putExtra("currentActivity", "Home");
                // With both flags the started screen replaces the whole task,
                // and back does not return here.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                activity.startActivity(intent);
                return;
            }
            case 1: {
                int defaultCode = CreditCardInfoActivity.DEFAULT_CODE;
                // Behaves the same as pressing the system back key on the activity.
                activity.onBackPressed();
                return;
            }
            default: {
                int defaultCode = CreditCardInfoActivity.DEFAULT_CODE;
                activity.getClass();
                // The keyboard is hidden before navigating so it does not stay open over the next
                // screen.
                AppUtils.hideKeyboard(activity);
                // Cards shown on the dashboard go home; otherwise open the cards screen.
                if (SessionStorage.getValue(activity, "cardsONMobile").equalsIgnoreCase("Y")) {
                    Intent intent = new Intent(activity, DashboardActivity.class);
                    // The card type saved in the "Mfukoni" preferences is passed along, or an
                    // empty string when none is stored.
                    intent.putExtra("selectedType", activity.getSharedPreferences("Mfukoni", Context.MODE_PRIVATE).getString("cardType", ""));
                    intent.putExtra("currentActivity", "Home");
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    activity.startActivity(intent);
                    return;
                }
                // Reached only when the flag is not Y; the cards screen gets the same selectedType
                // extra but no currentActivity extra.
                Intent intent = new Intent(activity, CardsMainActivity.class);
                intent.putExtra("selectedType", activity.getSharedPreferences("Mfukoni", Context.MODE_PRIVATE).getString("cardType", ""));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                activity.startActivity(intent);
                return;
            }
        }
    }
}
