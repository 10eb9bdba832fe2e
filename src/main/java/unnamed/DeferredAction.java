/*
 * Runs one of three fixed actions chosen by the index given at construction. Index 0 only reads a
 * static field, index 1 calls AndroidComposeView.Companion.a(), and any other index sets
 * SBMApp.readyFlag to true.
 */
package unnamed;

import androidx.compose.ui.platform.AndroidComposeView;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;
import com.jalretix.chasetest.ui.Utility.SBMApp;

public final class DeferredAction implements Runnable {
    public final int index;

    public DeferredAction(int i) {
        this.index = i;
    }

    @Override
    public final void run() {
        switch (this.index) {
            case 0:
                int receiverState = AlarmManagerSchedulerBroadcastReceiver.a;
                return;
            case 1:
                AndroidComposeView.Companion.a();
                return;
            default:
                SBMApp.readyFlag.setValue(Boolean.TRUE);
                return;
        }
    }
}
