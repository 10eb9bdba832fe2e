/*
 * Immutable pair of longs. The third constructor argument is not stored.
 */
package unnamed;

public final class LongPair2 {
	public final long first;
	public final long second;

	public LongPair2(long a, long b, int i) {
		first = a;
		second = b;
	}
}
