/*
 * Forwards invoke to one composable helper chosen by kind and returns whatever that helper
 * returns. Kind 0 passes source to the text field's click action, 1 to the label action, and any
 * other value to the label's icon action.
 */
package unnamed;

import com.solravia.mdbcommon.customComponents.TextFileldKt;
import com.solravia.mdbcommon.customComponents.TextLabelKt;

public final class ValueProvider implements NoArgSupplier {
    // Selects which composable action this instance forwards to.
    public final int kind;
    public final NoArgSupplier source;

    public ValueProvider(NoArgSupplier source, int i) {
        this.kind = i;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return TextFileldKt.invokeClickAction(source);
            case 1:
                return TextLabelKt.invokeLabelAction(source);
            default:
                return TextLabelKt.invokeIconAction(source);
        }
    }
}
