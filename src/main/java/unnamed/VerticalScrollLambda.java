/*
 * Stores every argument of a vertical-scroll composable call so the call can run later with a
 * Composer and an integer changed mask. invoke passes the seventeen stored values in constructor
 * order, followed by the composer and the mask. Kind 0 routes them to callVerticalScrollNew and
 * any other kind to callVerticalScroll. The callee's result is returned as is.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.font.FontFamily;

import com.example.mdbcommon.customComponents.ContentType;
import com.example.mdbcommon.customComponents.VerticalScrollKt;

import java.util.List;

public final class VerticalScrollLambda implements lb0 {
    // Selects which VerticalScrollKt composable is invoked.
    public final int kind;
    public final List items;
    public final jb0 content;
    /**
     * color and textColor are packed long values passed through unchanged; this class never
     * interprets them.
     */
    public final long color;
    public final int count;
    public final ContentType contentType;
    public final Modifier modifier;
    public final float paddingStart;
    public final float paddingTop;
    public final float paddingEnd;
    public final float paddingBottom;
    public final float spacing;
    public final long textColor;
    public final FontFamily fontFamily;
    public final boolean enabled;
    public final int startIndex;
    public final int endIndex;
    public final int stepIndex;

    /**
     * kind comes last in the parameter list but only chooses the callee; it is not forwarded to
     * either composable.
     */
    public VerticalScrollLambda(List items, jb0 content, long color, int count, ContentType contentType, Modifier modifier, float paddingStart, float paddingTop, float paddingEnd, float paddingBottom, float spacing, long textColor,
            FontFamily fontFamily, boolean enabled, int startIndex, int endIndex, int stepIndex, int kind) {
        this.kind = kind;
        this.items = items;
        this.content = content;
        this.color = color;
        this.count = count;
        this.contentType = contentType;
        this.modifier = modifier;
        this.paddingStart = paddingStart;
        this.paddingTop = paddingTop;
        this.paddingEnd = paddingEnd;
        this.paddingBottom = paddingBottom;
        this.spacing = spacing;
        this.textColor = textColor;
        this.fontFamily = fontFamily;
        this.enabled = enabled;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        this.stepIndex = stepIndex;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        switch (kind) {
            case 0: {
                // changedArg must be an Integer: a null unboxes to a NullPointerException and any
                // other type fails the cast, both before the composable is reached.
                int intValue = (Integer) changedArg;
                jb0 content = this.content;
                ContentType contentType = this.contentType;
                int endIndex = this.endIndex;
                int stepIndex = this.stepIndex;
                return VerticalScrollKt.callVerticalScrollNew(items, content, color, count, contentType, modifier, paddingStart, paddingTop,
                        paddingEnd, paddingBottom, spacing, textColor, fontFamily, enabled, startIndex, endIndex, stepIndex, composer, intValue);
            }
            default: {
                // Same argument list as case 0, with only the called function differing, so adding
                // or reordering a parameter means updating both calls.
                int intValue = (Integer) changedArg;
                jb0 content = this.content;
                ContentType contentType = this.contentType;
                int endIndex = this.endIndex;
                int stepIndex = this.stepIndex;
                return VerticalScrollKt.callVerticalScroll(items, content, color, count, contentType, modifier, paddingStart, paddingTop, paddingEnd,
                        paddingBottom, spacing, textColor, fontFamily, enabled, startIndex, endIndex, stepIndex, composer, intValue);
            }
        }
    }
}
