/*
 * Gives the CircleImageView an outline built from the rectangle in field b, rounded outward to
 * whole pixels, with a corner radius of half the width.
 */
package unnamed;

import android.graphics.Outline;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class CircleOutlineProvider extends ViewOutlineProvider {
    public final CircleImageView view;

    public CircleOutlineProvider(CircleImageView view) {
        this.view = view;
    }

    @Override
    public final void getOutline(View view, Outline outline) {
        ImageView.ScaleType scaleType = CircleImageView.u;
        CircleImageView circleImageView = this.view;
        Rect bounds = new Rect();
        circleImageView.b.roundOut(bounds);
        // For a 100x100 rectangle the radius is 50, which draws a circle; a wider rectangle gets
        // rounded ends.
        outline.setRoundRect(bounds, bounds.width() / 2.0f);
    }
}
