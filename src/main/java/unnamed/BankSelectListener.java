/*
 * Handles a pick in one of two list dialogs on the transfer form: selector 0 fills the purpose
 * field, and any other value fills the charge type field. In both cases values and labels are
 * parallel arrays: the tapped index stores the code from values and shows the text at the same
 * index of labels.
 */
package unnamed;

import android.content.DialogInterface;

import com.jalretix.chasetest.ui.FundTransfer.FundTransfer.FTInternationalTTBankFormActivity;

public final class BankSelectListener implements DialogInterface.OnClickListener {
    public final int selector;

    public final FTInternationalTTBankFormActivity activity;
    public final String[] values;
    public final String[] labels;

    public BankSelectListener(FTInternationalTTBankFormActivity activity, String[] values, String[] labels, int selector) {
        this.selector = selector;
        this.activity = activity;
        this.values = values;
        this.labels = labels;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch(selector) {
            case 0:
                // The index which must be valid in both arrays, otherwise
                // ArrayIndexOutOfBoundsException is thrown.
                String value = values[which];
                activity.purposePrefix = value;
                activity.binding.purposeField.setText(labels[which]);
                break;
            default:
                value = values[which];
                activity.chargeType = value;
                activity.binding.chargeTypeField.setText(labels[which]);
        }
    }
}
