/*
 * Adapts a one-argument callback to hi0 by passing the completion cause straight to it.
 */
package unnamed;

public final class UserSuppliedCompletionHandler implements hi0 {
    public final jb0 callback;

    public UserSuppliedCompletionHandler(jb0 callback) {
        this.callback = callback;
    }

    @Override
    public final void a(Throwable cause) {
        this.callback.invoke(cause);
    }

    @Override
    public final String toString() {
        // The label combines the callback's simple class name with CalendarKt.n(this).
        return "InternalCompletionHandler.UserSupplied[" + this.callback.getClass().getSimpleName() + "@" + CalendarKt.n(this) + "]";
    }
}
