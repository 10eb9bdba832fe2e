/*
 * Wraps a long whose 64 bits are read as an unsigned number. Ordering and decimal printing treat
 * it as unsigned, while equals and hashCode compare the raw bits.
 */
package unnamed;

public final class UnsignedLong implements Comparable {
    public final long value;

    public UnsignedLong(final long value) {
        this.value = value;
    }

    // Flipping the sign bit makes a signed comparison order the values as unsigned
    @Override
    public final int compareTo(final Object o) {
        final long first = this.value;
        final long second = ((UnsignedLong) o).value;
        long signBit = Long.MIN_VALUE;
        // Example: -1 (unsigned 2^64-1) becomes Long.MAX_VALUE after the flip, while 1 becomes
        // negative, so -1 sorts above 1.
        return oi0.u(first ^ signBit, signBit ^ second);
    }

    @Override
    public final boolean equals(final Object o) {
        if (o instanceof UnsignedLong) {
            final long value = this.value;
            if (value == ((UnsignedLong) o).value) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.value);
    }

    @Override
    public final String toString() {
        final long value = this.value;
        if (value >= 0L) {
            // Non-negative values mean the same signed or unsigned and print directly.
            AppConstants.checkRadix(10);
            final String string = Long.toString(value, 10);
            oi0.q(string, "toString(...)");
            return string;
        }
        // Unsigned division by 10: estimate the quotient from the halved value, then correct the remainder
        final long divisor = 10;
        // For -1 (18446744073709551615), value>>>1 is 9223372036854775807; dividing by 10 gives
        // 922337203685477580, and shifting left gives 1844674407370955160.
        final long estimate = (value >>> 1) / divisor << 1;
        long rawRemainder;
        long remainder;
        final long firstRemainder = remainder = (rawRemainder = value - estimate * divisor);
        long quotient;
        // The estimate is at most one too small, so a single correction suffices. For -1 the raw
        // remainder is 15, giving quotient 1844674407370955161 and remainder 5.
        if (firstRemainder >= divisor) {
            quotient = estimate + 1L;
            remainder = rawRemainder - divisor;
        } else {
            quotient = estimate;
        }
        AppConstants.checkRadix(10);
        final String string2 = Long.toString(quotient, 10);
        oi0.q(string2, "toString(...)");
        AppConstants.checkRadix(10);
        final String string3 = Long.toString(remainder, 10);
        oi0.q(string3, "toString(...)");
        // The quotient is never zero here, so appending the single remainder digit yields the full
        // unsigned decimal, e.g. "18446744073709551615".
        return string2 + string3;
    }
}
