/*
 * Draws one of three popups when invoked with a Composer and an int. Variant 0 calls
 * ConfirmationPopup from PopupKt, variant 1 calls the same-named function from the other
 * customComponents package, and any other variant calls ActionPopup. The title, message, their two
 * suppliers and flags pass through unchanged, followed by the composer and the int.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.solravia.mdbcommon.customComponents.PopupKt;

/**
 * Composable popup content; the variant selects which popup is drawn.
 */
public final class PopupContentLambda implements BinaryFunction {
    public final int variant;

    public final String title;
    public final NoArgSupplier titleContent;
    public final String message;
    public final NoArgSupplier messageContent;
    public final int flags;

    public PopupContentLambda(String title, NoArgSupplier titleContent, String message, NoArgSupplier messageContent, int flags, int variant) {
        this.variant = variant;
        this.title = title;
        this.titleContent = titleContent;
        this.message = message;
        this.messageContent = messageContent;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (variant) {
            case 0: {
                Composer composer = (Composer) p0;
                // p1 is unboxed, so it must be a non-null Integer or invoke throws.
                int t = (Integer) p1;
                return PopupKt.ConfirmationPopup(
                        this.title,
                        this.titleContent,
                        this.message,
                        this.messageContent,
                        this.flags,
                        composer,
                        t);
            }
            case 1: {
                Composer composer = (Composer) p0;
                int t = (Integer) p1;
                return com.example.mdbcommon.customComponents.PopupKt.ConfirmationPopup(
                        this.title,
                        this.titleContent,
                        this.message,
                        this.messageContent,
                        this.flags,
                        composer,
                        t);
            }
            default: {
                Composer composer = (Composer) p0;
                int t = (Integer) p1;
                String title = this.title;
                String message = this.message;
                return PopupKt.ActionPopup(
                        title,
                        this.titleContent,
                        message,
                        this.messageContent,
                        this.flags,
                        composer,
                        t);
            }
        }
    }

    /**
     * Fixes variant 2, the ActionPopup branch. It takes both strings before both suppliers, unlike
     * the first constructor, which pairs each string with its supplier, so callers must follow
     * this order.
     */
    public PopupContentLambda(String title, String message, NoArgSupplier titleContent, NoArgSupplier messageContent, int flags) {
        this.variant = 2;
        this.title = title;
        this.message = message;
        this.titleContent = titleContent;
        this.messageContent = messageContent;
        this.flags = flags;
    }
}
