/*
 * Value key that combines an owner, an optional tag and a strategy for use in hashed lookups.
 */
package unnamed;

public final class CacheKey extends KeyBase {
    public final ResponseBody2 owner;
    public final String tag;
    public final CacheStrategy policy;

    public CacheKey(ResponseBody2 owner, String tag, CacheStrategy policy) {
        this.owner = owner;
        this.tag = tag;
        this.policy = policy;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CacheKey)) {
            return false;
        }
        CacheKey cacheKey = (CacheKey) obj;
        // owner and tag go through the null-aware comparison, but policy is compared by reference,
        // so two keys match only when they share the same strategy instance.
        return ObjectUtils.areEqual(this.owner, cacheKey.owner) && ObjectUtils.areEqual(this.tag, cacheKey.tag) && this.policy == cacheKey.policy;
    }

    @Override
    public final int hashCode() {
        // Unlike equals, this calls owner and policy directly, so both must be non-null; only a
        // null tag is tolerated, and it counts as 0. The result is (owner·31 + tag)·31 + policy,
        // so hashes 1, 2 and 3 give (31 + 2)·31 + 3 = 1026.
        int hashCode = this.owner.hashCode() * 31;
        String str = this.tag;
        return this.policy.hashCode() + ((hashCode + (str == null ? 0 : str.hashCode())) * 31);
    }
}
