/*
 * Callback contract for the destination of an image load: it receives start, success, failure and
 * clear events, reports its size through a callback, and holds the current request.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public interface ImageLoadTarget extends LifecycleListener {
    public Request3 getRequest();

    public void getSize(SizeCallback1 callback);

    public void onLoadCleared(Drawable placeholder);

    public void onLoadFailed(Drawable errorDrawable);

    public void onLoadStarted(Drawable placeholder);

    public void onResourceReady(Object resource, DataTransition transition);

    public void removeCallback(SizeCallback1 callback);

    public void setRequest(Request3 request);
}
