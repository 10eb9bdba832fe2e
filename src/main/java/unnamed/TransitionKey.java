/*
 * Key made of an engine key, an Axis, a transition factory and a cache mode. equals and hashCode
 * both use all four parts, so two keys match only when every part does.
 */
package unnamed;

public final class TransitionKey {
    public final ViewModelFactoryProvider transitionFactory;
    public final CacheMode cacheStrategy;
    public final EngineKey key;
    public final Axis priority;

    public TransitionKey(EngineKey engineKey, Axis normalizedOffset, ViewModelFactoryProvider transitionFactory, CacheMode cacheStrategy) {
        this.key = engineKey;
        this.priority = normalizedOffset;
        this.transitionFactory = transitionFactory;
        this.cacheStrategy = cacheStrategy;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof TransitionKey) {
            TransitionKey transitionKey = (TransitionKey) obj;
            transitionKey.getClass();
            // priority and cacheStrategy are compared by identity, while key and transitionFactory
            // go through Intrinsics.areEqual.
            return Intrinsics.areEqual(this.key, transitionKey.key) && this.priority == transitionKey.priority && Intrinsics.areEqual(this.transitionFactory, transitionKey.transitionFactory) && this.cacheStrategy == transitionKey.cacheStrategy;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        EngineKey engineKey = this.key;
        // Each null part adds 0, so a key with every part null hashes to 0. Each step uses its own
        // multiplier, so parts weigh differently.
        int hashCode = (engineKey != null ? engineKey.hashCode() : 0) * 31;
        Axis shape = this.priority;
        int hashCode2 = (hashCode + (shape != null ? shape.hashCode() : 0)) * 28629151;
        ViewModelFactoryProvider request = this.transitionFactory;
        int hashCode3 = (hashCode2 + (request != null ? request.hashCode() : 0)) * 31;
        CacheMode layer = this.cacheStrategy;
        return (hashCode3 + (layer != null ? layer.hashCode() : 0)) * 887503681;
    }
}
