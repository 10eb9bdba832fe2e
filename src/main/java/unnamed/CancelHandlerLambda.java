/*
 * One-argument callback tied to a SuspendLock that releases the lock when invoked and ignores the
 * cause argument. Any kind other than 0 first sets the lock's owner to null through ownerUpdater.
 */
package unnamed;

public final class CancelHandlerLambda extends FunctionBase implements Function1 {
    public final int kind;
    public final SuspendLock owner;
    public final LockWaiter handle;

    public CancelHandlerLambda(SuspendLock owner, LockWaiter handle, int kind) {
        super(1);
        this.kind = kind;
        this.owner = owner;
        this.handle = handle;
    }

    @Override
    public final Object invoke(Object cause) {
        switch (kind) {
            case 0:
                // Kind 0 leaves the owner field untouched and releases with a null argument.
                this.owner.release(null);
                return Unit.Instance;
            default:
                // Clears the lock owner through the atomic updater before releasing
                SuspendLock.ownerUpdater.set(owner, null);
                this.owner.release(null);
                return Unit.Instance;
        }
    }
}
