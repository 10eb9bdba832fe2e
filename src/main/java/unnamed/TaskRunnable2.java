package unnamed;

import android.widget.Toast;

import com.jalretix.chasetest.ui.Dashboard.DashboardActivity;

/**
 * A small job posted to the UI thread. taskId selects the action, and payload must have the type
 * that its case casts it to. The other jobs merged into this class stay in
 * TaskRunnable2LibraryMembers.java.
 */
public final class TaskRunnable2 implements Runnable {
    public final int taskId;
    public final Object payload;

    public TaskRunnable2(Object payload, int taskId) {
        this.taskId = taskId;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (this.taskId) {
            case 9:
                int defaultFlag = DashboardActivity.DEFAULT_FLAG;
                DashboardActivity activity = (DashboardActivity) this.payload;
                // getClass() makes a null payload fail here with a NullPointerException before the
                // toast is shown.
                activity.getClass();
                Toast.makeText(activity, "Failed to initialize app", Toast.LENGTH_LONG).show();
                return;
        }
    }
}
