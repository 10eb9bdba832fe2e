/*
 * Value pair of a matched string and its LimitConfig range, compared and hashed over both fields.
 */
package unnamed;

public final class MatchGroup {
    public final String value;
    public final LimitConfig range;

    public MatchGroup(String value, LimitConfig range) {
        this.value = value;
        this.range = range;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MatchGroup)) {
            return false;
        }
        MatchGroup matchGroup = (MatchGroup) other;
        return Intrinsics.areEqual(this.value, matchGroup.value) && Intrinsics.areEqual(this.range, matchGroup.range);
    }

    @Override
    public final int hashCode() {
        // Both fields must be non-null here, whereas equals compares possible nulls through
        // Intrinsics.areEqual.
        return (this.value.hashCode() * 31) + this.range.hashCode();
    }

    @Override
    public final String toString() {
        return "MatchGroup(value=" + this.value + ", range=" + this.range + ')';
    }
}
