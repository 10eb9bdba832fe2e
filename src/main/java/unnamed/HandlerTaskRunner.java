/*
 * Runs on a Timer's thread and only posts the task to the handler, so the task itself executes on
 * the handler's thread.
 */
package unnamed;

import android.os.Handler;

import java.util.TimerTask;

public final class HandlerTaskRunner extends TimerTask {
    public final Handler handler;
    public final Runnable task;

    public HandlerTaskRunner(Handler handler, Runnable task) {
        this.handler = handler;
        this.task = task;
    }

    @Override
    public final void run() {
        this.handler.post(this.task);
    }
}
