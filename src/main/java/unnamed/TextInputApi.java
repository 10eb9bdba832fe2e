/*
 * Groups static pass-through calls to platform text segmentation, cursor anchor and input method
 * APIs; none of them keeps state.
 */
package unnamed;

import android.text.GraphemeClusterSegmentFinder;
import android.text.SegmentFinder;
import android.text.TextPaint;
import android.view.View;
import android.view.inputmethod.CursorAnchorInfo;
import android.view.inputmethod.InputMethodManager;

public abstract class TextInputApi {
    public static GraphemeClusterSegmentFinder createGraphemeClusterSegmentFinder(
            CharSequence charSequence, TextPaint textPaint
    ) {
        return new GraphemeClusterSegmentFinder(charSequence, textPaint);
    }

    /**
     * Throws ClassCastException when the object is not a SegmentFinder; null is returned as null.
     */
    public static SegmentFinder castSegmentFinder(Object segmentFinder) {
        return (SegmentFinder) segmentFinder;
    }

    public static void doNothing() {
    }

    /**
     * The four floats are passed to addVisibleLineBounds in the same order as received.
     */
    public static void addVisibleLineBounds(CursorAnchorInfo.Builder builder, float f, float f2, float f3, float f4) {
        builder.addVisibleLineBounds(f, f2, f3, f4);
    }

    public static void acceptStylusHandwritingDelegation(InputMethodManager inputMethodManager, View view) {
        inputMethodManager.acceptStylusHandwritingDelegation(view);
    }
}
