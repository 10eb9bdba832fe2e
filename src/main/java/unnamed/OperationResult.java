/*
 * Wraps the outcome of an operation in one value field, where a FailureResult instance marks a
 * failure and anything else counts as success. Equality and hashing go by the wrapped value, and
 * toString prints either the failure's own text or "Success(value)".
 */
package unnamed;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class OperationResult implements Serializable {
    public final Object value;

    public OperationResult(Object value) {
        this.value = value;
    }

    /**
     * Takes the raw stored value rather than a wrapper: a FailureResult yields its exception, and
     * a success, including null, yields null.
     */
    public static final Throwable exceptionOrNull(Object result) {
        if (result instanceof FailureResult) {
            Throwable throwable = ((FailureResult) result).exception;
            return throwable;
        } else {
            return null;
        }
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof OperationResult && Intrinsics.areEqual(value, ((OperationResult) other).value);
    }

    @Override
    public final int hashCode() {
        Object value = this.value;
        return value == null ? 0 : value.hashCode();
    }

    @Override
    public final String toString() {
        Object value = this.value;
        boolean isFailure = value instanceof FailureResult;
        if (isFailure) {
            String string = ((FailureResult) value).toString();
            return string;
        } else {
            String string = "Success(" + value + ")";
            return string;
        }
    }
}
