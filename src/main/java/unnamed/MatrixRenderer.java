/*
 * Extends Content2 with a bounds call taking a RectF, a Matrix and a flag, and a draw call taking
 * a Canvas, a Matrix, an int and a color filter value.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

public interface MatrixRenderer extends Content2 {
    void transformBounds(RectF rectF, Matrix matrix, boolean includeMatrix);

    void drawOverlay(Canvas canvas, Matrix matrix, int i, ColorFilterValue colorFilterValue);
}
