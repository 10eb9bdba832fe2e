/*
 * Handles a tap on a dialog list item by copying the chosen row into whichever screen the mode
 * selects; the row is read at the tapped index from three parallel arrays. Mode 0 fills a
 * beneficiary on an international edit screen. Mode 1 fills a beneficiary on the transfer form,
 * then either warns about an outdated entry or sends a request. Any other mode stores a source
 * card on the other-cards screen. The activity passed in must be the class its mode expects, or
 * the casts in onClick throw ClassCastException.
 */
package unnamed;

import android.content.DialogInterface;

import com.jalretix.chasetest.ui.FundTransfer.EditBeneficiary.EditInternationalTTActivity;
import com.jalretix.chasetest.ui.FundTransfer.FundTransfer.FTInternationalTTBankFormActivity;
import com.jalretix.chasetest.ui.MoreServices.othercards.OtherCardsFromCardActivity;
import com.jalretix.chasetest.ui.R;
import com.jalretix.chasetest.ui.Utility.BaseActivity;
import com.jalretix.chasetest.ui.Utility.NoMenuEditText;

public final class DialogChoiceListener4 implements DialogInterface.OnClickListener {
    public final BaseActivity activity;
    /**
     * values, labels and ids are parallel: entry i of each describes the same list row, so all
     * three need at least as many entries as the dialog shows items.
     */
    public final String[] ids;
    public final String[] labels;
    public final int mode;
    public final String[] values;

    /**
     * The mode is fixed here and decides both which activity class onClick casts to and what each
     * array means for that screen.
     */
    public DialogChoiceListener4(BaseActivity baseActivity, String[] values, String[] labels, String[] ids, int mode) {
        this.mode = mode;
        this.activity = baseActivity;
        this.values = values;
        this.labels = labels;
        this.ids = ids;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.mode) {
            case 0:
                ((EditInternationalTTActivity) this.activity).beneficiaryId = this.values[i];
                ((EditInternationalTTActivity) this.activity).beneficiaryInput.setText(this.labels[i]);
                ((EditInternationalTTActivity) this.activity).beneficiaryName = this.ids[i];
                return;
            // Both branches store labels[i] as beneficiaryId and values[i] as beneficiaryCode;
            // only the non-outdated branch goes on to fill the currency and beneficiary fields and
            // call the server.
            case 1:
                // "NA" marks an outdated beneficiary that has to be edited first
                if (this.values[i].equalsIgnoreCase("NA")) {
                    ((FTInternationalTTBankFormActivity) this.activity).beneficiaryId = this.labels[i];
                    FTInternationalTTBankFormActivity formActivity = (FTInternationalTTBankFormActivity) this.activity;
                    formActivity.beneficiaryCode = this.values[i];
                    String string = formActivity.getResources().getString(R.string.outdated_benf_message);
                    // Falls back to the server-timeout text so the dialog never shows an empty
                    // message when the outdated-beneficiary string resource is blank.
                    if (string.isEmpty()) {
                        string = ((FTInternationalTTBankFormActivity) this.activity).getResources().getString(R.string.SERVER_TIMEOUT);
                    }
                    // The purpose field and prefix are cleared after the warning is shown, so no
                    // purpose from an earlier selection remains while the user is sent to edit the
                    // outdated entry.
                    new CustomDialog((FTInternationalTTBankFormActivity) this.activity, string, ((FTInternationalTTBankFormActivity) this.activity).getResources().getString(R.string.outdated_benf), ((FTInternationalTTBankFormActivity) this.activity).getResources().getString(R.string.edit), AppUtils.DIALOG_TAG, (FTInternationalTTBankFormActivity) this.activity).show();
                    ((FTInternationalTTBankFormActivity) this.activity).binding.purposeField.setText("");
                    ((FTInternationalTTBankFormActivity) this.activity).purposePrefix = "";
                    return;
                }
                ((FTInternationalTTBankFormActivity) this.activity).beneficiaryId = this.labels[i];
                ((FTInternationalTTBankFormActivity) this.activity).beneficiaryCode = this.values[i];
                ((FTInternationalTTBankFormActivity) this.activity).binding.currencyField.setText(this.values[i]);
                ((FTInternationalTTBankFormActivity) this.activity).binding.beneficiaryField.setText(this.ids[i]);
                ((FTInternationalTTBankFormActivity) this.activity).binding.purposeField.setText("");
                ((FTInternationalTTBankFormActivity) this.activity).purposePrefix = "";
                ((FTInternationalTTBankFormActivity) this.activity).pendingAction = ServiceNames.transferEndpoints[2];
                ((FTInternationalTTBankFormActivity) this.activity).sendRequest();
                return;
            // Reached for every mode other than 0 and 1. sourceCard joins value and label with a
            // dash, so value "1234" and label "VISA" give "1234-VISA". The card input shows ids[i]
            // instead.
            default:
                ((OtherCardsFromCardActivity) this.activity).sourceCard = this.values[i] + "-" + this.labels[i];
                ((NoMenuEditText) ((OtherCardsFromCardActivity) this.activity).binding.cardInput).setText(this.ids[i]);
                return;
        }
    }
}
