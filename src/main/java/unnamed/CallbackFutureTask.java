/*
 * Runs a Callable and hands its Outcome to a ResourceHolder at most once, when the task finishes.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

public final class CallbackFutureTask extends FutureTask {

    public ResourceHolder callback;

    @Override
    public final void done() {
        try {
            if (isCancelled()) {
                return;
            }
            try {
                // Failures are wrapped in an Outcome, so the callback gets a value either way;
                // callback must be set before the task completes.
                this.callback.setResult((Outcome) get());
            } catch (InterruptedException | ExecutionException e) {
                this.callback.setResult(new Outcome(e));
            }
        } finally {
            // Cleared even after cancellation, so the holder is released and never called a second
            // time.
            this.callback = null;
        }
    }

    public CallbackFutureTask(Callable callable) {
        super(callable);
    }
}
