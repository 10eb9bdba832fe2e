/*
 * Suspension frame for ContextPreservingCollector.emit; on resume it stores the result and
 * re-enters emit with itself.
 */
package unnamed;

public final class EmitContinuation4 extends ContinuationImpl2 {
   public Object result;
   public int label;
   public final ContextPreservingCollector collector;

   public EmitContinuation4(ContextPreservingCollector collector, Continuation2 completion) {
      super(completion);
      this.collector = collector;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit flags a resumed call.
      this.label |= Integer.MIN_VALUE;
      return this.collector.emit(null, this);
   }
}
