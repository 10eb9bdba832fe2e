/*
 * Kotlin function type whose invoke takes no arguments and returns a value.
 */
package unnamed;

public interface NoArgSupplier extends kotlin.Function {
    Object invoke();
}
