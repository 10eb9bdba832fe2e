/*
 * Wraps one value fixed at construction and returns it from both fetch and get. cleanup does
 * nothing, since this object holds nothing beyond that reference.
 */
package unnamed;

public final class ValueHolder implements DataFetcher3, Interface {
    public final Object value;

    public ValueHolder(Object value) {
        this.value = value;
    }

    @Override
    public Object fetch() {
        return value;
    }

    @Override
    public void cleanup() {
        // no-op
    }

    @Override
    public Object get() {
        return value;
    }
}
