package unnamed;

import android.content.DialogInterface;

import com.jalretix.chasetest.ui.PreLogin.ApplyforPayMerchantActivity;

/**
 * Choice dialogs of the pay merchant application: 0 has a business account, 1 merchant type,
 * 2 active MPIN, 3 terms accepted. The code is kept for the request and the label shown.
 */
public final class DropdownItemListener implements DialogInterface.OnClickListener {
    public final ApplyforPayMerchantActivity activity;
    public final String[] codes;
    public final String[] items;
    public final int field;

    public DropdownItemListener(ApplyforPayMerchantActivity activity, String[] codes, String[] items, int field) {
        this.activity = activity;
        this.codes = codes;
        this.items = items;
        this.field = field;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (field) {
            case 0:
                activity.haveBusinessAccount = codes[which];
                activity.haveBusinessAccountInput.setText(items[which]);
                break;
            case 1:
                activity.type = codes[which];
                activity.typeInput.setText(items[which]);
                break;
            case 2:
                activity.activeMpin = codes[which];
                activity.activeMpinInput.setText(items[which]);
                break;
            default:
                activity.termsAccepted = codes[which];
                activity.termsInput.setText(items[which]);
        }
    }
}
