/*
 * Stores the arguments of a custom text-input call as one two-argument function object and
 * forwards them, plus a Composer and an Integer, to one of two CustomTextInputFieldKt functions.
 * The constructor used decides the target: branch 0 calls invokeCustomTextInput in the imported
 * package and branch 1 calls showCustomTextInput in the fully qualified one. Both targets receive
 * the fifteen stored values in the same order.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.solravia.mdbcommon.customComponents.CustomTextInputFieldKt;

public final class TextInputFieldLambda implements BinaryFunction {
    /**
     * Set only by the constructors: 1 by the one taking onChange second, 0 by the one taking label
     * second.
     */
    public final int branch;
    public final String value;
    public final String label;
    public final UnaryFunction onChange;
    public final String placeholder;
    public final boolean enabled;
    public final float paddingStart;
    public final float paddingEnd;
    public final long backgroundColor;
    public final boolean readOnly;
    public final float textSize;
    public final boolean singleLine;
    public final long textColor;
    public final int maxLines;
    public final int minLines;
    public final int imeAction;

    /**
     * Selects showCustomTextInput; the overloads are told apart by argument order, with onChange
     * second and placeholder twelfth here, while the other takes label second and placeholder
     * fourth.
     */
    public TextInputFieldLambda(String value, UnaryFunction onChange, String label, boolean enabled, float paddingStart, float paddingEnd, long backgroundColor, boolean readOnly, float textSize, boolean singleLine, long textColor, String placeholder, int maxLines, int minLines, int imeAction) {
        this.branch = 1;
        this.value = value;
        this.onChange = onChange;
        this.label = label;
        this.enabled = enabled;
        this.paddingStart = paddingStart;
        this.paddingEnd = paddingEnd;
        this.backgroundColor = backgroundColor;
        this.readOnly = readOnly;
        this.textSize = textSize;
        this.singleLine = singleLine;
        this.textColor = textColor;
        this.placeholder = placeholder;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.imeAction = imeAction;
    }

    @Override // unnamed.BinaryFunction
    public final Object invoke(Object composerObj, Object changed) {
        // The casts need a Composer and an Integer; a null integer throws NullPointerException on
        // unboxing.
        switch (this.branch) {
            case 0:
                Composer composer = (Composer) composerObj;
                int intValue = ((Integer) changed).intValue();
                return CustomTextInputFieldKt.invokeCustomTextInput(this.value, this.onChange, this.label, this.enabled, this.paddingStart, this.paddingEnd, this.backgroundColor, this.readOnly, this.textSize, this.singleLine, this.textColor, this.placeholder, this.maxLines, this.minLines, this.imeAction, composer, intValue);
            default:
                Composer mfgComposer = (Composer) composerObj;
                int mfgChanged = ((Integer) changed).intValue();
                return com.solravia.mfg.mdbcommon.customComponents.CustomTextInputFieldKt.showCustomTextInput(this.value, this.onChange, this.label, this.enabled, this.paddingStart, this.paddingEnd, this.backgroundColor, this.readOnly, this.textSize, this.singleLine, this.textColor, this.placeholder, this.maxLines, this.minLines, this.imeAction, mfgComposer, mfgChanged);
        }
    }

    /**
     * Selects invokeCustomTextInput; it stores the same fifteen values as the other constructor,
     * so only the branch differs between instances built either way.
     */
    public TextInputFieldLambda(String value, String label, UnaryFunction onChange, String placeholder, boolean enabled, float paddingStart, float paddingEnd, long backgroundColor, boolean readOnly, float textSize, boolean singleLine, long textColor, int maxLines, int minLines, int imeAction) {
        this.branch = 0;
        this.value = value;
        this.label = label;
        this.onChange = onChange;
        this.placeholder = placeholder;
        this.enabled = enabled;
        this.paddingStart = paddingStart;
        this.paddingEnd = paddingEnd;
        this.backgroundColor = backgroundColor;
        this.readOnly = readOnly;
        this.textSize = textSize;
        this.singleLine = singleLine;
        this.textColor = textColor;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.imeAction = imeAction;
    }
}
