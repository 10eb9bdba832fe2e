/*
 * A readable property in a compose scope that also returns its setter.
 */
package unnamed;

public interface PropertyAccessor2 extends ReadableProperty, ComposeScope {
   ComposeContent getSetter();
}
