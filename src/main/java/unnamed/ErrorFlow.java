/*
 * Acts as an emitter that never takes a value: every emit throws the stored throwable, so whatever
 * emits into it stops with that error.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class ErrorFlow implements ValueEmitter2 {
    public final Throwable error;

    public ErrorFlow(Throwable th) {
        this.error = th;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        throw sneakyThrow(this.error);
    }

    // Rethrows the stored error unchanged, checked or not
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
