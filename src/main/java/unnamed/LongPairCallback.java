/*
 * Single-method callback that receives two long values per call.
 */
package unnamed;

public interface LongPairCallback
{
    void onRange(final long max, final long value);
}
