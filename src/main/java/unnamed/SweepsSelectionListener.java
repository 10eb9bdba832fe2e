/*
 * Applies a choice from a single-choice dialog to the sweeps form. The clicked index picks a code
 * from values, stored in an activity field, and the matching text from labels, shown in the
 * related field. selector chooses the target: 0 destination account, 1 time of day, 2 transfer
 * mode, 3 currency, any other value the execute-every schedule. values and labels must be parallel
 * arrays at least as long as the dialog's item list, or indexing throws
 * ArrayIndexOutOfBoundsException.
 */
package unnamed;

import android.content.DialogInterface;

import com.jalretix.chasetest.ui.MoreServices.SweepsFormActivity;

public final class SweepsSelectionListener implements DialogInterface.OnClickListener {
    public final SweepsFormActivity activity;
    public final String[] labels;
    public final int selector;
    public final String[] values;

    public SweepsSelectionListener(SweepsFormActivity sweepsFormActivity, String[] valueArray, String[] labelArray, int i) {
        this.selector = i;
        this.activity = sweepsFormActivity;
        this.values = valueArray;
        this.labels = labelArray;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.selector) {
            case 0:
                String[] values = this.values;
                String value = values[which];
                SweepsFormActivity formActivity = this.activity;
                formActivity.selectedToAccount = value;
                // The account label is written to both beneficiaryField and toAccountField.
                formActivity.beneficiaryField.setText(this.labels[which]);
                formActivity.toAccountField.setText(this.labels[which]);
                return;
            case 1:
                String[] values2 = this.values;
                String value2 = values2[which];
                SweepsFormActivity formActivity2 = this.activity;
                formActivity2.timeOfDay = value2;
                formActivity2.timeOfDayField.setText(this.labels[which]);
                return;
            case 2:
                String[] values3 = this.values;
                String value3 = values3[which];
                SweepsFormActivity formActivity3 = this.activity;
                formActivity3.transferMode = value3;
                formActivity3.utilityPaymentField.setText(this.labels[which]);
                // Changing the transfer mode clears only the currency field's text.
                // transferCurrency keeps whatever value it held before.
                formActivity3.currencyField.setText("");
                return;
            case 3:
                String[] values4 = this.values;
                String value4 = values4[which];
                SweepsFormActivity formActivity4 = this.activity;
                formActivity4.transferCurrency = value4;
                formActivity4.currencyField.setText(this.labels[which]);
                return;
            default:
                String[] values5 = this.values;
                String value5 = values5[which];
                SweepsFormActivity formActivity5 = this.activity;
                formActivity5.executeEvery = value5;
                formActivity5.executeField.setText(this.labels[which]);
                return;
        }
    }
}
