/*
 * Forwards start, stop and destroy events to every ImageLoadTarget registered in lifecycleTargets.
 */
package unnamed;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;
import java.util.WeakHashMap;

public final class LifecycleListenerSet implements LifecycleHooks {
    /**
     * Backed by a WeakHashMap, so the set holds targets only weakly. A target that is garbage
     * collected drops out without being removed explicitly.
     */
    public final Set lifecycleTargets = Collections.newSetFromMap(new WeakHashMap());

    @Override // unnamed.LifecycleHooks
    public final void onDestroy() {
        Iterator it = CharTable.copyOf(this.lifecycleTargets).iterator();
        while (it.hasNext()) {
            ((ImageLoadTarget) it.next()).onDestroy();
        }
    }

    @Override // unnamed.LifecycleHooks
    public final void onStart() {
        Iterator it = CharTable.copyOf(this.lifecycleTargets).iterator();
        while (it.hasNext()) {
            ((ImageLoadTarget) it.next()).onStart();
        }
    }

    @Override // unnamed.LifecycleHooks
    public final void onStop() {
        Iterator it = CharTable.copyOf(this.lifecycleTargets).iterator();
        while (it.hasNext()) {
            ((ImageLoadTarget) it.next()).onStop();
        }
    }
}
