/*
 * Keeps Glide requests in a weakly held set and a pending list, and clears a request once it is
 * removed from either.
 */
package unnamed;

import com.bumptech.glide.request.Request;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public final class RequestTracker {
    public final ArrayList pendingRequests = new ArrayList();
    /**
     * Entries vanish once a request is otherwise unreachable, so numRequests in toString can drop
     * with no removal.
     */
    public final Set requests = Collections.newSetFromMap(new WeakHashMap());
    public boolean paused;

    // Stops tracking the request and clears it if it was tracked; a null request counts as removed.
    public final boolean clearAndRemove(Request request) {
        boolean removed = true;
        if (request == null) {
            return true;
        }
        boolean wasTracked = this.requests.remove(request);
        // Both removals run before the test, so a request held in both collections leaves both;
        // ArrayList.remove drops only its first copy.
        if (!this.pendingRequests.remove(request) && !wasTracked) {
            removed = false;
        }
        if (removed) {
            request.clear();
        }
        return removed;
    }

    @Override
    public final String toString() {
        return super.toString() + "{numRequests=" + this.requests.size() + ", isPaused=" + this.paused + "}";
    }
}
