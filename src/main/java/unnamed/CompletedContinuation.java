/*
 * Immutable record of a resumed continuation: its result, cancel handler, cancellation callback,
 * idempotentResume value and cancellation cause. equals compares all five fields pairwise through
 * Intrinsics.areEqual, and hashCode and toString also cover all five. The bitmask constructor and
 * copy() build variants in which set bits clear or keep single fields.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class CompletedContinuation
{
    public final Object result;
    public final CancelHandler cancelHandler;
    public final Function1 onCancellation;
    public final Object idempotentResume;
    public final Throwable cancelCause;

    public CompletedContinuation(Object result, CancelHandler cancelHandler, Function1 function1, Object idempotentResume, Throwable cancelCause) {
        this.result = result;
        this.cancelHandler = cancelHandler;
        this.onCancellation = function1;
        this.idempotentResume = idempotentResume;
        this.cancelCause = cancelCause;
    }

    // A set bit in the mask keeps the current value instead of the given one
    public static CompletedContinuation copy(CompletedContinuation continuation, CancelHandler cancelHandler, CancellationException cancellationException, int i) {
        // result, onCancellation and idempotentResume always come from the source, so only
        // cancelHandler (bit 2) and cancelCause (bit 16) can be replaced.
        Object result = continuation.result;
        CancelHandler cancelHandler2 = (i & 2) != 0 ? continuation.cancelHandler : cancelHandler;
        Function1 onCancellation = continuation.onCancellation;
        Object idempotentResume = continuation.idempotentResume;
        Throwable cancelCause = continuation.cancelCause;
        // With i = 2 the old handler is kept and the cause becomes the given exception. With i =
        // 16 the given handler replaces the old one and the old cause stays.
        if ((i & 16) == 0) {
            cancelCause = cancellationException;
        }
        return new CompletedContinuation(result, cancelHandler2, onCancellation, idempotentResume, cancelCause);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CompletedContinuation)) {
            return false;
        }
        CompletedContinuation that = (CompletedContinuation) other;
        return Intrinsics.areEqual(this.result, that.result) && Intrinsics.areEqual(this.cancelHandler, that.cancelHandler) && Intrinsics.areEqual(this.onCancellation, that.onCancellation) && Intrinsics.areEqual(this.idempotentResume, that.idempotentResume) && Intrinsics.areEqual(this.cancelCause, that.cancelCause);
    }

    @Override
    public final int hashCode() {
        Object result = this.result;
        // The fields are folded in declaration order with multiplier 31, and a null field counts
        // as 0.
        int hashCode = (result == null ? 0 : result.hashCode()) * 31;
        CancelHandler cancelHandler = this.cancelHandler;
        int hashCode2 = (hashCode + (cancelHandler == null ? 0 : cancelHandler.hashCode())) * 31;
        Function1 onCancellation = this.onCancellation;
        int hashCode3 = (hashCode2 + (onCancellation == null ? 0 : onCancellation.hashCode())) * 31;
        Object idempotentResume = this.idempotentResume;
        int hashCode4 = (hashCode3 + (idempotentResume == null ? 0 : idempotentResume.hashCode())) * 31;
        Throwable cancelCause = this.cancelCause;
        return hashCode4 + (cancelCause != null ? cancelCause.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "CompletedContinuation(result=" + this.result + ", cancelHandler=" + this.cancelHandler + ", onCancellation=" + this.onCancellation + ", idempotentResume=" + this.idempotentResume + ", cancelCause=" + this.cancelCause + ')';
    }

    /**
     * Here set bits clear fields: bit 2 drops cancelHandler, bit 4 drops function1 and bit 16
     * drops the exception, while idempotentResume is always null. For example, i = 6 keeps only
     * the result and the exception.
     */
    public CompletedContinuation(Object result, CancelHandler cancelHandler, Function1 function1, CancellationException cancellationException, int i) {
        this(result, (i & 2) != 0 ? null : cancelHandler, (i & 4) != 0 ? null : function1, null, (i & 16) != 0 ? null : cancellationException);
    }
}
