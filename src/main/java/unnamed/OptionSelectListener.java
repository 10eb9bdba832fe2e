package unnamed;

import android.content.DialogInterface;

import com.jalretix.chasetest.ui.FundTransfer.InternationalRT.transfer.FTInternationalRTBankFormActivity;

/**
 * Pickers of the International RT transfer form: 0 purpose, 1 who pays the fee, 2 source of
 * funds. codes and names are parallel arrays indexed by the tapped row: codes[i] is sent,
 * names[i] is shown.
 */
public final class OptionSelectListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final FTInternationalRTBankFormActivity activity;
    public final String[] codes;
    public final String[] names;

    public OptionSelectListener(FTInternationalRTBankFormActivity activity, String[] codes, String[] names, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.codes = codes;
        this.names = names;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (mode) {
            case 0:
                activity.purposeCode = codes[which];
                activity.purposeEdit.setText(names[which]);
                return;
            case 1:
                activity.chargeToPay = codes[which];
                activity.transactionFeeEdit.setText(names[which]);
                return;
            default:
                activity.sourceOfIncome = codes[which];
                activity.sourceFundsEdit.setText(names[which]);
                return;
        }
    }
}
