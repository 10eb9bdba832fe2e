/*
 * Immutable closed float interval start..endInclusive, empty when start is not at most the end.
 * All empty ranges compare equal and hash to -1, so equals and hashCode agree whatever their
 * bounds are.
 */
package unnamed;

public final class ClosedFloatRange implements ClosedComparableRange {
    public final float start;
    public final float endInclusive;

    public ClosedFloatRange(float startInclusive, float endInclusive) {
        this.start = startInclusive;
        this.endInclusive = endInclusive;
    }

    public final boolean isEmpty() {
        // Written as a negated <= so that a NaN bound also makes the range empty.
        return !(this.start <= this.endInclusive);
    }

    /**
     * Compares through floatValue, so any Number pair works, e.g. Integer 2 against Float 2.5
     * gives true.
     */
    public final boolean lessThanOrEqual(Comparable a, Comparable b) {
        return ((Number) a).floatValue() <= ((Number) b).floatValue();
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof ClosedFloatRange) {
            if (!this.isEmpty() || !((ClosedFloatRange) other).isEmpty()) {
                ClosedFloatRange range = (ClosedFloatRange) other;
                // Reached unless both ranges are empty; then both bounds must match exactly.
                if (this.start != range.start || this.endInclusive != range.endInclusive) {
                    return false;
                }
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public final Comparable getEndInclusive() {
        return this.endInclusive;
    }

    @Override
    public final Comparable getStart() {
        return this.start;
    }

    @Override
    public final int hashCode() {
        return this.isEmpty() ? -1 : (Float.hashCode(this.start) * 31 + Float.hashCode(this.endInclusive));
    }

    @Override
    public final String toString() {
        return this.start + ".." + this.endInclusive;
    }
}
