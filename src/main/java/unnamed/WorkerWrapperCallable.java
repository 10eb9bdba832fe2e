/*
 * A callable that calls one of two static WorkerWrapper helpers on the stored wrapper and returns
 * the result.
 */
package unnamed;

import androidx.work.impl.WorkerWrapper;

import java.util.concurrent.Callable;

public final class WorkerWrapperCallable implements Callable {
    public final int type;
    public final WorkerWrapper wrapper;

    public WorkerWrapperCallable(WorkerWrapper workerWrapper, int i) {
        this.type = i;
        this.wrapper = workerWrapper;
    }

    @Override
    public final Object call() {
        // Type 0 calls WorkerWrapper.b; any other value calls WorkerWrapper.a.
        switch (this.type) {
            case 0:
                return WorkerWrapper.b(this.wrapper);
            default:
                return WorkerWrapper.a(this.wrapper);
        }
    }
}
