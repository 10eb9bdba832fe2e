/*
 * Job state that serves as its own scope and always reports itself active and never cancelled.
 */
package unnamed;

public final class ImmediateJob extends JobStateBase implements ScopeHolder {

    @Override
    public final ImmediateJob getScope() {
        return this;
    }

    @Override
    public final boolean isCancelled() {
        return false;
    }

    @Override
    public final boolean isActive() {
        return true;
    }
}
