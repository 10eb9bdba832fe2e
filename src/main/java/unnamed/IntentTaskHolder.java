/*
 * Pairs an intent with a fresh TaskCompletionSource, created per holder, whose task can be
 * completed later.
 */
package unnamed;

import android.content.Intent;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class IntentTaskHolder {
    public final Intent intent;

    public final TaskCompletionSource taskCompletionSource;

    public IntentTaskHolder(Intent intent) {
        this.taskCompletionSource = new TaskCompletionSource<>();
        this.intent = intent;
    }
}
