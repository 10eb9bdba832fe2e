/*
 * Fixed version value whose text form is `"2.1.0"`, packed into one int used for ordering,
 * equality and hashing.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class SemanticVersion implements Comparable {
    public static final SemanticVersion CURRENT = new SemanticVersion();
    public final int packedValue;

    public SemanticVersion() {
        // Major 2 sits above bit 16 and minor 1 in bits 8 to 15, with patch 0: `(2<<16)|(1<<8)`.
        packedValue = 131328; // 0x20100
    }

    @Override
    public final int compareTo(Object other) {
        SemanticVersion other2 = (SemanticVersion) other;
        Intrinsics.checkNotNullParameter(other2, "other");
        // The only constructor stores the same value, so every instance compares equal and this
        // returns 0.
        return this.packedValue - other2.packedValue;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // A null or a non-`SemanticVersion` argument falls through to false.
        SemanticVersion other2 = other instanceof SemanticVersion ? (SemanticVersion) other : null;
        if (other2 == null) {
            return false;
        }
        return this.packedValue == other2.packedValue;
    }

    @Override
    public final int hashCode() {
        return this.packedValue;
    }

    @Override
    public final String toString() {
        return "2.1.0";
    }
}
