/*
 * Applies a choice made in a list dialog on the card-to-card load screen. values and labels are
 * parallel arrays indexed by the clicked position. The value is stored on the activity, and the
 * label at the same index is shown in an input.
 */
package unnamed;

import android.content.DialogInterface;

import com.jalretix.chasetest.ui.PostLoginCards.managecards.loadcard.CardToCardLoadActivity;

public final class DialogChoiceListener implements DialogInterface.OnClickListener {
    public final int which;
    public final CardToCardLoadActivity activity;
    public final String[] values;
    public final String[] labels;

    public DialogChoiceListener(CardToCardLoadActivity activity, String[] values, String[] labels, int which) {
        this.which = which;
        this.activity = activity;
        this.values = values;
        this.labels = labels;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // which 0 sets the card status and the source account field; any other value sets the card
        // name and the currency field.
        switch (this.which) {
            case 0: {
                // i must be a valid index into both arrays, so labels needs at least as many
                // entries as values.
                String code = this.values[i];
                CardToCardLoadActivity activity = this.activity;
                activity.cardStatus = code;
                activity.binding.edtSourceAccount.setText(this.labels[i]);
                return;
            }
            default: {
                String name = this.values[i];
                CardToCardLoadActivity activity = this.activity;
                activity.cardName = name;
                activity.binding.edtTranCurrency.setText(this.labels[i]);
                return;
            }
        }
    }
}
