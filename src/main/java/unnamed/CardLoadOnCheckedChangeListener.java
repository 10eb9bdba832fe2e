/*
 * Keeps the M-PESA to card form's mobile field in step with the self/other radio group. It ignores
 * the group and id it is given and reads mobileRadio directly, so every check change is handled
 * the same way.
 */
package unnamed;

import android.widget.RadioGroup;

import com.jalretix.chasetest.ui.PostLoginCards.managecards.loadcard.CardLoadMpesaActivity;

/** The M-PESA to card form's choice: the customer's own number, or another one to type. */
public final class CardLoadOnCheckedChangeListener implements RadioGroup.OnCheckedChangeListener {
    public final CardLoadMpesaActivity activity;
    public final int kind;

    public CardLoadOnCheckedChangeListener(CardLoadMpesaActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        boolean other = activity.binding.mobileRadio.isChecked();
        activity.binding.mobileField.setEnabled(other);
        // Choosing the customer's own number also clears the field, so no earlier number is left
        // in the disabled field.
        if (!other) {
            activity.binding.mobileField.setText("");
        }
    }
}
