/*
 * Holds two final longs as one serializable value, compared only by identity.
 */
package unnamed;

import java.io.Serializable;

public final class LongPair implements Serializable {
    public final long first;
    public final long second;

    public LongPair(long j, long j2) {
        this.first = j;
        this.second = j2;
    }
}
