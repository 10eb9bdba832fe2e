// The library jobs of TaskRunnable2.java (AndroidX, Compose, Material, Room, WorkManager, Firebase
// messaging), moved aside so that the app part (the dashboard's SDK failure toast) builds: nothing in the
// app reaches them, and most call obfuscated members of the real libraries. Not compiled
// (sources-left-out.txt).
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.activity.ComponentDialog;
import androidx.activity.FullyDrawnReporter;
import androidx.compose.material.ripple.RippleHostView;
import androidx.compose.ui.contentcapture.AndroidContentCaptureManager;
import androidx.compose.ui.platform.AndroidComposeView;
import androidx.compose.ui.platform.AndroidComposeViewAccessibilityDelegateCompat;
import androidx.compose.ui.text.input.TextInputServiceAndroid;
import androidx.constraintlayout.helper.widget.Carousel;
import androidx.core.app.ActivityCompat;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.room.InvalidationTracker;
import androidx.work.ListenableFutureKt;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.datepicker.DateSelector;
import com.google.android.material.motion.MaterialBackOrchestrator;
import com.google.android.material.search.SearchBar;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.timepicker.MaterialTimePicker;
import com.jalretix.chasetest.ui.Dashboard.DashboardActivity;

import java.util.ArrayDeque;
import java.util.Iterator;

/**
 * One Runnable type serves many small jobs. taskId selects the action, and payload must have the
 * type that its case casts it to, or run() throws ClassCastException.
 */
public final class TaskRunnable2 implements Runnable {
    public final int taskId;
    public final Object payload;

    /**
     * This constructor always makes task 11, with the intent as payload; the dispatcher argument
     * is not stored.
     */
    public TaskRunnable2(IntentDispatcher dispatcher, Intent intent) {
        this.taskId = 11;
        this.payload = intent;
    }


    @Override
    public final void run() {
        switch (this.taskId) {
            case 0:
                ActivityCompat.a((Activity) this.payload);
                return;
            case 1:
                AndroidComposeView.c((AndroidComposeView) this.payload);
                return;
            case 2:
                AndroidComposeViewAccessibilityDelegateCompat.b((AndroidComposeViewAccessibilityDelegateCompat) this.payload);
                return;
            case 3:
                AndroidContentCaptureManager.a((AndroidContentCaptureManager) this.payload);
                return;
            case 4:
                BottomAppBar.a((View) this.payload);
                return;
            case 5:
                Carousel.a((Carousel) this.payload);
                return;
            case 6:
                CarouselLayoutManager.a((CarouselLayoutManager) this.payload);
                return;
            case 7:
                ComponentActivity.h((ComponentActivity) this.payload);
                return;
            case 8:
                ComponentDialog.a((ComponentDialog) this.payload);
                return;
            case 10:
                DateSelector.b((EditText) this.payload);
                return;
            case 11:
                Intent intent = (Intent) this.payload;
                IntentDispatcher.handleIntent(intent);
                return;
            case 12:
                FullyDrawnReporter.a((FullyDrawnReporter) this.payload);
                return;
            case 13:
                InvalidationTracker.a((InvalidationTracker) this.payload);
                return;
            case 14:
                ListenableFutureKt.e((ParentContext) this.payload);
                return;
            case 15:
                ((ResourceHolder) this.payload).release();
                return;
            case 16:
                MaterialTimePicker.b((MaterialTimePicker) this.payload);
                return;
            case 17:
                ((MaterialBackOrchestrator) this.payload).startListeningForBackCallbacksWithPriorityOverlay();
                return;
            case 18:
                ProcessLifecycleOwner.a((ProcessLifecycleOwner) this.payload);
                return;
            case 19:
                RippleHostView.a((RippleHostView) this.payload);
                return;
            case 20:
                SearchBar.b((SearchBar) this.payload);
                return;
            case 21:
                ViewBindingHolder holder = (ViewBindingHolder) this.payload;
                // Holding the deque's lock keeps other code that synchronizes on the same deque
                // from changing it mid-iteration.
                synchronized ((ArrayDeque) holder.queue) {
                    SharedPreferences.Editor editorEdit = ((SharedPreferences) holder.root).edit();
                    String str = (String) holder.dialog;
                    StringBuilder sb = new StringBuilder();
                    Iterator it = ((ArrayDeque) holder.queue).iterator();
                    while (it.hasNext()) {
                        // Every entry, including the last, is followed by the table string:
                        // entries "a" and "b" with "," give "a,b,".
                        sb.append((String) it.next()).append((String) holder.table);
                    }
                    // commit() writes synchronously on this thread, so the snapshot is stored by
                    // the time run() returns.
                    editorEdit.putString(str, sb.toString()).commit();
                }
                return;
            case 22:
                TextInputLayout.a((TextInputLayout) this.payload);
                return;
            case 23:
                TextInputServiceAndroid.a((TextInputServiceAndroid) this.payload);
                return;
            case 24:
                IntentTaskHolder holder2 = (IntentTaskHolder) this.payload;
                Log.w("FirebaseMessaging", "Service took too long to process intent: " + holder2.intent.getAction() + " Releasing WakeLock.");
                // Completes the waiting task with null, whether or not the intent has finished
                // processing.
                holder2.taskSource.trySetResult(null);
                return;
            // This branch covers 25 and any other id. payload must be ServiceDependencies, and the
            // job is passed as TaggedCallback kind 27 to execute() on its settings LogStore.
            default:
                ServiceDependencies serviceDependencies = (ServiceDependencies) this.payload;
                // getClass() makes a null payload fail here, before the callback is built.
                serviceDependencies.getClass();
                TaggedCallback taggedCallback = new TaggedCallback(serviceDependencies, 27);
                ((LogStore) serviceDependencies.settings).execute(taggedCallback);
                return;
        }
    }
}

