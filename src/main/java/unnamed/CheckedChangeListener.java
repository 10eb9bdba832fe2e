package unnamed;

import android.view.View;
import android.widget.RadioGroup;

import com.jalretix.chasetest.ui.MoreServices.othercards.OtherCardsFromMpesaActivity;

/**
 * The self/other choice of the M-PESA card load form (kind 1): another number shows the mobile
 * number field, the customer's own number (sent from the session) hides it.
 */
public final class CheckedChangeListener implements RadioGroup.OnCheckedChangeListener {
    public final OtherCardsFromMpesaActivity activity;
    public final int kind;

    public CheckedChangeListener(OtherCardsFromMpesaActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        int visibility = activity.binding.rbOther.isChecked() ? View.VISIBLE : View.GONE;
        activity.binding.txvMobileNumberLabel.setVisibility(visibility);
        activity.binding.edtMobileNumber.setVisibility(visibility);
    }
}
