/*
 * An Error carrying a message about an unimplemented operation. The no-argument form uses a
 * default text, and the two-argument form ignores its int argument.
 */
package unnamed;

public final class OperationNotImplementedError extends Error {
    public OperationNotImplementedError() {
        this("An operation is not implemented.");
    }

    public OperationNotImplementedError(String message) {
        super(message);
    }

    public OperationNotImplementedError(String message, int flags) {
        super(message);
    }
}
