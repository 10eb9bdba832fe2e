/*
 * A Flow3 that can produce a new flow for a given context chain, int parameter and overflow
 * policy.
 */
package unnamed;

public interface FusableFlow extends Flow3 {
    Flow3 withContext(ContextChain contextChain, int i, OverflowPolicy onBufferOverflow);
}
