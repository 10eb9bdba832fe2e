/*
 * Queue of Runnables built over a chain of LockFreeQueueCore segments, starting with one of
 * capacity 8. Each operation works on the current core. When that core signals it cannot serve the
 * call, the operation fetches the core's next() and tries to compare-and-set the current reference
 * to it. It then retries on whichever core is current.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public class LockFreeQueue {
    public static final AtomicReferenceFieldUpdater CUR_UPDATER = AtomicReferenceFieldUpdater.newUpdater(LockFreeQueue.class, Object.class, "_cur$volatile");
    private volatile Object _cur$volatile = new LockFreeQueueCore(8, false);


    public final int size()  {
        LockFreeQueueCore core = (LockFreeQueueCore) CUR_UPDATER.get(this);
        // The count comes from one state word of the current core. Masking the difference with
        // 0x3fffffff handles wrap-around, so head 0x3ffffffe and tail 1 give 3.
        long state = LockFreeQueueCore.STATE_UPDATER.get(core);
        // tail index minus head index, both packed into the state word
        return (int) ((state & 0xfffffffc0000000L) >> 30) - (int) (0x3fffffffL & state) & 0x3fffffff;
    }

    public final boolean addLast(Runnable runnable)  {
        while(true) {
            Object obj = CUR_UPDATER.get(this);
            int i = ((LockFreeQueueCore) obj).addLast(runnable);
            if (i == 0) {
                return true;
            }

            // Result 1 swaps in the next core and retries, 2 returns false, and any other nonzero
            // value retries on the current core.
            if (i != 1) {
                if (i == 2) {
                    return false;
                }
            } else {
                AtomicReferenceFieldUpdater atomicReferenceFieldUpdater = CUR_UPDATER;
                LockFreeQueueCore next = ((LockFreeQueueCore) obj).next();
                // The CAS repeats only while this queue still points at the old core; once any
                // thread has moved it, the loop stops and the outer loop rereads it.
                while(!atomicReferenceFieldUpdater.compareAndSet(this, obj, next)) {
                    if (atomicReferenceFieldUpdater.get(this) != obj) {
                        break;
                    }
                }

            }
        }
    }


    public final Object removeFirstOrNull() {
        while(true) {
            Object obj = CUR_UPDATER.get(this);
            Object value = ((LockFreeQueueCore) obj).removeFirstOrNull();
            // FROZEN_MARKER is the one value never returned; anything else, null included, is the
            // result.
            if (value != LockFreeQueueCore.FROZEN_MARKER) {
                return value;
            }
            AtomicReferenceFieldUpdater atomicReferenceFieldUpdater = CUR_UPDATER;
            LockFreeQueueCore next = ((LockFreeQueueCore) obj).next();

            while(!atomicReferenceFieldUpdater.compareAndSet(this, obj, next)) {
                if (atomicReferenceFieldUpdater.get(this) != obj) {
                    break;
                }
            }
        }
    }


    public final void  close()  {
        while(true) {
            Object obj = CUR_UPDATER.get(this);
            // close loops until the current core's close returns true, advancing to the next core
            // after each false.
            if (((LockFreeQueueCore) obj).close()) {
                break;
            }
            AtomicReferenceFieldUpdater atomicReferenceFieldUpdater = CUR_UPDATER;

            LockFreeQueueCore next = ((LockFreeQueueCore) obj).next();
            while(!atomicReferenceFieldUpdater.compareAndSet(this, obj, next)) {
                if (atomicReferenceFieldUpdater.get(this) != obj) {
                    break;
                }
            }

        }

    }
}
