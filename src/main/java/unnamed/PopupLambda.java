/*
 * Packs every argument of a custom dialog call into one two-argument function object, so the
 * dialog can be drawn later from a Composer and an Integer. The kind field picks which of two
 * PopupKt dialog functions receives the stored values; both get them in the same order, followed
 * by the composer and the integer, and their result is returned unchanged.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.Shape;

import com.solravia.mfg.mdbcommon.customComponents.PopupKt;

public final class PopupLambda implements BinaryFunction {
    public final int kind;
    public final BinaryFunction content;
    public final long backgroundColor;
    public final Shape shape;
    public final String title;
    public final long titleColor;
    public final String message;
    public final String buttonText;
    public final long messageColor;
    public final String buttonLabel;
    public final NoArgFunction onDismiss;
    public final NoArgFunction onConfirm;
    public final NoArgFunction onCancel;
    public final int paddingTop;
    public final int paddingBottom;

    /**
     * kind comes last among the parameters; 0 selects the imported PopupKt.showCustomDialog and
     * any other value the fully qualified PopupKt.invokeCustomDialog.
     */
    public PopupLambda(BinaryFunction content, long backgroundColor, Shape shape, String title,
                       long titleColor, String message, String buttonText, long messageColor,
                       String buttonLabel, NoArgFunction onDismiss, NoArgFunction onConfirm,
                       NoArgFunction onCancel, int paddingTop, int paddingBottom, int kind) {
        this.kind = kind;
        this.content = content;
        this.backgroundColor = backgroundColor;
        this.shape = shape;
        this.title = title;
        this.titleColor = titleColor;
        this.message = message;
        this.buttonText = buttonText;
        this.messageColor = messageColor;
        this.buttonLabel = buttonLabel;
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
        this.paddingTop = paddingTop;
        this.paddingBottom = paddingBottom;
    }

    @Override
    public final Object invoke(Object composerObj, Object changed) {
        switch (kind) {
            case 0:
                Composer comp = (Composer) composerObj;
                int c = (Integer) changed;
                return PopupKt.showCustomDialog(content, backgroundColor, shape, title, titleColor,
                        message, buttonText, messageColor, buttonLabel,
                        onDismiss, onConfirm, onCancel, paddingTop, paddingBottom, comp, c);
            default:
                Composer commonComposer = (Composer) composerObj;
                int commonChanged = (Integer) changed;
                return com.solravia.mdbcommon.customComponents.PopupKt.invokeCustomDialog(
                        content, backgroundColor, shape, title, titleColor, message,
                        buttonText, messageColor, buttonLabel, onDismiss,
                        onConfirm, onCancel, paddingTop, paddingBottom, commonComposer, commonChanged);
        }
    }
}
