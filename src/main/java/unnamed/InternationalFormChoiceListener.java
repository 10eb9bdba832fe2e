/*
 * Applies a choice from a list dialog on the international beneficiary edit screen by indexing
 * parallel value and label arrays with the clicked position. Kind 0 stores the value as
 * countryCode and shows the label in the country field; any other kind only shows the label in the
 * currency field.
 */
package unnamed;

import android.content.DialogInterface;

import com.jalretix.chasetest.ui.FundTransfer.EditBeneficiary.EditBeneficiaryInternationalFormActivity;

public final class InternationalFormChoiceListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final EditBeneficiaryInternationalFormActivity activity;
    public final String[] values;
    public final String[] labels;

    public InternationalFormChoiceListener(EditBeneficiaryInternationalFormActivity activity, String[] values, String[] labels, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.values = values;
        this.labels = labels;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        EditBeneficiaryInternationalFormActivity activity = this.activity;
        switch (kind) {
            case 0: {
                // countryCode keeps the value while the field shows the label, so the two can
                // differ.
                activity.countryCode = values[i];
                activity.countryInput.setText(labels[i]);
                return;
            }
            default: {
                String state = values[i];
                activity.currencyInput.setText(labels[i]);
                return;
            }
        }
    }
}
