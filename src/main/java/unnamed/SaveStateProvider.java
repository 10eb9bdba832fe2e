/*
 * A saved-state provider where kind chooses which owner type's static routine builds the Bundle.
 * Kind 0 uses a ComponentActivity, 1 a SaveableStateRegistry, 2 a FragmentActivity, 3 a
 * FragmentManager, and any other value a SavedStateHandleImpl. The owner is cast only when the
 * registry asks for state, so a kind that does not match its owner throws ClassCastException at
 * save time, not at construction.
 */
package unnamed;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.compose.runtime.saveable.SaveableStateRegistry;
import androidx.compose.ui.platform.DisposableSaveableStateRegistry_androidKt;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.internal.SavedStateHandleImpl;
import androidx.savedstate.SavedStateRegistry;

public final class SaveStateProvider implements SavedStateRegistry.SavedStateProvider {
    public final int kind;
    public final Object owner;

    public SaveStateProvider(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Bundle saveState() {
        switch (kind) {
            case 0:
                return ComponentActivity.k((ComponentActivity) owner);
            case 1:
                return DisposableSaveableStateRegistry_androidKt.a((SaveableStateRegistry) owner);
            case 2:
                return FragmentActivity.n((FragmentActivity) owner);
            case 3:
                return FragmentManager.b((FragmentManager) owner);
            default:
                return SavedStateHandleImpl.a((SavedStateHandleImpl) owner);
        }
    }
}
