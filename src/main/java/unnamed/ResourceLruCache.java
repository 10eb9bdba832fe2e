/*
 * Size-limited cache of c51 resources that weighs each entry by getSize and reports each removed
 * entry to the listener's eviction handler.
 */
package unnamed;

public final class ResourceLruCache extends SizeLimitedCache {
    public StateHolder listener;

    @Override
    public final void entryRemoved(Object key, Object value) {
        c51 resource = (c51) value;
        StateHolder holder = this.listener;
        // With no listener set, removals go unreported; every report passes true.
        if (holder != null && resource != null) {
            holder.evictionHandler.handleEvicted(resource, true);
        }
    }

    @Override
    public final int sizeOf(Object value) {
        c51 resource = (c51) value;
        if (resource == null) {
            // A null value counts as 1, so it still uses up part of the limit.
            return 1;
        }
        return resource.getSize();
    }

    public ResourceLruCache(long maxSizeMultiplier) {
        super(maxSizeMultiplier);
    }
}
