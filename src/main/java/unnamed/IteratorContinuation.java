/*
 * Suspension frame that holds an iterator, the last result and a step label for a resumable call.
 */
package unnamed;

import java.util.Iterator;

public final class IteratorContinuation extends ContinuationImpl2 {
    public Iterator iterator;
    public Object result;
    public int label;

    public IteratorContinuation(Continuation2 continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // ORing in Integer.MIN_VALUE sets only the sign bit, so the step number stored in the
        // lower bits survives.
        this.label |= Integer.MIN_VALUE;
        return jo1.o(null, this);
    }
}
