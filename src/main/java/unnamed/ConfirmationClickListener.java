package unnamed;

import android.view.View;

import com.jalretix.chasetest.ui.PostLoginCards.managecards.CardConfirmationActivity;
import com.jalretix.chasetest.ui.PostLoginCards.managecards.CardsMainActivity;

/**
 * The clicks of the card confirmation screen: 0 back, 1 home (the dashboard), 2 edit (back to the
 * form), 3 confirm (asks for the OTP).
 */
public final class ConfirmationClickListener implements View.OnClickListener {
    public final CardConfirmationActivity activity;
    public final int kind;

    public ConfirmationClickListener(CardConfirmationActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 1:
                CardsMainActivity.goHome(activity);
                return;
            case 3:
                activity.generateOtp();
                return;
            default:
                activity.finish();
        }
    }
}
