/*
 * Stores every argument of a text field composable so the call can be made later through invoke,
 * which supplies the Composer and an int. variant picks the target: 0 calls InputTextField and 1
 * calls KeyboardTextField from another package, both with KeyboardOptions. Any other value calls
 * SelectionTextField with a list. The options field holds either the KeyboardOptions or the list,
 * so the constructor used must match the variant that will read it.
 */
package unnamed;

import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import com.solravia.mdbcommon.customComponents.TextFileldKt;

import java.util.List;

public final class TextFieldLambda implements BinaryFunction {
    // Selects which text field composable is invoked
    public final int variant;
    public final String text;
    public final String label;
    public final Function1 onValueChange;
    public final Modifier others;
    public final String hint;
    /**
     * Colors are held as longs and passed unchanged, in the same order, to every target.
     */
    public final long backgroundColor;
    public final long focusedColor;
    public final long unfocusedColor;
    public final long disabledColor;
    public final Shape shape;
    public final float borderWidth;
    public final long textColor;
    // KeyboardOptions, or a List for variant 2
    public final Object options;
    /**
     * flags, changed and defaults are forwarded as given, directly before the Composer.
     */
    public final int flags;
    public final int changed;
    public final int defaults;

    /**
     * Takes variant explicitly. It must be 0 or 1, because any other value reaches the List cast
     * in invoke while options holds KeyboardOptions.
     */
    public TextFieldLambda(String text, String label, Function1 onValueChange, Modifier others, String hint,
            long backgroundColor, long focusedColor, long unfocusedColor, long disabledColor, Shape shape,
            float borderWidth, long textColor, KeyboardOptions keyboardOptions, int flags, int changed, int defaults,
            int variant) {
        this.variant = variant;
        this.text = text;
        this.label = label;
        this.onValueChange = onValueChange;
        this.others = others;
        this.hint = hint;
        this.backgroundColor = backgroundColor;
        this.focusedColor = focusedColor;
        this.unfocusedColor = unfocusedColor;
        this.disabledColor = disabledColor;
        this.shape = shape;
        this.borderWidth = borderWidth;
        this.textColor = textColor;
        this.options = keyboardOptions;
        this.flags = flags;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The Composer is cast once for all cases. The int is unboxed in each case, so a null
        // second argument throws NullPointerException.
        Composer composer = (Composer) obj;
        switch (this.variant) {
            case 0: {
                int intValue = (Integer) obj2;
                return TextFileldKt.InputTextField(this.text, label, onValueChange, others, hint, backgroundColor,
                        focusedColor, unfocusedColor, disabledColor, shape, borderWidth, textColor,
                        (KeyboardOptions) this.options, flags, changed, defaults, composer, intValue);
            }
            case 1: {
                int intValue = (Integer) obj2;
                return com.solravia.mfg.mdbcommon.customComponents.TextFileldKt.KeyboardTextField(text, label,
                        onValueChange, others, hint, backgroundColor, focusedColor, unfocusedColor, disabledColor,
                        shape, borderWidth, textColor, (KeyboardOptions) this.options, flags, changed, defaults,
                        composer, intValue);
            }
            default: {
                int intValue = (Integer) obj2;
                List list = (List) this.options;
                // SelectionTextField takes the list right after hint and has no keyboard options,
                // so its argument order differs from the other two calls.
                return TextFileldKt.SelectionTextField(this.text, label, onValueChange, others, hint, list,
                        backgroundColor, focusedColor, unfocusedColor, disabledColor, shape, borderWidth, textColor,
                        flags, changed, defaults, composer, intValue);
            }
        }
    }

    /**
     * Fixed to variant 2, with the list stored in options to match the default case's cast.
     */
    public TextFieldLambda(String text, String label, Function1 onValueChange, Modifier others, String hint,
            List list, long backgroundColor, long focusedColor, long unfocusedColor, long disabledColor, Shape shape,
            float borderWidth, long textColor, int flags, int changed, int defaults) {
        this.variant = 2;
        this.text = text;
        this.label = label;
        this.onValueChange = onValueChange;
        this.others = others;
        this.hint = hint;
        this.options = list;
        this.backgroundColor = backgroundColor;
        this.focusedColor = focusedColor;
        this.unfocusedColor = unfocusedColor;
        this.disabledColor = disabledColor;
        this.shape = shape;
        this.borderWidth = borderWidth;
        this.textColor = textColor;
        this.flags = flags;
        this.changed = changed;
        this.defaults = defaults;
    }
}
