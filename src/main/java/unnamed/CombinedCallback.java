/*
 * Joins a completion listener and a one-argument function into one interface.
 */
package unnamed;

public interface CombinedCallback extends CompletionListener, UnaryFunction {
}
