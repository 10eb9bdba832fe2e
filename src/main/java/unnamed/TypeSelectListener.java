package unnamed;

import android.content.DialogInterface;

import com.jalretix.chasetest.ui.InTheKnow.ForexFormActivity;

/**
 * Picks of the forex deal form's lists, built as (form, values, labels, kind): the value is kept
 * for the request and the label shown. 0 is the currency bought or sold, 1 the transaction type
 * (which decides the beneficiaries offered, so a new type clears the beneficiary), 2 the
 * beneficiary.
 */
public final class TypeSelectListener implements DialogInterface.OnClickListener {
    public final ForexFormActivity activity;
    public final String[] values, labels;
    public final int kind;

    public TypeSelectListener(ForexFormActivity activity, String[] values, String[] labels, int kind) {
        this.activity = activity;
        this.values = values;
        this.labels = labels;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (kind == 0) {
            activity.targetCurrency = values[which];
            activity.currencyInput.setText(labels[which]);
        } else if (kind == 1) {
            activity.tranType = values[which];
            activity.tranTypeInput.setText(labels[which]);
            activity.beneficiaryId = null;
            activity.beneficiaryInput.setText("");
        } else {
            activity.beneficiaryId = values[which];
            activity.beneficiaryInput.setText(labels[which]);
        }
    }
}
