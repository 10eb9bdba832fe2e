/*
 * Stores a fixed set of checkbox settings and, when invoked with a Composer and an Integer, passes
 * all of them plus those two arguments to one of two static methods, chosen by type. Every setting
 * keeps its position from the constructor through to the call. The one exception is type, which
 * the constructor takes last but uses only to pick the method.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.Shape;

import com.solravia.mfg.mdbcommon.customComponents.CheckboxKt;

public final class CheckboxComposable implements BinaryFunction {
    public final int type;
    public final boolean checked;
    public final UnaryFunction onCheckedChange;
    public final String text;
    public final long checkedColor;
    public final long uncheckedColor;
    public final int checkedIcon;
    public final int uncheckedIcon;
    public final Shape shape;
    public final long textColor;
    public final float borderWidth;
    public final int textStyle;
    public final int maxLines;

    /**
     * The last parameter, i5, becomes type. The other twelve are stored in order and later passed
     * in that same order, followed by the Composer and the unboxed Integer.
     */
    public CheckboxComposable(boolean z, UnaryFunction function, String str, long j, long j2, int i, int i2, Shape shape, long j3, float f, int i3, int i4, int i5) {
        this.type = i5;
        this.checked = z;
        this.onCheckedChange = function;
        this.text = str;
        this.checkedColor = j;
        this.uncheckedColor = j2;
        this.checkedIcon = i;
        this.uncheckedIcon = i2;
        this.shape = shape;
        this.textColor = j3;
        this.borderWidth = f;
        this.textStyle = i3;
        this.maxLines = i4;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.type;
        Composer composer = (Composer) obj;
        // Type 0 calls the method in the first imported package. Any other value, including
        // negatives, falls to the default and calls the other package's method. The second
        // argument must be an Integer, or the cast throws ClassCastException.
        switch (i) {
            case 0:
                int intValue = ((Integer) obj2).intValue();
                return CheckboxKt.invokeCustomCheckboxWithText(this.checked, this.onCheckedChange, this.text, this.checkedColor, this.uncheckedColor, this.checkedIcon, this.uncheckedIcon, this.shape, this.textColor, this.borderWidth, this.textStyle, this.maxLines, composer, intValue);
            default:
                int intValue2 = ((Integer) obj2).intValue();
                return com.example.mdbcommon.customComponents.CheckboxKt.callCustomCheckboxWithText(this.checked, this.onCheckedChange, this.text, this.checkedColor, this.uncheckedColor, this.checkedIcon, this.uncheckedIcon, this.shape, this.textColor, this.borderWidth, this.textStyle, this.maxLines, composer, intValue2);
        }
    }
}
