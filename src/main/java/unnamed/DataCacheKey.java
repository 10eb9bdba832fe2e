/*
 * Composite cache key made of a source key and a signature; both parts feed the digest and both
 * must match for equality.
 */
package unnamed;

import java.security.MessageDigest;

public final class DataCacheKey implements DigestableKey {
    public final DigestableKey sourceKey;
    public final DigestableKey signature;

    public DataCacheKey(DigestableKey sourceKey, DigestableKey signature) {
        this.sourceKey = sourceKey;
        this.signature = signature;
    }

    @Override
    public final void updateDigest(MessageDigest messageDigest) {
        // The source key is digested before the signature, so swapping the two would yield a
        // different digest.
        this.sourceKey.updateDigest(messageDigest);
        this.signature.updateDigest(messageDigest);
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof DataCacheKey)) {
            return false;
        }
        DataCacheKey dataCacheKey = (DataCacheKey) obj;
        return this.sourceKey.equals(dataCacheKey.sourceKey) && this.signature.equals(dataCacheKey.signature);
    }

    @Override
    public final int hashCode() {
        // For example, part hashes 2 and 5 give 2 * 31 + 5 = 67.
        return (this.sourceKey.hashCode() * 31) + this.signature.hashCode();
    }

    @Override
    public final String toString() {
        return "DataCacheKey{sourceKey=" + this.sourceKey + ", signature=" + this.signature + '}';
    }
}
