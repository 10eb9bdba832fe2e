package unnamed;

import android.content.DialogInterface;

import com.jalretix.chasetest.ui.FundTransfer.AddBeneficiary.AddBeneficiaryLocalBankActivity;

/**
 * Bank and branch pickers of the local-bank add-beneficiary form. keys and values are parallel
 * arrays indexed by the tapped row: keys[i] is stored, values[i] is shown.
 */
public final class DialogItemClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final AddBeneficiaryLocalBankActivity activity;
    public final String[] keys;
    public final String[] values;

    public DialogItemClickListener(AddBeneficiaryLocalBankActivity activity, String[] keys, String[] values, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.keys = keys;
        this.values = values;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (mode) {
            case 0:
                // A new bank asks the server for its branches, which clears the branch field.
                activity.selectedBankCode = keys[which];
                activity.bankEdit.setText(values[which]);
                activity.requestType = "Branch_List";
                activity.sendRequest();
                return;
            default:
                activity.selectedBranchName = keys[which];
                activity.branchEdit.setText(values[which]);
                return;
        }
    }
}
