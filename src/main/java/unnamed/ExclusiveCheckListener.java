/*
 * Makes four map filter checkboxes (atm, branch, agent and all) behave like a radio group. Each
 * box gets a listener whose kind names the box it belongs to, and checking that box clears the
 * other three. Unchecking a box changes nothing, so all four can end up unchecked.
 */
package unnamed;

import android.widget.CompoundButton;

import com.jalretix.chasetest.ui.Utility.MfukoniMapsActivity;

public final class ExclusiveCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final MfukoniMapsActivity activity;

    // Checking one filter box unchecks the other three
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        MfukoniMapsActivity context;
        // Kind 0 clears branch, agent and all; kind 1 clears atm, agent and all; kind 2 clears
        // atm, branch and all; any other kind clears atm, branch and agent.
        switch(this.kind) {
            case 0:
                if (isChecked) {
                    context = this.activity;
                    // Each setChecked(false) fires that box's own listener with isChecked false,
                    // which returns without action, so the updates do not cascade.
                    context.branchChkBox.setChecked(false);
                    context.agentChkBox.setChecked(false);
                    context.allChkBox.setChecked(false);
                } else {
                    break;
                }
                break;
            case 1:
                if (isChecked) {
                    context = this.activity;
                    context.atmChkBox.setChecked(false);
                    context.agentChkBox.setChecked(false);
                    context.allChkBox.setChecked(false);
                }
                break;
            case 2:
                if (isChecked) {
                    context = this.activity;
                    context.atmChkBox.setChecked(false);
                    context.branchChkBox.setChecked(false);
                    context.allChkBox.setChecked(false);
                }
                break;
            default:
                if (isChecked) {
                    context = this.activity;
                    context.atmChkBox.setChecked(false);
                    context.branchChkBox.setChecked(false);
                    context.agentChkBox.setChecked(false);
                }
        }
    }

    public ExclusiveCheckListener(MfukoniMapsActivity activity, int kind) {
        super();
        this.kind = kind;
        this.activity = activity;
    }
}
