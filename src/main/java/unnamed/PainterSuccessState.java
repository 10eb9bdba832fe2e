/*
 * Success state of an image load that holds the painter to draw and the result it came from, with
 * value equality over both.
 */
package unnamed;

import androidx.compose.ui.graphics.painter.Painter;

public final class PainterSuccessState extends PainterState {

    public final Painter painter;

    public final ImageSuccessResult result;

    public PainterSuccessState(Painter painter, ImageSuccessResult result) {
        this.painter = painter;
        this.result = result;
    }

    @Override
    public final Painter getPainter() {
        return this.painter;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof PainterSuccessState)) return false;
            PainterSuccessState other = (PainterSuccessState) obj;
            // Both fields are compared through oi0.e, and an identical reference returns true
            // before any comparison.
            if (!oi0.e(this.painter, other.painter) ||
                    !oi0.e(result, other.result)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Multiplies painter's hash by 31 and adds result's hash, so hashes of 2 and 5 give 67.
        return result.hashCode() + ((painter.hashCode() * 31));
    }

    @Override
    public final String toString() {
        return "Success(painter=" + painter + ", result=" + result + ")";
    }


}
