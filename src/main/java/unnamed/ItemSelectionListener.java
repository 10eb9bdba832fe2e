package unnamed;

import android.content.DialogInterface;

import com.jalretix.chasetest.ui.FundTransfer.FundTransfer.FTSBMBankFormActivity;

/**
 * Currency (mode 0) and beneficiary (mode 1) pickers of the same-bank transfer form. keys and
 * values are parallel arrays indexed by the tapped row: keys[i] is stored, values[i] is shown.
 */
public final class ItemSelectionListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final FTSBMBankFormActivity activity;
    public final String[] keys;
    public final String[] values;

    public ItemSelectionListener(FTSBMBankFormActivity activity, String[] keys, String[] values, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.keys = keys;
        this.values = values;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (mode) {
            case 0:
                activity.currency = keys[which];
                activity.edt_tran_currency.setText(values[which]);
                return;
            default:
                activity.beneficiaryId = keys[which];
                activity.edt_beneficiary.setText(values[which]);
                return;
        }
    }
}
