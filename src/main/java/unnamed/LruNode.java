/*
 * Circular list node for a PoolKey; a new node points to itself in both directions.
 */
package unnamed;

import java.util.ArrayList;

public final class LruNode {
    public ArrayList mArray;
    public LruNode mNext = this;
    public LruNode mPrevious = this;
    public final PoolKey mStable;

    public LruNode(PoolKey poolKey) {
        this.mStable = poolKey;
    }
}
