/*
 * Callbacks for handling an exception, resuming a continuation with a value, and mapping a result.
 */
package unnamed;

public interface SuspendHandler {

    boolean handleException(Throwable exception);
    Object resumeWithContinuation(Continuation2 frame, Object value);

    Object handleResult(Object value);

}
