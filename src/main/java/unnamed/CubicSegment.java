/*
 * Stores one cubic curve segment as two control points and an end vertex, either taken from the
 * caller or created fresh at the origin.
 */
package unnamed;

import android.graphics.PointF;

public final class CubicSegment {
    public final PointF controlPoint1;
    public final PointF controlPoint2;
    public final PointF vertex;

    public CubicSegment(final PointF controlPoint1, final PointF controlPoint2, final PointF vertex) {
        // The PointF references are kept as given, so the caller can still mutate them even though
        // the fields are final.
        this.controlPoint1 = controlPoint1;
        this.controlPoint2 = controlPoint2;
        this.vertex = vertex;
    }
    @Override
    public String toString() {
        // Prints the vertex first although the constructor takes it last, e.g. v=1.00,2.00
        // cp1=0.00,0.00 cp2=0.50,0.50. The default locale is used, so the decimal mark may be a
        // comma.
        return String.format("v=%.2f,%.2f cp1=%.2f,%.2f cp2=%.2f,%.2f", new Object[]{vertex.x, vertex.y, controlPoint1.x, controlPoint1.y, controlPoint2.x, controlPoint2.y});
    }

    public CubicSegment()
    {
        super();

        this.controlPoint1 = new PointF();
        this.controlPoint2 = new PointF();
        this.vertex = new PointF();
    }
}
