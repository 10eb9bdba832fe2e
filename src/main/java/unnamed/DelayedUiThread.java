/*
 * Sleeps half a second on its own thread, then posts a kind-6 UiTaskRunnable built from this
 * thread onto the activity's UI thread. The post sits in finally, so it runs even when the sleep
 * is interrupted.
 */
package unnamed;

import androidx.appcompat.app.AppCompatActivity;

public final class DelayedUiThread extends Thread {
    public final String message;
    public final NearMeLocator host;
    public final AppCompatActivity activity;

    public DelayedUiThread(NearMeLocator fromMapsActivity, AppCompatActivity dialogs, String str) {
        super();
        this.host = fromMapsActivity;
        this.activity = dialogs;
        this.message = str;
    }

    @Override
    public final void run() {
        try {
            Thread.sleep(500L);
        } catch (InterruptedException interruptedException) {
            return;
        } finally {
            this.activity.runOnUiThread(new UiTaskRunnable(this, 6));
        }
    }
}
