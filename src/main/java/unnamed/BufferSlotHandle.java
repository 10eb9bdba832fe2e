/*
 * A Disposable tied to one slot of a SharedFlowBuffer. While holding the buffer's lock, dispose
 * clears the slot only if two things hold: its position has not fallen behind the buffer head, and
 * the slot still holds this handle. It then runs the buffer's cleanup.
 */
package unnamed;

public final class BufferSlotHandle implements Disposable {
    public final SharedFlowBuffer buffer;
    public final SuspendedContinuation continuation;
    public final Object index;
    public final long position;

    public BufferSlotHandle(SharedFlowBuffer buffer, long j, Object obj, SuspendedContinuation suspendedContinuation) {
        this.buffer = buffer;
        this.position = j;
        this.index = obj;
        this.continuation = suspendedContinuation;
    }

    @Override // unnamed.Disposable
    public final void dispose() {
        SharedFlowBuffer buffer = this.buffer;
        synchronized (buffer) {
            if (this.position >= buffer.getHead()) {
                Object[] objArr = buffer.slots;
                NullChecks.checkNotNull(objArr);
                long j = this.position;
                // The mask turns the position into an array index; position 10 in an array of 8
                // gives slot 2. This equals position modulo length when the length is a power of
                // two.
                if (objArr[((int) j) & (objArr.length - 1)] == this) {
                    ContextUtils.setAt(objArr, j, ContextUtils.EMPTY);
                    buffer.cleanup();
                }
            }
        }
    }
}
