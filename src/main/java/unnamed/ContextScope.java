/*
 * Wraps one fixed ContextChain as a CoroutineScope; getCoroutineContext returns that same instance
 * on every call, and toString prints it.
 */
package unnamed;

public final class ContextScope implements CoroutineScope {

   public final ContextChain context;

   public ContextScope(ContextChain context) {
      this.context = context;
   }

   @Override
   public final ContextChain getCoroutineContext() {
      return this.context;
   }

   @Override
   public final String toString() {
      return "CoroutineScope(coroutineContext=" + this.context + ")";
   }
}
