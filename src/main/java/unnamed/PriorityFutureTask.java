/*
 * Future wrapper for a network request task that sorts tasks by priority rank, then by request
 * method.
 */
package unnamed;

import java.util.concurrent.FutureTask;

public final class PriorityFutureTask extends FutureTask implements Comparable {
    public final NetworkRequestTask task;

    public PriorityFutureTask(NetworkRequestTask task) {
        super(task, null);
        this.task = task;
    }

    @Override
    public final int compareTo(Object sameTask) {
        PriorityFutureTask that = (PriorityFutureTask) sameTask;
        int yourSequenceNumber = that.task.sequenceNumber;
        if (this.task.sequenceNumber == yourSequenceNumber) {
            return this.task.requestMethod - that.task.requestMethod;
        }
        // Higher rank sorts first. If this task ranks 1 and the other ranks 3, the result is 2, so
        // this sorts after it.
        return PriorityOrder.rank(yourSequenceNumber) - PriorityOrder.rank(this.task.sequenceNumber);
    }
}
