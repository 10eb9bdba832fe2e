/*
 * Serializable wrapper for a non-null Throwable. Equality, hash and text all go through the
 * wrapped exception; for example, a wrapped exception that prints as E shows as Failure(E).
 */
package unnamed;

import java.io.Serializable;
import kotlin.jvm.internal.Intrinsics;

public final class FailureResult implements Serializable {
    public final Throwable exception;

    public FailureResult(Throwable exception) {
        // A null exception is rejected here, so hashCode can call exception.hashCode() without a
        // check.
        Intrinsics.checkNotNullParameter(exception, "exception");
        this.exception = exception;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof FailureResult
                && Intrinsics.areEqual(this.exception, ((FailureResult) other).exception);
    }

    public final int hashCode() {
        return this.exception.hashCode();
    }

    public final String toString() {
        return "Failure(" + this.exception + ')';
    }

}
