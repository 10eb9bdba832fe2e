/*
 * Lets a flow of painter states drive a holder. Two collectors are equal when they wrap the same
 * holder method, because equality compares function-reference delegates rather than object
 * identity.
 */
package unnamed;

/**
 * Collector that forwards every emitted painter state to {@link PainterStateHolder#updateState}.
 */
public final class StateUpdateCollector implements ValueEmitter2, FunctionAdapter {
    public final PainterStateHolder host;

    public StateUpdateCollector(PainterStateHolder host) {
        this.host = host;
    }

    @Override
    public Object emit(Object o, Continuation2 $completion) {
        // The cast assumes every emitted value is a PainterState. The collector never suspends and
        // returns Unit straight away.
        host.updateState((PainterState) o);
        return Unit.Instance;
    }

    @Override
    public boolean equals(Object o) {
        return (o instanceof ValueEmitter2 &&
                (o instanceof FunctionAdapter)) ?
                ObjectChecks.areEqual(getFunctionDelegate(), ((FunctionAdapter) o).getFunctionDelegate()) : false;
    }

    @Override
    public FunctionDelegate getFunctionDelegate() {
        // A new delegate is built on every call. Equality and hashCode rest on these delegates,
        // which carry the holder and the updateState signature.
        return new FunctionReferenceAdapter(2, host, PainterStateHolder.class, "updateState", "updateState(Lcoil/compose/AsyncImagePainter$State;)V", 4);
    }

    @Override
    public int hashCode() {
        return this.getFunctionDelegate().hashCode();
    }
}
