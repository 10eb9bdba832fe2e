package unnamed;

import android.content.DialogInterface;

import com.jalretix.chasetest.ui.FundTransfer.FundTransfer.FTLocalBankFormActivity;

/**
 * Pickers of the local-bank (EFT/RTGS) transfer form: 0 currency, 1 beneficiary, 2 purpose,
 * 3 transfer type. ids and items are parallel arrays indexed by the tapped row: ids[i] is stored,
 * items[i] is shown.
 */
public final class PickerItemListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final FTLocalBankFormActivity activity;
    public final String[] ids;
    public final String[] items;

    public PickerItemListener(FTLocalBankFormActivity activity, String[] ids, String[] items, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.ids = ids;
        this.items = items;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (mode) {
            case 0:
                activity.currencyName = ids[which];
                activity.currencyField.setText(items[which]);
                return;
            case 1:
                activity.beneficiaryId = ids[which];
                activity.beneficiaryField.setText(items[which]);
                return;
            case 2:
                activity.purposeCode = ids[which];
                activity.purposeField.setText(items[which]);
                return;
            default:
                // The single-choice list stays open until a row is chosen. eftFlag ("Y" for EFT)
                // picks the currency list and whether a purpose is required.
                activity.eftFlag = ids[which];
                activity.checkedItem = which;
                activity.tranTypeField.setText(items[which]);
                dialog.dismiss();
                return;
        }
    }
}
