package unnamed;

import android.content.DialogInterface;

import com.jalretix.chasetest.ui.FD.FDCalculatorActivity;

/**
 * Choice handler where values and labels are parallel arrays indexed by the chosen item i.
 */
public final class FdCalculatorChoiceListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final FDCalculatorActivity activity;
    public final String[] values;
    public final String[] labels;

    public FdCalculatorChoiceListener(FDCalculatorActivity activity, String[] values, String[] labels, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.values = values;
        this.labels = labels;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        String[] ar1 = labels;
        FDCalculatorActivity activity = this.activity;
        String[] levels = values;
        // Kind 0 only shows the currency label. Any other kind also stores the tenure value. Both
        // arrays must cover i.
        switch (kind) {
            case 0: {
                String state = levels[i];
                activity.textCurrency.setText(ar1[i]);
                return;
            }
            default: {
                activity.tenure = levels[i];
                activity.edtTenor.setText(ar1[i]);
                return;
            }
        }
    }
}
