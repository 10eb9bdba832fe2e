/*
 * Captures the arguments of a linear progress bar composable so it can be invoked again as a
 * two-argument function taking a Composer and an Integer. Kind 0 calls
 * ProgressBarKt.restartLinearProgressBar. Any other kind calls linearProgressBarRecompose from a
 * second ProgressBarKt. Both receive the same captured progress, modifier, colors, stroke width
 * and changed value.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.solravia.mdbcommon.customComponents.ProgressBarKt;

public final class ProgressBarLambda implements BinaryFunction {
    public final int kind;
    public final Float progress;
    public final Modifier modifier;
    public final long color;
    public final long trackColor;
    public final float strokeWidth;
    public final int changed;

    public ProgressBarLambda(Float progress, Modifier modifier, long color, long trackColor, float strokeWidth, int changed, int kind) {
        this.kind = kind;
        this.progress = progress;
        this.modifier = modifier;
        this.color = color;
        this.trackColor = trackColor;
        this.strokeWidth = strokeWidth;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0: {
                Composer composer = (Composer) obj;
                // The second argument must be an Integer; a null here throws NullPointerException
                // when unboxed.
                int intValue = (Integer) obj2;
                return ProgressBarKt.restartLinearProgressBar(progress, modifier, color, trackColor, strokeWidth, changed, composer, intValue);
            }
            default: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                return com.example.mdbcommon.customComponents.ProgressBarKt.linearProgressBarRecompose(progress, modifier, color, trackColor, strokeWidth, changed, composer, intValue);
            }
        }
    }
}
