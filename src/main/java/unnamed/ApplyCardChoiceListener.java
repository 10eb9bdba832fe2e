/*
 * Applies a choice from a list dialog on the card application screen: the clicked index picks a
 * value and a label from two parallel arrays, the value is stored on the activity and the label is
 * shown in a text field. Kind 0 sets cardNumber and the product field; any other kind sets
 * cardType and the branch field.
 */
package unnamed;

import android.content.DialogInterface;

import com.jalretix.chasetest.ui.PostLoginCards.managecards.apply.ApplyCardActivity;
import com.jalretix.chasetest.ui.Utility.NoMenuEditText;

public final class ApplyCardChoiceListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final ApplyCardActivity activity;
    /**
     * Both arrays must be at least as long as the dialog list, or the index lookup throws.
     */
    public final String[] values;
    public final String[] labels;

    public ApplyCardChoiceListener(ApplyCardActivity activity, String[] values, String[] labels, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.values = values;
        this.labels = labels;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        ApplyCardActivity activity = this.activity;
        switch (kind) {
            case 0: {
                String state = values[i];
                activity.cardNumber = state;
                activity.binding.edtSelectProduct.setText(labels[i]);
                return;
            }
            default: {
                String list = values[i];
                activity.cardType = list;
                activity.binding.edtSelectBranch.setText(labels[i]);
                return;
            }
        }
    }
}
