/*
 * Coordinates a full request and a thumb request as one Request3, reporting to an optional parent
 * RequestParent. Every state read and change except isEquivalentTo happens under the shared lock
 * object. Each state field holds one of the integer codes the methods compare against. Status
 * queries combine the two children. The can-checks first ask the parent, then accept only the full
 * request, or the thumb request once fullState is 5. Both request fields must be assigned before
 * any method runs, because each method dereferences them.
 */
package unnamed;

// State values: 1 running, 3 cleared, 4 complete, 5 failed
public final class FallbackRequestCoordinator implements RequestParent, Request3 {
    public volatile Request3 fullRequest;
    /**
     * Both states start at 3, the value isCleared checks for.
     */
    public int fullState = 3;
    public final Object lock;
    public final Object parent;
    public volatile Request3 thumbRequest;
    public int thumbState = 3;

    public FallbackRequestCoordinator(Object lock, RequestParent requestParent) {
        this.lock = lock;
        this.parent = requestParent;
    }

    @Override
    public final boolean isAnyResourceSet() {
        boolean z;
        synchronized (this.lock) {
            z = this.fullRequest.isAnyResourceSet() || this.thumbRequest.isAnyResourceSet();
        }
        return z;
    }

    @Override
    public final void begin() {
        synchronized (this.lock) {
            // Only a child in state 1 is started. It moves to 2 first, so a second begin call does
            // not start it again.
            if (this.fullState == 1) {
                this.fullState = 2;
                this.fullRequest.begin();
            }
            if (this.thumbState == 1) {
                this.thumbState = 2;
                this.thumbRequest.begin();
            }
        }
    }

    @Override
    public final boolean canSetImage(Request3 request) {
        boolean z;
        synchronized (this.lock) {
            Object obj = this.parent;
            z = (obj == null || ((RequestParent) obj).canSetImage(this)) && isRequestOf(request);
        }
        return z;
    }

    @Override
    public final void clear() {
        synchronized (this.lock) {
            // The full request is always cleared, but the thumb request only when it is not
            // already at 3.
            this.fullState = 3;
            this.fullRequest.clear();
            if (this.thumbState != 3) {
                this.thumbState = 3;
                this.thumbRequest.clear();
            }
        }
    }

    @Override
    public final boolean isCleared() {
        boolean z;
        synchronized (this.lock) {
            z = this.fullState == 3 && this.thumbState == 3;
        }
        return z;
    }

    @Override
    public final boolean isEquivalentTo(Request3 request) {
        if (!(request instanceof FallbackRequestCoordinator)) {
            return false;
        }
        FallbackRequestCoordinator other = (FallbackRequestCoordinator) request;
        return this.fullRequest.isEquivalentTo(other.fullRequest) && this.thumbRequest.isEquivalentTo(other.thumbRequest);
    }

    @Override
    public final void onRequestSuccess(Request3 request) {
        synchronized (this.lock) {
            // A thumb success sets thumbState to 5 and is passed up to the parent as this
            // coordinator's success.
            if (request.equals(this.thumbRequest)) {
                this.thumbState = 5;
                Object obj = this.parent;
                if (obj != null) {
                    ((RequestParent) obj).onRequestSuccess(this);
                    return;
                }
                return;
            }
            // Any other request counts as the full request. fullState becomes 5, and unless
            // thumbState is already 1, the thumb request is recycled and reset to 1. The parent is
            // not notified in this branch.
            this.fullState = 5;
            if (this.thumbState != 1) {
                this.thumbState = 1;
                this.thumbRequest.recycle();
            }
        }
    }

    @Override
    public final void onRequestFailed(Request3 request) {
        synchronized (this.lock) {
            // A failure from either child sets that child's state to 4 and is forwarded to the
            // parent. A request matching neither child leaves both states unchanged but still
            // reaches the parent.
            if (request.equals(this.fullRequest)) {
                this.fullState = 4;
            } else if (request.equals(this.thumbRequest)) {
                this.thumbState = 4;
            }
            Object obj = this.parent;
            if (obj != null) {
                ((RequestParent) obj).onRequestFailed(this);
            }
        }
    }

    @Override
    public final RequestParent getRoot() {
        RequestParent root;
        synchronized (this.lock) {
            Object obj = this.parent;
            // Without a parent, this coordinator is its own root.
            root = obj != null ? ((RequestParent) obj).getRoot() : this;
        }
        return root;
    }

    @Override
    public final boolean canNotifyStatusChanged(Request3 request) {
        boolean z;
        synchronized (this.lock) {
            Object obj = this.parent;
            z = (obj == null || ((RequestParent) obj).canNotifyStatusChanged(this)) && isRequestOf(request);
        }
        return z;
    }

    @Override
    public final boolean canNotifyCleared(Request3 request) {
        boolean z;
        synchronized (this.lock) {
            Object obj = this.parent;
            z = (obj == null || ((RequestParent) obj).canNotifyCleared(this)) && isRequestOf(request);
        }
        return z;
    }

    @Override
    public final boolean isComplete() {
        boolean z;
        synchronized (this.lock) {
            // The pair counts as complete as soon as either child has state 4.
            z = this.fullState == 4 || this.thumbState == 4;
        }
        return z;
    }

    @Override
    public final boolean isRunning() {
        boolean z;
        synchronized (this.lock) {
            z = true;
            // The pair counts as running while either child has state 1.
            if (this.fullState != 1 && this.thumbState != 1) {
                z = false;
            }
        }
        return z;
    }

    @Override
    public final void recycle() {
        synchronized (this.lock) {
            // Only the full request is recycled here; the thumb request keeps its state.
            if (this.fullState != 1) {
                this.fullState = 1;
                this.fullRequest.recycle();
            }
        }
    }

    public final boolean isRequestOf(Request3 request) {
        // The thumb request is accepted only after fullState reaches 5. For example,
        // canSetImage(thumbRequest) returns false while fullState is 1.
        return request.equals(this.fullRequest) || (this.fullState == 5 && request.equals(this.thumbRequest));
    }
}
