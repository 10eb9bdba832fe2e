/*
 * Holds a key, an offsets array and two stops. Equality and hash use only the key, so instances
 * with the same key count as equal whatever their stops or offsets.
 */
package unnamed;

public final class GradientStops {
    public final int key;
    public final int[] offsets;
    public final Point2[] stops;

    public GradientStops(int i, int[] iArr, int i2, int i3, int i4) {
        this.key = i;
        this.offsets = iArr;
        // i2 and i3 are each paired with i4, converted to float.
        this.stops = new Point2[]{new Point2(i2, (float) i4), new Point2(i3, (float) i4)};
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof GradientStops)) {
            return false;
        }
        GradientStops gradientStops = (GradientStops) obj;
        return this.key == gradientStops.key;
    }

    @Override
    public final int hashCode() {
        return this.key;
    }
}
