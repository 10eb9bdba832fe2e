/*
 * Immutable float point with exact equality and a hash built from the float bits. It also has
 * helpers for Euclidean distance and for ordering three points in place.
 */
package unnamed;

public class Point2 {
    public final float x;
    public final float y;

    public Point2(float x, float y) {
        this.x = x;
        this.y = y;
    }

    /**
     * Euclidean distance: (0,0) to (3,4) gives 5.
     */
    public static float distance(Point2 p1, Point2 p2) {
        float f = p1.x - p2.x;
        float f2 = p1.y - p2.y;
        return (float) Math.sqrt((f2 * f2) + (f * f));
    }

    // Puts the point between the two shorter sides in the middle and orders the other two by orientation
    public static void orderTriangle(Point2[] p) {
        float distance = distance(p[0], p[1]);
        float distance2 = distance(p[1], p[2]);
        float distance3 = distance(p[0], p[2]);
        Point2 corner;
        Point2 first;
        Point2 second;
        // When two sides are equal in length, the first test that matches picks the corner.
        if (distance2 >= distance && distance2 >= distance3) {
            corner = p[0];
            first = p[1];
            second = p[2];
        } else if (distance3 >= distance2 && distance3 >= distance) {
            corner = p[1];
            first = p[0];
            second = p[2];
        } else {
            corner = p[2];
            first = p[0];
            second = p[1];
        }
        // The cross product of corner-to-first and corner-to-second decides the order, and a
        // negative value swaps the two. Example: corner (0,0), first (1,0) and second (0,1) give
        // 0*0 - 1*1 = -1, so the result is p = {(0,1), (0,0), (1,0)}.
        float f = (first.x - corner.x) * (second.y - corner.y);
        if (((second.x - corner.x) * (first.y - corner.y)) - f < 0.0f) {
            Point2 swap = first;
            first = second;
            second = swap;
        }
        p[0] = first;
        p[1] = corner;
        p[2] = second;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof Point2) {
            Point2 other = (Point2) obj;
            if (this.x == other.x && this.y == other.y) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return (Float.floatToIntBits(this.x) * 31) + Float.floatToIntBits(this.y);
    }

    @Override
    public final String toString() {
        // Builds "(x," here, then passes the builder, y and the closing character to
        // ComposeUtils.appendFloatChar for the rest.
        StringBuilder sb = new StringBuilder(25);
        sb.append('(');
        sb.append(this.x);
        sb.append(',');
        return ComposeUtils.appendFloatChar(sb, this.y, ')');
    }
}
