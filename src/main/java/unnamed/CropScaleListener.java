/*
 * Turns a pinch gesture into a new crop window centered on the gesture's focus point, with width
 * and height equal to the current X and Y spans. The window from cropView.g is updated and the
 * overlay redrawn only when the rectangle has positive width and fits within 0 to g.c() across and
 * 0 to g.b() down. In either case the gesture is reported as handled.
 */
package unnamed;

import android.graphics.RectF;
import android.view.ScaleGestureDetector;

import com.canhub.cropper.CropOverlayView;

public final class CropScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {

    public final CropOverlayView cropView;

    public CropScaleListener(CropOverlayView cropView) {
        this.cropView = cropView;
    }

    @Override
	public final boolean onScale(final ScaleGestureDetector detector) {
      CropOverlayView cropView = this.cropView;
      RectF rect = cropView.g.f();
      float x = detector.getFocusX();
      float y = detector.getFocusY();
      float halfHeight = detector.getCurrentSpanY() / (float)2;
      float halfWidth = detector.getCurrentSpanX() / (float)2;
      // For example, focus (200,300) with spans 100 by 60 gives left 150, right 250, top 270 and
      // bottom 330.
      float newTop = y - halfHeight;
      float newLeft = x - halfWidth;
      float newRight = x + halfWidth;
      float newBottom = y + halfHeight;
      // Only apply the pinch when the new window stays inside the image bounds
      if (newLeft < newRight && newTop <= newBottom && newLeft >= (float)0 && newRight <= (float)cropView.g.c() && newTop >= (float)0 && newBottom <= (float)cropView.g.b()) {
         rect.set(newLeft, newTop, newRight, newBottom);
         cropView.g.h(rect);
         cropView.invalidate();
      }

      // Returned even when the window was left unchanged.
      return true;
   }
}
