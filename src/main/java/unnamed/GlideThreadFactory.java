/*
 * Thread factory whose mode picks how tasks are wrapped: mode 0 names threads
 * glide-active-resources and wraps the runnable in BackgroundRunnable, and any other mode wraps it
 * in DispatchTask2 on an unnamed thread.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

public final class GlideThreadFactory implements ThreadFactory {
    public final int mode;

    public GlideThreadFactory(int mode) {
        this.mode = mode;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        switch (this.mode) {
            case 0:
                return new Thread(new BackgroundRunnable(runnable, 0), "glide-active-resources");
            default:
                DispatchTask2 dispatchTask2 = new DispatchTask2(4, this, runnable);
                return new Thread(dispatchTask2);
        }
    }
}
