/*
 * Bundles a card's title, color, size and one content object. On invoke, with a Composer and an
 * Integer, it hands them to one of five card functions chosen by kind. Kinds 0 to 3 carry a
 * TextStyle from the first constructor; kind 4 carries a NoArgSupplier from the second.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.TextStyle;

import com.solravia.mdbcommon.customComponents.CustomRectangularCardKt;
import com.solravia.mfg.mdbcommon.customComponents.CustomCardsWithOverlayImageGoalsKt;
import com.solravia.mfg.mdbcommon.customComponents.CustomCardsWithOverlayImageKt;

public final class CardContentLambda implements BinaryFunction {

    public final int kind;
    public final long color;
    public final int height;
    // Holds a TextStyle for kinds 0-3 and a NoArgSupplier for kind 4
    public final Object content;
    public final String title;
    public final int width;

    /**
     * The caller picks kind here, and it must be 0 to 3. Any other value reaches the default
     * branch, where casting the stored TextStyle to NoArgSupplier throws ClassCastException.
     */
    public CardContentLambda(String title, TextStyle style, long color, int width, int height, int kind) {
        this.kind = kind;
        this.title = title;
        this.content = style;
        this.color = color;
        this.width = width;
        this.height = height;
    }

    public CardContentLambda(String title, long color, NoArgSupplier content, int width, int height) {
        this.kind = 4;
        this.title = title;
        this.color = color;
        this.content = content;
        this.width = width;
        this.height = height;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // p0 must be a Composer and p1 an Integer. Every branch casts both and passes them as the
        // last two arguments, after the stored fields.
        switch (this.kind) {
            case 0:
                return CustomCardsWithOverlayImageGoalsKt.f(this.title, (TextStyle) this.content, this.color, this.width, this.height, (Composer) p0, (Integer) p1);
            case 1:
                return CustomCardsWithOverlayImageKt.c(this.title, (TextStyle) this.content, this.color, this.width, this.height, (Composer) p0, (Integer) p1);
            case 2:
                return com.example.mdbcommon.customComponents.CustomCardsWithOverlayImageKt.b(this.title, (TextStyle) this.content, this.color, this.width, this.height, (Composer) p0, (Integer) p1);
            case 3:
                return com.solravia.mdbcommon.customComponents.CustomCardsWithOverlayImageKt.g(this.title, (TextStyle) this.content, this.color, this.width, this.height, (Composer) p0, (Integer) p1);
            default:
                return CustomRectangularCardKt.o(this.title, this.color, (NoArgSupplier) this.content, this.width, this.height, (Composer) p0, (Integer) p1);
        }
    }
}
