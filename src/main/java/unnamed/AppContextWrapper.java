/*
 * Wraps the application context of whatever Context it receives and carries a set of collaborators
 * handed in through the constructor, so one object can be passed around in place of many. The
 * static block builds one shared CloneableHolder when the class loads and points its data at
 * DefaultProviders.defaultHandler.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;

import androidx.collection.ArrayMap;

import java.util.List;

public final class AppContextWrapper extends ContextWrapper {
    public static final CloneableHolder defaultOptions;
    public EmptyList2 registry;
    public final ArrayBufferPool database;
    public final List interceptors;
    public final ThumbnailHandler logger;
    public final int retryCount;
    public final NetworkHandler network;
    public final GifResourceEncoder primaryClient;
    public final AppSettings secondaryClient;
    public final AppSettings settings;
    public final ArrayMap cache;

    static {
        CloneableHolder cloneableHolder = new CloneableHolder();
        cloneableHolder.data = DefaultProviders.defaultHandler;
        defaultOptions = cloneableHolder;
    }

    public AppContextWrapper(Context context, ArrayBufferPool arrayPool, GifResourceEncoder gifResourceEncoder, AppSettings secondarySettings, AppSettings appSettings, ArrayMap arrayMap, List list, ThumbnailHandler thumbnailHandler, NetworkHandler networkHandler) {
        // Only getApplicationContext() becomes the base, and the passed context itself is not
        // stored, so the wrapper holds the process-wide context rather than the caller's Activity
        // or Service.
        super(context.getApplicationContext());
        this.database = arrayPool;
        this.primaryClient = gifResourceEncoder;
        this.secondaryClient = secondarySettings;
        this.settings = appSettings;
        this.interceptors = list;
        this.cache = arrayMap;
        this.logger = thumbnailHandler;
        this.network = networkHandler;
        // retryCount is not a constructor argument, so every instance gets 4.
        this.retryCount = 4;
    }
}
