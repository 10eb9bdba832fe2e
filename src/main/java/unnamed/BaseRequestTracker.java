/*
 * Abstract image load target that keeps a private load request and has an empty onDestroy.
 */
package unnamed;

public abstract class BaseRequestTracker implements ImageLoadTarget {
    private LoadRequest request;

    @Override
    public void onDestroy() {

    }
}
