/*
 * Adapts three kinds of target to one cancel callback: kind 0 cancels a ScheduledFuture, kind 1
 * passes the throwable to a jb0, and any other value disposes a Disposable. Both a and toString
 * branch on the same kind, so the target must be of the type its kind expects or the cast fails.
 */
package unnamed;

import java.util.concurrent.ScheduledFuture;

public final class CancelHandlerWrapper implements xg {

    // Selects which cancel handler this instance represents.
    public final int kind;

    public final Object target;

    public CancelHandlerWrapper(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void a(Throwable th) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                // Only a non-null cause cancels, and cancel(false) leaves a task that is already
                // running uninterrupted.
                if (th != null) {
                    ((ScheduledFuture) target).cancel(false);
                }
                break;
            case 1:
                ((jb0) target).invoke(th);
                break;
            default:
                ((Disposable) target).dispose();
                break;
        }
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 0:
                return "CancelFutureOnCancel[" + ((ScheduledFuture) this.target) + "]";
            case 1:
                return "CancelHandler.UserSupplied[" + ((jb0) this.target).getClass().getSimpleName() + "@" + CalendarKt.hexAddress(this) + "]";
            default:
                return "DisposeOnCancel[" + ((Disposable) this.target) + "]";
        }
    }

}
