/*
 * Gives access to a scope job and reports whether it is active.
 */
package unnamed;

public interface ScopeHolder {
    ImmediateJob getScope();

    boolean isActive();
}
