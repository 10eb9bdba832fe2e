/*
 * Passes each lifecycle event and its owner straight to ConfirmTaskKt.onLifecycleEventResume with
 * no filtering, so that function sees every event type, not only resume.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.solravia.mfbtask.addTaskView.ConfirmTaskKt;

/**
 * Forwards lifecycle events to the confirm-task screen.
 */
public final class ConfirmTaskLifecycleObserver implements LifecycleEventObserver {

   @Override
   public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
      ConfirmTaskKt.onLifecycleEventResume(source, event);
   }
}
