/*
 * Wraps a Runnable for use on a worker thread. Kind 0 lowers the current thread's priority before
 * running the command. Any other kind runs the command and logs any Exception it throws instead of
 * letting it escape.
 */
package unnamed;

public final class BackgroundRunnable implements Runnable {
    public final Runnable command;
    public final int kind;

    public BackgroundRunnable(Runnable command, int kind) {
        this.kind = kind;
        this.command = command;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                // 10 is Process.THREAD_PRIORITY_BACKGROUND. It applies to whichever thread calls
                // run, and exceptions from the command still propagate on this path.
                android.os.Process.setThreadPriority(10);
                command.run();
                return;
            default:
                try {
                    command.run();
                    return;
                } catch (Exception e) {
                    android.util.Log.e("Executor", "Background execution failure.", e);
                    return;
                }
        }
    }
}
