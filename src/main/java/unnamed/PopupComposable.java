/*
 * Turns a two-argument Compose call into a redraw of an OK-button popup. invoke casts the
 * arguments to a Composer and an int, hands the stored message, popup content and changed value
 * plus that int to one of two PopupKt functions, and returns what that function gives.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.solravia.mdbcommon.customComponents.PopupKt;

// Variant 0 uses the first popup module, any other variant the second one.
public final class PopupComposable implements BinaryFunction {

    public final int variant;
    public final String message;
    public final NoArgSupplier popupContent;
    public final int changed;

    /**
     * The parameter order differs from the field order: changed comes first and message last.
     */
    public PopupComposable(int changed, int variant, NoArgSupplier popupContent, String message) {
        this.variant = variant;
        this.message = message;
        this.popupContent = popupContent;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int variant = this.variant;
        Composer composer = (Composer) composerArg;
        int intValue = ((Integer) changedArg).intValue();
        switch (variant) {
            case 0:
                return PopupKt.invokeOkButton(this.message, this.popupContent, this.changed, composer, intValue);
            default:
                return com.example.mdbcommon.customComponents.PopupKt.recomposeOkButton(this.message, this.popupContent, this.changed, composer, intValue);
        }
    }
}
