/*
 * Turns a key into the hex string of its digest and caches the result. A lookup checks the
 * size-limited cache first. On a miss it borrows a DigestHasher from a pool, feeds the key into
 * it, hex-encodes the bytes into a shared buffer and returns the hasher to the pool.
 */
package unnamed;

public final class KeyHasher {
    public final SizeLimitedCache lruCache = new SizeLimitedCache(1000L);
    public final ConfigProvider digestPool = ObjectPools.newPool(10, new TransportPriorityFactory(16));

    public final String hashKey(DigestableKey digestableKey) {
        String str;
        synchronized (this.lruCache) {
            str = (String) this.lruCache.get(digestableKey);
        }
        // On a miss the digest is computed outside the cache lock, so two threads may hash the
        // same key at once; both produce the same string.
        if (str == null) {
            DigestHasher digestHasher = (DigestHasher) this.digestPool.acquire();
            try {
                digestableKey.updateDigest(digestHasher.digest);
                byte[] bytes = digestHasher.digest.digest();
                // Hex-encode the digest into the shared character buffer
                char[] buffer = CharTable.hexBuffer;
                synchronized (buffer) {
                    for (int i = 0; i < bytes.length; i++) {
                        int value = bytes[i] & 0xff;
                        // Each byte yields two characters, high nibble first. For example, 0xAB is
                        // 171, which gives indices 10 and 11.
                        buffer[i * 2] = CharTable.hexDigits[value >>> 4];
                        buffer[i * 2 + 1] = CharTable.hexDigits[value & 0xf];
                    }
                    // The string is copied while the buffer lock is still held, because other
                    // threads overwrite the same array.
                    str = new String(buffer);
                }
            } finally {
                // The finally block returns the hasher to the pool even if the key's updateDigest
                // throws.
                this.digestPool.release(digestHasher);
            }
        }
        synchronized (this.lruCache) {
            this.lruCache.put(digestableKey, str);
        }
        return str;
    }
}
