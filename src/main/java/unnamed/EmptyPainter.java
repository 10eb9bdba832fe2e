/*
 * A Painter that reports an unspecified intrinsic size and draws nothing. It holds no state, so
 * the single INSTANCE can be reused.
 */
package unnamed;

import androidx.compose.ui.geometry.Size;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.graphics.painter.Painter;

public final class EmptyPainter extends Painter {
    public static final EmptyPainter INSTANCE = new EmptyPainter();

    @Override
    public final long getIntrinsicSize_NH_jbRc() {
        return Size.Companion.getUnspecified_NH_jbRc();
    }

    @Override
    public final void onDraw(DrawScope drawScope) {
        // The draw scope is only null-checked and never drawn to, so the painted area stays as it
        // was.
        Intrinsics.checkNotNullParameter(drawScope, "<this>");
    }
}
