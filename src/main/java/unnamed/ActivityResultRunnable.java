/*
 * Deferred call that, when run, forwards a stored target, result code and payload to one of three
 * static helpers chosen by kind. Kinds 0 and 1 reach the activity result registry with a
 * synchronous result or a send-intent failure, and any other kind goes to DeviceProfileWriter.a.
 */
package unnamed;

import android.content.IntentSender;

import androidx.activity.ComponentActivity$activityResultRegistry$1;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.profileinstaller.DeviceProfileWriter;

public final class ActivityResultRunnable implements Runnable {

    public final int kind;
    public final Object value;
    public final Object requestCode;
    public final int resultCode;

    /**
     * The parameter order is code, kind, argument, payload, which differs from the field order;
     * argument is stored as requestCode and cast to the chosen helper's target type in run.
     */
    public ActivityResultRunnable(
            int code, int kind,
            Object argument, Object payload) {
        this.kind = kind;
        this.requestCode = argument;
        this.resultCode = code;
        this.value = payload;
    }
    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ComponentActivity$activityResultRegistry$1.c(
                        (ComponentActivity$activityResultRegistry$1) requestCode, resultCode,
                        (ActivityResultContract.SynchronousResult) value);
                break;
            case 1:
                ComponentActivity$activityResultRegistry$1.b(
                        (ComponentActivity$activityResultRegistry$1) requestCode, resultCode,
                        (IntentSender.SendIntentException) value);
                break;
            default:
                DeviceProfileWriter.a(
                        (DeviceProfileWriter) requestCode, resultCode, value);
        }
    }


}
