/*
 * Wraps a recyclable resource and puts the wrapper back in a shared pool when it is recycled,
 * unless it is locked. A recycle call made while locked only records pendingRecycle. unlock then
 * clears the lock and performs the deferred recycle. Both methods are synchronized and first check
 * through the verifier that the wrapper has not already been recycled.
 */
package unnamed;

public final class PooledResource implements RecyclableResource, PoolableItem {
    public static final ConfigProvider POOL = PoolFactory.threadSafePool(20, new GifResourceEncoder(24));
    public RecyclableResource resource;

    /**
     * While true, recycle is only recorded and not performed.
     */
    public boolean locked;
    public boolean pendingRecycle;
    public final RecycleVerifier verifier = new RecycleVerifier();

    @Override
    public final Class getResourceClass() {
        // The forwarding getters need the wrapped resource, which is null after a completed
        // recycle.
        return this.resource.getResourceClass();
    }

    @Override
    public final RecycleVerifier getVerifier() {
        return this.verifier;
    }

    @Override
    public final Object get() {
        return this.resource.get();
    }

    @Override
    public final int getSize() {
        return this.resource.getSize();
    }

    @Override
    public final synchronized void recycle() {
        this.verifier.assertNotRecycled();
        this.pendingRecycle = true;
        if (!this.locked) {
            // The wrapped resource is recycled and released before the wrapper returns to the
            // pool, so a reused wrapper holds no old resource.
            this.resource.recycle();
            this.resource = null;
            POOL.release(this);
        }
    }

    public final synchronized void unlock() {
        this.verifier.assertNotRecycled();
        if (!this.locked) {
            // Unlocking a wrapper that is not locked fails.
            throw new IllegalStateException("Already unlocked");
        }
        this.locked = false;
        if (this.pendingRecycle) {
            // Calls the synchronized recycle while holding the same lock, which works because Java
            // monitors are reentrant.
            recycle();
        }
    }
}
