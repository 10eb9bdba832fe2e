/*
 * Declares a two-argument function over untyped objects, marked as a Kotlin function type.
 */
package unnamed;

public interface BinaryFunction extends kotlin.Function {
   Object invoke(Object first, Object second);
}
