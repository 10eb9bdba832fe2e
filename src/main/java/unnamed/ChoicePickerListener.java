package unnamed;

import android.content.DialogInterface;

import com.jalretix.chasetest.ui.FundTransfer.EditBeneficiary.EditBeneficiaryLocalBankFormActivity;

/**
 * Bank and branch pickers of the local-bank edit-beneficiary form. codes and names are parallel
 * arrays indexed by the tapped row: codes[i] is stored, names[i] is shown.
 */
public final class ChoicePickerListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final EditBeneficiaryLocalBankFormActivity activity;
    public final String[] codes;
    public final String[] names;

    public ChoicePickerListener(EditBeneficiaryLocalBankFormActivity activity, String[] codes, String[] names, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.codes = codes;
        this.names = names;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (mode) {
            case 0:
                // A new bank asks the server for its branches, which clears the branch field.
                activity.bankCode = codes[which];
                activity.bankInput.setText(names[which]);
                activity.action = "Branch_List";
                activity.sendRequest();
                return;
            default:
                activity.branch = codes[which];
                activity.branchInput.setText(names[which]);
                return;
        }
    }
}
