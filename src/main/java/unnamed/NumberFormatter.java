/*
 * Base for decoders that read a numeric field from the bit buffer and append it as text.
 * Subclasses supply a prefix and a value computed from the raw field, and appendPaddedValue writes
 * both in that order.
 */
package unnamed;

public abstract class NumberFormatter extends AbstractDecoder
{
    public abstract int computeValue(final int weight);

    public abstract void appendPrefix(final StringBuilder sb, final int weight);

    // Appends the computed value left-padded with zeros to six digits
    public final void appendPaddedValue(final StringBuilder sb, final int position, final int bitCount) {
        // The raw field is read once and passed both to appendPrefix and to computeValue.
        final int weight = ActivityCardBinding.extractNumericValue(position, bitCount, (BitBuffer) this.decoder.bits);
        this.appendPrefix(sb, weight);
        int i = 0;
        final int computedValue = this.computeValue(weight);
        int divisor = 100000;
        // Tests five divisors, 100000 down to 10, and adds a zero for each one the value falls
        // below. For example, 42 gets four zeros and prints as 000042.
        while (i < 5) {
            if (computedValue / divisor == 0) {
                sb.append('0');
            }
            divisor /= 10;
            ++i;
        }
        sb.append(computedValue);
    }

    public NumberFormatter(BitBuffer buffer) {
        super(buffer);
    }
}
