/*
 * Wraps a two-argument block as a wk subclass: d runs the block with the scope and continuation,
 * and f builds a copy with new context, capacity and overflow settings.
 */
package unnamed;

public class BlockContinuation extends wk {
    public final kf1 block;

    public BlockContinuation(final BinaryFunction block, final ContextChain context, final int capacity, final OverflowPolicy onBufferOverflow) {
     super(context, capacity, onBufferOverflow);
        this.block = (kf1) block;
    }

    @Override
    public Object d(final FlowValue scope, final Continuation2 continuation) {
        final Object result = ((BinaryFunction) this.block).invoke(scope, continuation);
        final Object coroutine_SUSPENDED = gs.COROUTINE_SUSPENDED;
        // A suspended result is returned unchanged so the caller suspends as well; any other
        // result is replaced by pk1.a.
        if (result == coroutine_SUSPENDED) {
            return result;
        }
        return pk1.a;
    }

    @Override
    public wk f(final ContextChain context, final int capacity, final OverflowPolicy onBufferOverflow) {
        // The copy keeps the same block and changes only the buffer settings.
        return new BlockContinuation((BinaryFunction) this.block, context, capacity, onBufferOverflow);
    }

    @Override
    public final String toString() {
        return "block[" + this.block + "] -> " + super.toString();
    }
}
