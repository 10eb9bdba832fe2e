/*
 * Declares a chain of context elements that supports folding, lookup by key, removing a key and
 * joining two chains.
 */
package unnamed;

public interface ContextChain {
    Object fold(Object initial, BinaryFunction operation);

    ContextElement2 get(ContextKey key);

    ContextChain minusKey(ContextKey key);

    ContextChain plus(ContextChain context);
}
