/*
 * Collects values by ignoring each one and returning pk1.a at once; all users share the single
 * INSTANCE.
 */
package unnamed;

public final class NoOpFlowCollector implements ValueEmitter2 {
    public static final NoOpFlowCollector INSTANCE = new NoOpFlowCollector();

    @Override
    public Object emit(Object value, Continuation2 completion) {
        return pk1.a;
    }
}
