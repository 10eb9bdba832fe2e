/*
 * Gathers many callback, cache and loader roles into one class; each instance stores a mode, but
 * every switch on it has only a default branch, so instances behave alike. The methods that do
 * real work are independent of each other: decodeDataUrl turns a base64 image data URL into a byte
 * stream, encode and transcode read a GIF drawable's raw bytes and either write them to a file or
 * copy them into a ByteArrayResource, matches filters on two sizes, and hasSpaceAvailable
 * throttles a directory file count kept in static CacheCounter fields shared by all instances. The
 * other callbacks do nothing or return constants.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.SystemClock;
import android.util.Base64;
import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.concurrent.Executors;

public final class GifResourceEncoder implements OnFailureListener, ResourceEncoder2, ResourceTranscoder, CacheWriter, Shutdownable, ImageTransformer, Interface, ImageLoader, MemoryCache, BitmapPool, ResultFilter, ObjectCreator, OnSuccessListener, LongPairCallback  {

    public final int mode;

    public GifResourceEncoder(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onSuccess(Object result) {
        switch (this.mode) {
            default:;
        }
    }

    /**
     * Accepts only text shaped like data:image/<type>;base64,<payload> and throws
     * IllegalArgumentException at the first check that fails; a null url throws
     * NullPointerException from startsWith. Only the text after the first comma is decoded.
     */
    public static ByteArrayInputStream decodeDataUrl(String url) {
        if (!url.startsWith("data:image")) {
            throw new IllegalArgumentException("Not a valid image data URL.");
        }
        int start = url.indexOf(',');
        if (start == -1) {
            throw new IllegalArgumentException("Missing comma in data URL.");
        }
        String options = url.substring(0, start);
        // For example data:image/png,... fails here because its header lacks the ;base64 suffix,
        // while data:image/png;base64,... passes.
        if (!options.endsWith(";base64")) {
            throw new IllegalArgumentException("Not a base64 image data URL.");
        }
        String content = url.substring(start + 1);
        byte[] imageBuffer = Base64.decode(content, Base64.DEFAULT);
        return new ByteArrayInputStream(imageBuffer);
    }

    private void logFailure(Exception e) {
    }

    @Override
    public final void onFailure(Exception e) {
        switch (this.mode) {
            default:
                break;
        }
    }

    private void reportFailure(Exception e) {
    }

    @Override
    public void discard(Object value) {
        switch (this.mode) {
            default:
                break;
        }
    }

    @Override
    public void setMarker(long index, long offset) {
        switch (this.mode) {
            default:
                break;
        }
    }

    @Override
    public boolean matches(ChangeEvent change) {
        switch (this.mode) {
            default:
                ResultUtils upstream = change.upstream;
                int width  = (upstream instanceof FixedDimension) ? ((FixedDimension) upstream).size : Integer.MAX_VALUE;
                boolean pass = width > 100;
                if (pass) {
                    ResultUtils downstream = change.downstream;
                    width = downstream instanceof FixedDimension ? ((FixedDimension) downstream).size : Integer.MAX_VALUE;
                    breakPoint1:
                    {
                        if (width > 100) {
                            pass = true;
                            break breakPoint1;
                        }
                        pass = false;
                        break breakPoint1;
                    }
                    if (pass) {
                        return true;
                    } else {
                        return false;
                    }
                } else {
                    return false;
                }
        }
    }

    @Override
    public Object create() {
        switch (this.mode) {
            default:
                return new SimpleName();
        }
    }

    @Override
    public File fileFor(DigestableKey key) {
        switch (this.mode) {
            default:
                return null;
        }
    }

    @Override
    public boolean hasSpaceAvailable() {
        switch (this.mode) {
            default:
                boolean canWrite;
                synchronized (CacheCounter.lock) {
                    // Recount the files at most every 30 calls or every 30 seconds
                    if (CacheCounter.checkCount++ >= 30 || SystemClock.uptimeMillis() > CacheCounter.lastCheckTime + 30000) {
                        // Reached when the count before its increment was already 30, that is on
                        // the 31st call after a reset, or once 30000 ms of uptime have passed
                        // since lastCheckTime; both trackers restart here.
                        CacheCounter.checkCount = 0;
                        CacheCounter.lastCheckTime = SystemClock.uptimeMillis();
                        String[] fileList = CacheCounter.directory.list();
                        // File.list returns null when the directory is missing or unreadable; that
                        // counts as zero files, so writes stay allowed.
                        if (fileList == null) {
                            fileList = new String[0];
                        }
                        // At exactly 800 entries writes are refused until a later recount sees
                        // fewer.
                        CacheCounter.belowLimit = fileList.length < 800;
                    }
                    canWrite = CacheCounter.belowLimit;
                }
                return canWrite;
        }
    }

    @Override
    public boolean isEnabled() {
        return true;

    }

    @Override
    public void reset() {
    }

    @Override
    public Object get() {
        switch (this.mode) {
            default:
                return new ExecutorResource(Executors.newSingleThreadExecutor());
        }
    }

    @Override
    public void onBitmapStored(BitmapPool2 bitmapPool, Bitmap b) {
    }

    @Override
    public void onEncoded(DigestableKey digestableKey, ActivityCardBinding o) {
        switch (this.mode) {
            default:
                break;
        }
    }

    @Override
    public int getVersion(CacheOptions cacheOptions) {
        switch (this.mode) {
            default:
                return 1;
        }
    }

    @Override
    public boolean encode(Object resource, File file, CacheOptions cacheOptions) {
        switch (this.mode) {
            default:
                GifDrawable drawable = (GifDrawable) ((Resource) resource).get();
                try {
                    GifDrawableEncoder.writeToFile(drawable.state.frameLoader.decoder.rawData.asReadOnlyBuffer(), file);
                    return true;
                } catch (IOException e) {
                    if (Log.isLoggable("GifEncoder", 5)) {
                        Log.w("GifEncoder", "Failed to encode GIF drawable data", e);
                    }
                    return false;
                }
        }
    }

    @Override
    public Resource transcode(Resource toTranscode, CacheOptions options) {
        switch (this.mode) {
            default:
                ByteBuffer byteBuffer = ((GifDrawable) toTranscode.get()).state.frameLoader.decoder.rawData.asReadOnlyBuffer();
                byte[] data;
                ByteBufferSlice byteBufferSlice;
                if (!byteBuffer.isReadOnly() && byteBuffer.hasArray()) {
                    byteBufferSlice = new ByteBufferSlice(byteBuffer.array(), byteBuffer.arrayOffset(), byteBuffer.limit());
                } else {
                    byteBufferSlice = null;
                }
                // Reuse the backing array only when the buffer covers all of it
                if (byteBufferSlice != null && byteBufferSlice.offset == 0 && byteBufferSlice.limit == byteBufferSlice.data.length) {
                    data = byteBuffer.array();
                } else {
                    ByteBuffer readOnlyCopy = byteBuffer.asReadOnlyBuffer();
                    data = new byte[readOnlyCopy.limit()];
                    ((Buffer) readOnlyCopy).position(0);
                    readOnlyCopy.get(data);
                }
                return new ByteArrayResource(data);
        }
    }

    @Override
    public void shutdown() {
        switch (this.mode) {
            default:
                break;
        }
    }

    public GifResourceEncoder() {
        this.mode = 2;
        new ActionDispatcher(ExecutorSettings.DEFAULT, 10);
    }
}
