/*
 * Captures nine checkbox arguments and, when invoked with a Composer and an int, forwards them to
 * a CustomCheckbox function and returns its result. kind chooses the target: 0 calls the imported
 * CheckboxKt, and any other value calls the one under com.example.mdbcommon.customComponents. Both
 * targets receive the nine fields in declaration order, followed by the composer and the int.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.Shape;

import com.solravia.mfg.mdbcommon.customComponents.CheckboxKt;

public final class CheckboxLambda implements BinaryFunction {
    public final int kind;
    public final boolean enabled;
    public final jb0 colors;
    public final long colorValue;
    public final int sizeValue;
    public final Shape shape;
    public final long borderValue;
    public final float elevation;
    public final int widthIndex;
    public final int heightIndex;

    @Override
    public final Object invoke(final Object obj, final Object obj2) {
        // obj must be a Composer and obj2 a non-null Integer, otherwise the cast throws
        // ClassCastException or the unboxing throws NullPointerException.
        switch (this.kind) {
            case 0:
                return CheckboxKt.CustomCheckbox(
                        this.enabled,
                        this.colors,
                        this.colorValue,
                        this.sizeValue,
                        this.shape,
                        this.borderValue,
                        this.elevation,
                        this.widthIndex,
                        this.heightIndex,
                        (Composer) obj,
                        ((Integer) obj2).intValue()
                );
            default:
                return com.example.mdbcommon.customComponents.CheckboxKt.CustomCheckbox(
                        this.enabled,
                        this.colors,
                        this.colorValue,
                        this.sizeValue,
                        this.shape,
                        this.borderValue,
                        this.elevation,
                        this.widthIndex,
                        this.heightIndex,
                        (Composer) obj,
                        ((Integer) obj2).intValue()
                );
        }
    }

    /**
     * The trailing n is stored as kind and is never forwarded. The other nine arguments are kept
     * exactly as passed, including the Shape reference.
     */
    public CheckboxLambda(final boolean enabled, final jb0 colors, final long colorValue, final int sizeValue, final Shape shape, final long borderValue, final float elevation, final int widthIndex, final int heightIndex, final int n) {
        super();
        this.kind = n;
        this.enabled=enabled;
        this.colors=colors;
        this.colorValue=colorValue;
        this.sizeValue=sizeValue;
        this.shape=shape;
        this.borderValue=borderValue;
        this.elevation=elevation;
        this.widthIndex=widthIndex;
        this.heightIndex=heightIndex;
    }
}
