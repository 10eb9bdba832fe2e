/*
 * Cancel handler that disposes the handle of each given node, in array order.
 */
package unnamed;

public final class DisposeHandlersOnCancel implements CancelHandler {
    public final DisposableHandleNode[] handles;

    public DisposeHandlersOnCancel(DisposableHandleNode[] disposableHandleNodeArr) {
        this.handles = disposableHandleNodeArr;
    }

    @Override
    public final void invoke(Throwable th) {
        // The cancellation cause th is ignored, so every cancellation leads to the same disposal.
        disposeAll();
    }

    public final void disposeAll() {
        for (DisposableHandleNode disposableHandleNode : this.handles) {
            DisposableHandle disposableHandle = disposableHandleNode.handle;
            // If a node's handle is null, the loop ends with an exception: handles before it are
            // already disposed and handles after it are not.
            if (disposableHandle != null) {
                disposableHandle.dispose();
            } else {
                oi0.P("handle");
                throw null;
            }
        }
    }

    @Override
    public final String toString() {
        // Joining the array to a string gives the array's identity, not the handles inside it.
        return "DisposeHandlersOnCancel[" + this.handles + ']';
    }
}
