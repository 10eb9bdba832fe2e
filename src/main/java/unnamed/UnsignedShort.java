/*
 * Wraps a short read as an unsigned value from 0 to 65535.
 */
package unnamed;

public final class UnsignedShort implements Comparable {
    public final short value;

    public UnsignedShort(short value) {
        this.value = value;
    }

    @Override
    public final int compareTo(Object obj) {
        // Masking with 65535 places negative shorts above positive ones; for example, -1 becomes
        // 65535 and sorts after 1.
        return oi0.t(this.value & 65535, ((UnsignedShort) obj).value & 65535);
    }

    @Override
    public final boolean equals(Object obj) {
        // Equality can use the raw short, because masking maps distinct shorts to distinct values.
        return (obj instanceof UnsignedShort) && this.value == ((UnsignedShort) obj).value;
    }

    @Override
    public final int hashCode() {
        return Short.hashCode(this.value);
    }

    @Override
    public final String toString() {
        return String.valueOf(this.value & 65535);
    }
}
