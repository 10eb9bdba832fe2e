/*
 * Captures the arguments of one composable control and, when invoked with a Composer and a boxed
 * int, passes them to the render function chosen by kind. The shared fields change type with kind.
 * model holds a List for kind 0, a NoArgSupplier for kind 1 and a view model for the rest. value
 * holds a String, an Attributes or a ProfileAttributesChild. Each constructor fixes which layout
 * the fields follow, so the casts in invoke only succeed for the kind that constructor set up.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.solravia.mdbcommon.customComponents.CardsKt;
import com.solravia.mdbcommon.customComponents.CustomTextFieldKt;
import com.solravia.parentmodule.Model.settingsModel.Attributes;
import com.solravia.parentmodule.Model.settingsModel.ProfileAttributesChild;
import com.solravia.parentmodule.Utils.viewModel;
import com.solravia.parentmodule.View.settingsView.ManageChildProfileKt;

import java.util.List;

public final class ComposableLambdaHolder2 implements BinaryFunction {
    public final int kind;
    public final String text;
    public final Object value;
    public final Object model;
    public final boolean enabled;
    public final FunctionDelegate onAction;
    public final int modifierFlags;

    /**
     * Meant for kinds 2 and up: kind 2 needs value to be an Attributes, and any higher kind needs
     * a ProfileAttributesChild. Passing kind 0 or 1 here puts a view model where invoke casts to a
     * List or NoArgSupplier, which throws ClassCastException.
     */
    public ComposableLambdaHolder2(String text, Object value, viewModel model, boolean enabled, jb0 onAction, int modifierFlags, int kind) {
        this.kind = kind;
        this.text = text;
        this.value = value;
        this.model = model;
        this.enabled = enabled;
        this.onAction = onAction;
        this.modifierFlags = modifierFlags;
    }

    /**
     * Fixes kind 0: the list goes into model and the selected text into value, for the card list.
     */
    public ComposableLambdaHolder2(String text, List items, jb0 onAction, boolean enabled, String value, int modifierFlags) {
        this.kind = 0;
        this.text = text;
        this.model = items;
        this.onAction = onAction;
        this.enabled = enabled;
        this.value = value;
        this.modifierFlags = modifierFlags;
    }

    /**
     * Fixes kind 1: the first supplier is kept in model and the second in onAction.
     */
    public ComposableLambdaHolder2(String text, String value, NoArgSupplier onValue, NoArgSupplier onAction, boolean enabled, int modifierFlags) {
        this.kind = 1;
        this.text = text;
        this.value = value;
        this.model = onValue;
        this.onAction = onAction;
        this.enabled = enabled;
        this.modifierFlags = modifierFlags;
    }

    @Override
    public final Object invoke(Object param1, Object param2) {
        // Every branch unboxes the second argument, so it must be a non-null Integer.
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) param1;
                int n = ((Integer) param2).intValue();
                String text = this.text;
                List items = (List) this.model;
                jb0 onAction = (jb0) this.onAction;
                String value = (String) this.value;
                int flags = this.modifierFlags;
                return CardsKt.cardWithIconList(text, items, onAction, this.enabled, value, flags, composer, n);
            }
            case 1: {
                Composer composer = (Composer) param1;
                int n = ((Integer) param2).intValue();
                return CustomTextFieldKt.enableButtonWithIdsContent(this.text, (String) this.value, (NoArgSupplier) this.model, (NoArgSupplier) this.onAction, this.enabled, this.modifierFlags, composer, n);
            }
            case 2: {
                Composer composer = (Composer) param1;
                int n = ((Integer) param2).intValue();
                String text = this.text;
                Attributes attributes = (Attributes) this.value;
                viewModel model = (viewModel) this.model;
                jb0 onAction = (jb0) this.onAction;
                int flags = this.modifierFlags;
                return ManageChildProfileKt.composeRenderTogglechildcontrolItem(text, attributes, model, this.enabled, onAction, flags, composer, n);
            }
            // Covers kind 3 and every other value outside 0 to 2.
            default: {
                Composer composer = (Composer) param1;
                int n = ((Integer) param2).intValue();
                String text = this.text;
                ProfileAttributesChild profileAttributesChild = (ProfileAttributesChild) this.value;
                viewModel model = (viewModel) this.model;
                jb0 onAction = (jb0) this.onAction;
                int flags = this.modifierFlags;
                return ManageChildProfileKt.composeRenderToggleItem(text, profileAttributesChild, model, this.enabled, onAction, flags, composer, n);
            }
        }
    }
}
