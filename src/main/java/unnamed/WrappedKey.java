package unnamed;

public final class WrappedKey implements ContextKey {
    public final nl0 factory;
    public final ContextKey baseKey;

    public WrappedKey(ContextKey baseKey, jb0 factory) {
        oi0.r(baseKey, "baseKey");
        // A factory that is not an nl0 fails here with ClassCastException.
        this.factory = (nl0) factory;
        // Unwrap nested keys so the stored base key is always the innermost one.
        this.baseKey = baseKey instanceof WrappedKey ? ((WrappedKey) baseKey).baseKey : baseKey;
    }
}
