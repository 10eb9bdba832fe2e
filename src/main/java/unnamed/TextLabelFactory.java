/*
 * A deferred composable call. It captures the arguments for a text label and renders it when
 * invoked with a composer and an int. `kind` records which constructor built it: 0 means a weight
 * given as a `String`, sent to `renderTextLabel`; 1 means a `FontWeight`, sent to
 * `renderWeightedTextLabel`. The weight field is typed `Comparable` so it can hold either, and
 * each branch casts it back to the type its constructor stored.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.font.FontWeight;

import com.solravia.mdbcommon.customComponents.TextLabelKt;

public final class TextLabelFactory implements BinaryFunction {
    public final int kind;
    public final String text;
    public final String testTag;
    public final long primaryColor;
    public final long secondaryColor;
    /**
     * Holds a `String` when `kind` is 0 and a `FontWeight` when it is 1.
     */
    public final Comparable fontWeight;
    public final int maxLines;
    public final int minLines;

    public TextLabelFactory(String text, String testTag, long primaryColor, long secondaryColor, String fontWeight, int maxLines, int minLines) {
        this.kind = 0;
        this.text = text;
        this.testTag = testTag;
        this.primaryColor = primaryColor;
        this.secondaryColor = secondaryColor;
        this.fontWeight = fontWeight;
        this.maxLines = maxLines;
        this.minLines = minLines;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                // The boxed second argument is unboxed and passed through as the final int of the
                // render call.
                int intValue = ((Integer) obj2).intValue();
                String text = this.text;
                String testTag = this.testTag;
                long primaryColor = this.primaryColor;
                long secondaryColor = this.secondaryColor;
                // Kind 0 only comes from the first constructor, which stores a `String` here.
                String weightName = (String) this.fontWeight;
                int maxLines = this.maxLines;
                int minLines = this.minLines;
                return TextLabelKt.renderTextLabel(text, testTag, primaryColor, secondaryColor, weightName, maxLines, minLines, composer, intValue);
            default:
                // Kind 1 passes the `FontWeight` before the colors, matching the second
                // constructor's order.
                Composer weightedComposer = (Composer) obj;
                int weightedIntValue = ((Integer) obj2).intValue();
                String weightedText = this.text;
                String weightedTestTag = this.testTag;
                FontWeight fontWeight = (FontWeight) this.fontWeight;
                long weightedPrimaryColor = this.primaryColor;
                long weightedSecondaryColor = this.secondaryColor;
                int weightedMaxLines = this.maxLines;
                int weightedMinLines = this.minLines;
                return TextLabelKt.renderWeightedTextLabel(weightedText, weightedTestTag, fontWeight, weightedPrimaryColor, weightedSecondaryColor, weightedMaxLines, weightedMinLines, weightedComposer, weightedIntValue);
        }
    }

    /**
     * Parameter order differs from the other constructor: the weight comes third and the colors
     * after it. Callers must keep the two orders apart.
     */
    public TextLabelFactory(String text, String testTag, FontWeight fontWeight, long primaryColor, long secondaryColor, int maxLines, int minLines) {
        this.kind = 1;
        this.text = text;
        this.testTag = testTag;
        this.fontWeight = fontWeight;
        this.primaryColor = primaryColor;
        this.secondaryColor = secondaryColor;
        this.maxLines = maxLines;
        this.minLines = minLines;
    }
}
