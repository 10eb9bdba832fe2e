/*
 * Resumption state for IndexedCollector.emit: invokeSuspend records the result, sets the top bit
 * of label and re-enters emit with this continuation and a null value.
 */
package unnamed;

public final class EmitContinuation extends ContinuationImpl2 {
    public final IndexedCollector owner;
    public Object result;
    public int label;

    public EmitContinuation(IndexedCollector owner, Continuation2 completion)  {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result)  {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit((Object)null, this);
    }
}
