/*
 * Captures nine segmented control arguments and, when invoked with a Composer and an int, passes
 * them to a CustomSegmentController function and returns its result. kind picks the target: 0
 * calls the imported CustomSegmentControllerKt, and any other value calls the one under
 * com.example.mdbcommon.customComponents. Both targets receive the fields in the same order,
 * followed by the composer and the int.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.font.FontWeight;

import com.solravia.mdbcommon.customComponents.CustomSegmentControllerKt;

import java.util.List;

public final class SegmentControllerLambda implements BinaryFunction {
    @Override
    public final Object invoke(final Object obj, final Object obj2) {
        // A non-Composer obj throws ClassCastException, and a null obj2 throws
        // NullPointerException on unboxing.
        switch (kind){

            case 0: {

                return CustomSegmentControllerKt.CustomSegmentController(this.items, this.textSize, this.selectedColor, this.cornerRadius, this.borderColor, this.textColor, this.backgroundColor, this.fontWeight, this.selectedIndex, (Composer) obj, ((Integer) obj2).intValue());
            }
            default: {

                return com.example.mdbcommon.customComponents.CustomSegmentControllerKt.CustomSegmentController(this.items, this.textSize, this.selectedColor, this.cornerRadius, this.borderColor, this.textColor, this.backgroundColor, this.fontWeight, this.selectedIndex, (Composer) obj, ((Integer) obj2).intValue());
            }
        }
    }

    /**
     * kind is the last parameter; it only selects the target function and is not forwarded. The
     * list is stored by reference, so later changes to it are seen at invoke time.
     */
    public SegmentControllerLambda(final List items, final float textSize, final long selectedColor, final float cornerRadius, final long borderColor, final long textColor, final long backgroundColor, final FontWeight fontWeight, final int selectedIndex, final int kind) {
        super();
        this.kind = kind;

        this.items=items;
        this.textSize=textSize;
        this.selectedColor=selectedColor;
        this.cornerRadius=cornerRadius;
        this.borderColor=borderColor;
        this.textColor=textColor;
        this.backgroundColor=backgroundColor;
        this.fontWeight=fontWeight;
        this.selectedIndex=selectedIndex;
    }

    public final int kind;
    public final List items;
    public final float textSize;
    public final long selectedColor;
    public final float cornerRadius;
    public final long borderColor;
    public final long textColor;
    public final long backgroundColor;
    public final FontWeight fontWeight;
    public final int selectedIndex;
}
