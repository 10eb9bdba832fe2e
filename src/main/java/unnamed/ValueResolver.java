/*
 * Single-method contract: resolve produces a value from a DependencyContainer.
 */
package unnamed;

public interface ValueResolver {
    Object resolve(DependencyContainer container);
}
