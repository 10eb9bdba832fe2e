/*
 * Closed state with an optional cause. Two instances are equal when oi0.e accepts their causes,
 * and a null cause hashes to 0.
 */
package unnamed;

public final class ClosedWithCause extends CloseState {
    public final Throwable cause;

    public ClosedWithCause(Throwable cause) {
        this.cause = cause;
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof ClosedWithCause) && oi0.e(this.cause, ((ClosedWithCause) obj).cause);
    }

    @Override
    public final int hashCode() {
        Throwable th = this.cause;
        return th != null ? th.hashCode() : 0;
    }

    @Override
    public final String toString() {
        return "Closed(" + this.cause + ")";
    }
}
