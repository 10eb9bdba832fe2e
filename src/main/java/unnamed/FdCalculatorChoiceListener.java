/*
 * Applies a choice from a list dialog on the FD calculator screen, indexing two parallel arrays of
 * values and labels by the clicked position. Kind 0 only writes the chosen label into the currency
 * field; any other kind stores the value as tenure and shows the label in the tenor field.
 */
package unnamed;

import android.content.DialogInterface;

import com.jalretix.chasetest.ui.FD.FDCalculatorActivity;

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
        FDCalculatorActivity activity = this.activity;
        switch (kind) {
            case 0: {
                String state = values[i];
                activity.textCurrency.setText(labels[i]);
                return;
            }
            default: {
                activity.tenure = values[i];
                activity.edtTenor.setText(labels[i]);
                return;
            }
        }
    }
}
