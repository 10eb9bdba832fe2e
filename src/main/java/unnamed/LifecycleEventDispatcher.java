/*
 * Lifecycle observer that forwards each owner and event to one of four static handlers chosen by
 * kind, passing the stored target cast to that handler's type: an event producer, a NavController,
 * a SavedStateRegistryImpl or an AbstractComposeView.
 */
package unnamed;

import androidx.compose.ui.platform.AbstractComposeView;
import androidx.compose.ui.platform.ViewCompositionStrategy_androidKt;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.navigation.NavController;
import androidx.savedstate.internal.SavedStateRegistryImpl;

public final class LifecycleEventDispatcher implements LifecycleEventObserver {
    public final int kind;
    public final Object target;

    /**
     * Arguments arrive as target and then kind. Any kind outside 0 to 2 reaches the compose-view
     * handler, and a target of the wrong type fails with ClassCastException on the first event.
     */
    public LifecycleEventDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onStateChanged(
            LifecycleOwner owner, Lifecycle.Event event) {
        switch (kind) {
            case 0:
                Lifecycle.a((EventProducer) target, owner, event);
                break;
            case 1:
                NavController.a((NavController) target, owner, event);
                break;
            case 2:
                SavedStateRegistryImpl.a((SavedStateRegistryImpl) target, owner, event);
                break;
            default:
                ViewCompositionStrategy_androidKt.a((AbstractComposeView) target, owner, event);
                break;
        }
    }
}
