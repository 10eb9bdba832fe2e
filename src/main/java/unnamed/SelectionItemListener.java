package unnamed;

import android.content.DialogInterface;

import com.jalretix.chasetest.ui.ApplyNow.ApplyforMobileToBankActivity;

/**
 * A pick in one of the mobile-to-bank form's choice dialogs: shows items[which] in the field and
 * keeps values[which] for the request. kind 0 business account, 1 business type, 2 active MPIN,
 * 3 terms.
 */
public final class SelectionItemListener implements DialogInterface.OnClickListener {
    public final ApplyforMobileToBankActivity activity;
    public final String[] items;
    public final String[] values;
    public final int kind;

    public SelectionItemListener(ApplyforMobileToBankActivity activity, String[] items, String[] values, int kind) {
        this.activity = activity;
        this.items = items;
        this.values = values;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (kind == 0) {
            activity.haveBusinessAccount = values[which];
            activity.haveBusinessAccountEdit.setText(items[which]);
        } else if (kind == 1) {
            activity.businessType = values[which];
            activity.typeEdit.setText(items[which]);
        } else if (kind == 2) {
            activity.activeMpin = values[which];
            activity.activeMpinEdit.setText(items[which]);
        } else {
            activity.termsAccepted = values[which];
            activity.termsConditionsEdit.setText(items[which]);
        }
    }
}
