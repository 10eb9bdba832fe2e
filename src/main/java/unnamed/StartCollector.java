/*
 * Flow that emits FlowCommand.START once. It returns COROUTINE_SUSPENDED if the emit suspends, and
 * Unit.Instance otherwise.
 */
package unnamed;

public final class StartCollector implements Flow3 {
    public StartCollector() {
    }

    @Override // unnamed.Flow3
    public final Object collect(ValueEmitter2 valueEmitter, Continuation2 continuation) {
        Object emit = valueEmitter.emit(FlowCommand.START, continuation);
        return emit == CoroutineSingletons.COROUTINE_SUSPENDED ? emit : Unit.Instance;
    }
}
