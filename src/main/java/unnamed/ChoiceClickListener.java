/*
 * Handles a tap on an item of a choice dialog in the international bank transfer form. The tapped
 * index reads both arrays: the code from values is stored on the activity, and the text from
 * labels is shown in a field. mode picks whether that pair is the beneficiary, the purpose or the
 * currency.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;

import com.jalretix.chasetest.ui.FundTransfer.FundTransfer.FTInternationalBankFormActivity;

public final class ChoiceClickListener implements DialogInterface.OnClickListener {
    // Selects which form field the chosen item is written to.
    public final int mode;
    public final FTInternationalBankFormActivity activity;
    /**
     * Read at the tapped position together with labels, so both arrays must be at least as long as
     * the dialog's item list.
     */
    public final String[] values;
    public final String[] labels;

    public ChoiceClickListener(FTInternationalBankFormActivity activity, String[] strArr, String[] strArr2, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.values = strArr;
        this.labels = strArr2;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.mode) {
            case 0:
                String str = this.values[which];
                FTInternationalBankFormActivity actStroe = this.activity;
                actStroe.beneficiaryId = str;
                actStroe.beneficiaryEdit.setText(this.labels[which]);
                return;
            case 1:
                String str2 = this.values[which];
                FTInternationalBankFormActivity actStroe2 = this.activity;
                actStroe2.purposeCode = str2;
                actStroe2.purposeEdit.setText(this.labels[which]);
                return;
            // Every mode other than 0 and 1 falls here and sets the currency.
            default:
                String str3 = this.values[which];
                FTInternationalBankFormActivity actStroe3 = this.activity;
                actStroe3.currencyName = str3;
                actStroe3.currencyEdit.setText(this.labels[which]);
                // The upload radio is unchecked before it is hidden, so no hidden choice stays
                // selected.
                actStroe3.uploadRadio.setChecked(false);
                actStroe3.crossImage.setVisibility(View.GONE);
                actStroe3.uploadRadio.setVisibility(View.GONE);
                return;
        }
    }
}
