/*
 * Applies a dialog choice to the CreateGoal screen: `which` indexes both arrays, the value going
 * to a goal field and the label to an input. Kind 0 sets goalName and the tenure input; any other
 * kind sets currencyCode and the currency input.
 */
package unnamed;

import android.content.DialogInterface;

import com.jalretix.chasetest.ui.MoreServices.CreateGoal;

public final class CreateGoalChoiceListener implements DialogInterface.OnClickListener {

    public final String[] values;
    public final String[] labels;
    public final CreateGoal goal;
    public final int kind;

    public CreateGoalChoiceListener(CreateGoal g, String[] v, String[] l, int kind) {
        this.kind = kind;
        goal = g;
        values = v;
        labels = l;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0: {
                // Both arrays must be longer than `which`, since the same index reads each of
                // them.
                String desc = values[which];
                goal.goalName = desc;
                goal.tenureInput.setText(labels[which]);
                break;
            }
            default: {
                String desc = values[which];
                goal.currencyCode = desc;
                goal.currencyInput.setText(labels[which]);
                break;
            }
        }
    }
}
