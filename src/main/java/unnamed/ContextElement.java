/*
 * A context-chain element that stores its key and hands every chain operation (fold, get,
 * minusKey, plus) to MapHelper with itself as the receiver.
 */
package unnamed;

/**
 * Base element of a context chain, identified by its key.
 */
public abstract class ContextElement implements ContextElement2 {
    private final ContextKey key;

    public ContextElement(ContextKey key) {
        NullChecks.checkParameter(key, "key");
        this.key = key;
    }

    @Override
    public <R> R fold(R initial, BinaryFunction operation) {
        // Both here and in get the casts are unchecked, so a caller expecting the wrong type gets
        // a ClassCastException at its own assignment, not inside this method.
        return (R) MapHelper.fold(this, initial, operation);
    }

    @Override
    public <E extends ContextElement2> E get(ContextKey key) {
        return (E) MapHelper.get(this, key);
    }

    @Override
    public ContextKey getKey() {
        return this.key;
    }

    @Override
    public ContextChain minusKey(ContextKey key) {
        return MapHelper.minusKey(this, key);
    }

    @Override
    public ContextChain plus(ContextChain context) {
        return MapHelper.plus(this, context);
    }
}
