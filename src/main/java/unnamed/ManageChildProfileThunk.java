/*
 * No-argument callback that forwards stored profile-toggle arguments to one of two
 * ManageChildProfileKt functions. The constructor that takes ProfileAttributesChild first sets
 * kind 1, which leads to onToggleItemClicked. The constructor that takes the boolean first sets
 * kind 0, which leads to handleChildToggle. Both constructors fill the same fields, and invoke
 * recovers the attribute type from kind.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import com.solravia.parentmodule.Model.settingsModel.Attributes;
import com.solravia.parentmodule.Model.settingsModel.ProfileAttributesChild;
import com.solravia.parentmodule.Utils.viewModel;
import com.solravia.parentmodule.View.settingsView.ManageChildProfileKt;

public final class ManageChildProfileThunk implements NoArgSupplier
{
    // Selects which of the two callbacks invoke() runs
    public final int kind;
    /**
     * Holds an Attributes for kind 0 or a ProfileAttributesChild for kind 1, and is cast back to
     * match.
     */
    public final Object attributes;
    public final viewModel viewModel;
    public final String childName;
    public final boolean isEnabled;
    public final Function1 onDone;
    public final MutableState state;

    public ManageChildProfileThunk(ProfileAttributesChild attributes, viewModel viewModel, String childName, boolean isEnabled, Function1 onDone, MutableState state) {
        this.kind = 1;
        this.attributes = attributes;
        this.viewModel = viewModel;
        this.childName = childName;
        this.isEnabled = isEnabled;
        this.onDone = onDone;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Argument order differs from the other branch here, with the enabled flag passed
                // first.
                return ManageChildProfileKt.handleChildToggle(this.isEnabled, (Attributes) this.attributes, this.viewModel, this.childName, this.onDone, this.state);
            default:
                return ManageChildProfileKt.onToggleItemClicked((ProfileAttributesChild) this.attributes, this.viewModel, this.childName, this.isEnabled, this.onDone, this.state);
        }
    }

    public ManageChildProfileThunk(boolean isEnabled, Attributes attributes, viewModel viewModel, String childName, Function1 onDone, MutableState state) {
        this.kind = 0;
        this.isEnabled = isEnabled;
        this.attributes = attributes;
        this.viewModel = viewModel;
        this.childName = childName;
        this.onDone = onDone;
        this.state = state;
    }
}
