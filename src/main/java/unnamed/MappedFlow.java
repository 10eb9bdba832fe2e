/*
 * Wraps a flow and a two-argument transform. collect runs the upstream with a
 * ContextPreservingCollector holding this flow, a holder preset to BaseUrlProvider.UNSET, and the
 * downstream collector. A suspended upstream returns COROUTINE_SUSPENDED, and otherwise Unit.
 */
package unnamed;

public final class MappedFlow implements Flow3 {
    public final Flow3 flow;
    public final Object transform;

    public MappedFlow(Flow3 flow, BinaryFunction transform) {
        this.flow = flow;
        this.transform = transform;
    }

    @Override
    public final Object collect(ValueEmitter2 collector, Continuation2 continuation) {
        SerializableValueHolder n = new SerializableValueHolder();
        n.value = BaseUrlProvider.UNSET;
        Object collectResult = flow.collect(new ContextPreservingCollector(this, n, collector), continuation);
        return collectResult == CoroutineSingletons.COROUTINE_SUSPENDED ? collectResult : Unit.Instance;
    }
}
