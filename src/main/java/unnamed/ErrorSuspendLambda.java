/*
 * A suspend lambda of three arguments that ignores its int and Throwable arguments and answers
 * Boolean.FALSE on every call.
 */
package unnamed;

public final class ErrorSuspendLambda extends SuspendLambda implements Function3 {
    public ErrorSuspendLambda(int i, Continuation2 continuation2) {
        super(i, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ((Number) obj).intValue();
        Throwable th = (Throwable) obj2;
        Continuation2 continuation2 = (Continuation2) obj3;
        // A fresh instance is run with the given continuation, but its result is dropped and
        // invoke answers false either way.
        new ErrorSuspendLambda(3, continuation2).invokeSuspend(Unit.Instance);
        return Boolean.FALSE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(obj);
        return Boolean.FALSE;
    }
}
