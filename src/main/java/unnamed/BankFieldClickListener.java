package unnamed;

import android.app.Activity;
import android.view.View;

import com.jalretix.chasetest.ui.FundTransfer.AddBeneficiary.AddBeneficiaryTTActivity;
import com.jalretix.chasetest.ui.FundTransfer.EditBeneficiary.EditInternationalTTFormActivity;
import com.jalretix.chasetest.ui.Utility.NoMenuEditText;

/**
 * Dropdown rows of the international (TT) beneficiary forms: opens the search sheet of the
 * server's bank list (mode 0, "bankDDList") or country list (mode 1, "COUNTRYDD") for the row.
 */
public final class BankFieldClickListener implements View.OnClickListener {
    public final Activity activity;
    public final NoMenuEditText field;
    public final int mode;

    public BankFieldClickListener(Activity activity, NoMenuEditText field, int mode) {
        this.activity = activity;
        this.field = field;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        String list = mode == 0 ? "bankDDList" : "COUNTRYDD";
        if (activity instanceof AddBeneficiaryTTActivity) {
            ((AddBeneficiaryTTActivity) activity).showBankSearchDialog(field, list);
        } else {
            ((EditInternationalTTFormActivity) activity).showBankListDialog(field, list);
        }
    }
}
