/*
 * Reacts to cancellation in one of four ways chosen by kind: it disposes the target, passes the
 * cause to it, or resumes it as a continuation. The target must have the type its kind expects, or
 * the cast fails when cancellation arrives.
 */
package unnamed;

public final class CancellableResume extends JobParent {
    public final int kind;
    public final Object target;

    public CancellableResume(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onCancellation(Throwable cause) {
        switch (this.kind) {
            case 0:
                ((Disposable) this.target).dispose();
                return;
            case 1:
                ((hi0) this.target).a(cause);
                return;
            case 2:
                // Kind 2 resumes with a value derived from the state read here: ResultUtils.k of
                // its a field when the state is an so, otherwise AppState.v of the state itself.
                Object state = i().H();
                ah continuation = (fj0) this.target;
                if (state instanceof so) {
                    continuation.resumeWith(ResultUtils.k(((so) state).a));
                    return;
                } else {
                    continuation.resumeWith(AppState.v(state));
                    return;
                }
            default:
                pk1 unit = pk1.a;
                ((ah) this.target).resumeWith(unit);
                return;
        }
    }
}
