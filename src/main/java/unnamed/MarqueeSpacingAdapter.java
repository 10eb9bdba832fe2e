/*
 * Implements Compose's MarqueeSpacing with a fixed spacing value and hands the pixel calculation
 * to one of two library helpers chosen by kind: 0 uses the BasicMarqueeKt helper, and any other
 * value uses the MarqueeSpacing companion helper.
 */
package unnamed;

import androidx.compose.foundation.BasicMarqueeKt;
import androidx.compose.foundation.MarqueeSpacing;
import androidx.compose.ui.unit.Density;

public final class MarqueeSpacingAdapter implements MarqueeSpacing {
    public final int kind;
    public final float spacing;

    public MarqueeSpacingAdapter(float spacing, int kind) {
        this.kind = kind;
        this.spacing = spacing;
    }

    @Override
    public final int calculateSpacing(Density density, int contentWidth, int containerWidth) {
        switch(this.kind){
            case 0: return BasicMarqueeKt.a(this.spacing, density, contentWidth, containerWidth);
            default: return MarqueeSpacing.Companion.a(this.spacing, density, contentWidth, containerWidth);
        }
    }
}
