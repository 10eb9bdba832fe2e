/*
 * Tracks the bounds an item orbits within, and derives a pivot offset and an orbit width from
 * them. update must run after defaultBounds, and optionally customBounds, are set. It prefers
 * customBounds over defaultBounds, and recomputes orbitX only when the chosen size changes.
 */
package unnamed;

import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.geometry.Size;

public final class OrbitState {

    public final float offset;

    public final float startAngle;

    public long lastSize;

    public long pivotOffset;

    public Rect customBounds;

    public Rect bounds;

    public Rect defaultBounds;

    public float orbitX;

    public OrbitState(float offset) {
        this.offset = offset;
        // 15 % 180 is 15, |15 - 90| is 75, and -75 + 90 is 15, so startAngle is 15 degrees, or
        // π/12 ≈ 0.2618 radians.
        startAngle = (-Math.abs((float) 15 % (float) 180 - (float) 90) + (float) 90) / (float) 180 * (float) Math.PI;
        lastSize = Size.Companion.getZero_NH_jbRc();
        pivotOffset = Offset.Companion.getUnspecified_F1C5BW0();
        bounds = defaultBounds = Rect.Companion.getZero();
    }

    public final void update() {
        // Empty default bounds leave all derived values unchanged.
        if (defaultBounds.isEmpty()) return;
        bounds = customBounds != null ? customBounds : defaultBounds;
        // The pivot is the chosen bounds' center, measured from the default bounds' top left.
        pivotOffset = Offset.plus_MK_Hz9U(Offset.unaryMinus_F1C5BW0(defaultBounds.getTopLeft_F1C5BW0()), bounds.getCenter_F1C5BW0());
        // lastSize starts at zero, so the first non-zero size triggers the computation.
        if (!Size.equals_impl0(lastSize, bounds.getSize_NH_jbRc())) {
            lastSize = bounds.getSize_NH_jbRc();
            float centerX = Size.getWidth_impl(lastSize) / (float) 2;
            float centerY = Size.getHeight_impl(lastSize) / (float) 2;
            float radiusFromCenter = (float) Math.sqrt((float) Math.pow((double) centerX, (float) 2) + (float) Math.pow((double) centerY, (float) 2));
            float angleFromCenter = (float) Math.acos(centerX / radiusFromCenter);
            // This equals width · cos(startAngle) + height · sin(startAngle), the horizontal span
            // of the box turned by startAngle; a 100 × 50 box gives about 96.59 + 12.94 = 109.5,
            // plus offset.
            orbitX = offset + (float) 2 * ((float) Math.cos(angleFromCenter - startAngle) * radiusFromCenter);
        }
    }


    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || obj.getClass() != OrbitState.class) return false;
        OrbitState other = (OrbitState) obj;
        // startAngle is the same in every instance, so only offset tells instances apart; the
        // mutable fields are ignored.
        if (this.offset != other.offset || this.startAngle != other.startAngle) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        int result = Float.hashCode(this.offset);
        result = result * 31 + Float.hashCode(this.startAngle);
        return result;
    }


}
