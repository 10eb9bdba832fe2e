/*
 * Captures every setting of a segmented control and renders it when invoked with a Composer and an
 * integer of changed flags. The captured values are passed in field order to
 * segmentControllerContent, followed by the composer and the flags. Invoke reads the settings on
 * every call and never changes them, so each invocation renders the same configuration.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.font.FontWeight;

import com.example.mdbcommon.customComponents.CustomSegmentControllerKt;

import java.util.List;

/**
 * kind 0 calls the com.example segment controller, and any other kind calls the com.solravia one.
 * Both receive identical arguments in identical order.
 */
public final class SegmentControlLambda implements BinaryFunction {
    public final int kind;
    /**
     * The segment entries, passed through unchanged to the controller.
     */
    public final  List items;
    public final  String label;
    public final  jb0 content;
    public final  float borderWidth;
    /**
     * This color and the other colors are held as long values, the packed form Compose uses for
     * colors.
     */
    public final  long backgroundColor;
    public final  float cornerRadius;
    public final  long textColor;
    public final  long selectedColor;
    public final  long unselectedColor;
    public final  FontWeight fontWeight;
    /**
     * Index of the segment shown as selected, passed unchanged; nothing here checks it against the
     * size of items.
     */
    public final  int selectedIndex;

    /**
     * kind is the last parameter even though it is the first field, so callers must pass it after
     * selectedIndex.
     */
    public SegmentControlLambda(List items, String label, jb0 content, float borderWidth, long backgroundColor,
                                float cornerRadius, long textColor, long selectedColor, long unselectedColor, FontWeight fontWeight,
                                int selectedIndex, int kind) {
        this.kind = kind;
        this.items = items;
        this.label = label;
        this.content = content;
        this.borderWidth = borderWidth;
        this.backgroundColor = backgroundColor;
        this.cornerRadius = cornerRadius;
        this.textColor = textColor;
        this.selectedColor = selectedColor;
        this.unselectedColor = unselectedColor;
        this.fontWeight = fontWeight;
        this.selectedIndex = selectedIndex;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        // The cast happens before the branch, so an argument that is not a Composer throws for
        // every kind.
        Composer composer = (Composer) composerArg;
        switch (kind) {

            case 0: {
                // changedArg must be a non-null Integer, because unboxing null throws
                // NullPointerException.
                int changed = (Integer) changedArg;
                return CustomSegmentControllerKt.segmentControllerContent(
                        this.items,
                        this.label,
                        this.content,
                        this.borderWidth,
                        this.backgroundColor,
                        this.cornerRadius,
                        this.textColor,
                        this.selectedColor,
                        this.unselectedColor,
                        this.fontWeight,
                        this.selectedIndex,
                        composer,
                        changed
                );
            }
            // Every kind other than 0, including negative values, uses this branch.
            default :{
                int changed = (Integer) changedArg;
                return com.solravia.mdbcommon.customComponents.CustomSegmentControllerKt.segmentControllerContent(
                        this.items,
                        this.label,
                        this.content,
                        this.borderWidth,
                        this.backgroundColor,
                        this.cornerRadius,
                        this.textColor,
                        this.selectedColor,
                        this.unselectedColor,
                        this.fontWeight,
                        this.selectedIndex,
                        composer,
                        changed
                );
            }
        }
    }
}
