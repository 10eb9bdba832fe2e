/*
 * Resumes a suspended ChannelOwner.awaitResult call: it stores the resumed value and calls
 * awaitResult again with itself. A suspension marker is returned as it is, and any other outcome
 * is wrapped in a ValueBox.
 */
package unnamed;

public final class ResultContinuation extends ContinuationImpl2 {
    public Object result;
    public int label;
    public final ChannelOwner owner;

    public ResultContinuation(ChannelOwner channelOwner, ContinuationImpl2 continuationImpl2) {
        super(continuationImpl2);
        this.owner = channelOwner;
    }

    @Override 
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit to mark this continuation as resumed.
        this.label |= Integer.MIN_VALUE;
        Object outcome = ChannelOwner.awaitResult(this.owner, this);
        return outcome == SuspendState.COROUTINE_SUSPENDED ? outcome : new ValueBox(outcome);
    }
}
