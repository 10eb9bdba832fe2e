/*
 * Cancels a continuation when run: it cancels with a TimeoutCancellationException whose message
 * states the wait, such as "Timed out waiting for 500 ms". The same value is appended to its state
 * name, as in "(timeMillis=500)".
 */
package unnamed;

import kotlinx.coroutines.TimeoutCancellationException;

public final class TimeoutTask extends ContinuationWrapper implements Runnable {
    public final long timeMillis;

    public TimeoutTask(long j, ContinuationImpl2 continuationImpl2) {
        super(continuationImpl2.getContext(), continuationImpl2);
        this.timeMillis = j;
    }

    @Override
    public final String stateName() {
        return super.stateName() + "(timeMillis=" + this.timeMillis + ")";
    }

    @Override
    public final void run() {
        CalendarKt.resolveDelay(this.continuation);
        StringBuilder sb = new StringBuilder("Timed out waiting for ");
        long j = this.timeMillis;
        sb.append(j);
        sb.append(" ms");
        cancelWith(new TimeoutCancellationException(sb.toString(), this));
    }
}
