/*
 * Context element registered under DefaultInstance.INSTANCE that serves as an exception handler
 * holding a ScopeOwner; handleException reads that owner when an exception arrives.
 */
package unnamed;

public final class ExceptionLogger extends ContextElement implements ExceptionHandler {
    public final ScopeOwner owner;

    public ExceptionLogger(ScopeOwner loggingJob) {
        super(DefaultInstance.INSTANCE);
        this.owner = loggingJob;
    }

    @Override
    public void handleException(ContextChain context, Throwable exception) {
        ScopeOwner printer = this.owner;
        printer.getClass();
    }
}
