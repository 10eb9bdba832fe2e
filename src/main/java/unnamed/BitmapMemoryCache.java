package unnamed;

import androidx.collection.LruCache;

import coil.memory.MemoryCache;

public final class BitmapMemoryCache extends LruCache {
    public final CacheOwner callbacks;

    public BitmapMemoryCache(int i, CacheOwner cacheOwner) {
        super(i);
        this.callbacks = cacheOwner;
    }

    @Override // androidx.collection.LruCache
    public final void entryRemoved(boolean z, Object obj, Object obj2, Object obj3) {
        MemoryCache.Key key = (MemoryCache.Key) obj;
        CacheEntry oldValue = (CacheEntry) obj2;
        CacheEntry newValue = (CacheEntry) obj3;
        ((LayerOptions) this.callbacks.secondaryCache).put(key, oldValue.value, oldValue.extras, oldValue.size);
    }

    @Override // androidx.collection.LruCache
    public final int sizeOf(Object obj, Object obj2) {
        MemoryCache.Key key = (MemoryCache.Key) obj;
        return ((CacheEntry) obj2).size;
    }
}
