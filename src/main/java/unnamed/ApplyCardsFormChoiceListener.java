/*
 * Handles a pick in a list dialog on the card application form. The chosen index selects a code
 * from values and a display text from labels. Mode 0 stores the code as the activity's branch and
 * shows the label in the branch field, and any other mode does the same for the product code and
 * product field. values and labels must be parallel arrays at least as long as the dialog's item
 * list.
 */
package unnamed;

import android.content.DialogInterface;

import com.jalretix.chasetest.ui.PostLoginCards.managecards.more.apply.ApplyCardsFormActivity;
import com.jalretix.chasetest.ui.Utility.NoMenuEditText;

public final class ApplyCardsFormChoiceListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final ApplyCardsFormActivity activity;
    public final String[] values;
    public final String[] labels;

    public ApplyCardsFormChoiceListener(ApplyCardsFormActivity activity, String[] values, String[] labels, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.values = values;
        this.labels = labels;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        String[] labels = this.labels;
        String[] values = this.values;
        ApplyCardsFormActivity applyCardsFormActivity = this.activity;
        switch (this.mode) {
            case 0: {
                int defaultType = ApplyCardsFormActivity.DEFAULT_TYPE;
                applyCardsFormActivity.getClass();
                // values[i] is stored before labels[i] is read, so a shorter labels array throws
                // after the code has already been set.
                applyCardsFormActivity.branch = values[i];
                applyCardsFormActivity.binding.branchInput.setText(labels[i]);
                return;
            }
            default: {
                int defaultType = ApplyCardsFormActivity.DEFAULT_TYPE;
                applyCardsFormActivity.getClass();
                applyCardsFormActivity.productCode = values[i];
                applyCardsFormActivity.binding.productInput.setText(labels[i]);
                return;
            }
        }
    }
}
