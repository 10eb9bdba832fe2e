/*
 * An IntPair that also carries a mutable count and a fixed reference to its GradientStops owner.
 */
package unnamed;

public final class SizedBuffer extends IntPair
{
    public int count;
    public final GradientStops owner;

    public SizedBuffer(final int first, final int second, final GradientStops owner) {
        super(first, second);
        this.owner = owner;
    }
}
