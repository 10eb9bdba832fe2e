/*
 * Suspend lambda that installs a newly built composition into an InitState and marks loading as
 * finished, completing in a single step without suspending.
 */
package unnamed;

public final class InitStateSuspendLambda extends SuspendLambda implements Function1 {
    public final InitState this$0;
    public final Composition $newComposition;
    public final float $progress;
    public final boolean $instantSnap;

    public InitStateSuspendLambda(InitState state, Composition composition, float progress, boolean instantSnap, Continuation2 completion) {
        super(1, completion);
        this.this$0 = state;
        this.$newComposition = composition;
        this.$progress = progress;
        this.$instantSnap = instantSnap;
    }

    @Override
    public final Continuation2 create(Continuation2 completion) {
        return new InitStateSuspendLambda(this.this$0, this.$newComposition, this.$progress, this.$instantSnap, completion);
    }

    @Override
    public final Object invoke(Object arg) {
        // Each invoke builds a fresh copy bound to the given continuation and runs its body at
        // once, so every call shares the captured values but has its own continuation.
        return ((InitStateSuspendLambda) create((Continuation2) arg)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown before any state is changed, which leaves the InitState
        // untouched.
        ResultUtils.throwOnFailure(result);
        this.this$0.composition.setValue(this.$newComposition);

        this.this$0.setProgress(this.$progress);
        this.this$0.setStage(1);
        this.this$0.isLoading.setValue(Boolean.FALSE);
        // Long.MIN_VALUE is written only when instantSnap is true; otherwise lastUpdate keeps its
        // earlier value.
        if (this.$instantSnap) {
            this.this$0.lastUpdate.setValue(Long.MIN_VALUE);
        }

        return Unit.INSTANCE;
    }

}
