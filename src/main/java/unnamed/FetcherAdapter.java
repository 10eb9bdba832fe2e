/*
 * Loads data for one request in one of two modes set by kind and reports through a FetchCallback.
 * Kind 0 treats primary as a Context and secondary as a content Uri, reads the Uri's "_data"
 * column and returns that path as a File. Any other kind hands the byte array in primary to the
 * TypedDeserializer in secondary. cleanup and cancel do nothing, and each mode reports one source.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import java.io.File;
import java.io.FileNotFoundException;

public final class FetcherAdapter implements DataFetcher2 {
    public static final String[] DATA_PROJECTION = {"_data"};
    public final int kind;
    public final Object primary;
    public final Object secondary;

    public FetcherAdapter(int i, Object obj, Object obj2) {
        this.kind = i;
        this.primary = obj;
        this.secondary = obj2;
    }

    private void noOpFileCleanup() {
    }

    private void noOpBytesCleanup() {
    }

    private void noOpFileCancel() {
    }

    private void noOpBytesCancel() {
    }

    @Override
    public final Class getDataClass() {
        switch (this.kind) {
            case 0: return File.class;
            default: return ((TypedDeserializer) this.secondary).getType();
        }
    }

    @Override
    public final int getSourceCount() {
        switch (this.kind) {
            case 0: return 1;
            default: return 1;
        }
    }

    @Override
    public final void cleanup() {
        switch (this.kind) {
            default: return;
        }
    }

    @Override
    public final void cancel() {
        switch (this.kind) {
            default: return;
        }
    }

    @Override
    public final void loadData(LoadPriority priority, final FetchCallback callback) {
        switch (this.kind) {
            case 0: final ContentResolver contentResolver = ((Context) this.primary).getContentResolver();
                final String[] projection = DATA_PROJECTION;
                // A null cursor leaves the path null, which is then reported as not found.
                final Cursor query = contentResolver.query((Uri) this.secondary, projection, null, null, null);
                String string = null;
                if (query != null) {
                    try {
                        // Only the first row is read. getColumnIndexOrThrow throws
                        // IllegalArgumentException if "_data" is not in the cursor.
                        if (query.moveToFirst()) {
                            string = query.getString(query.getColumnIndexOrThrow("_data"));
                        }
                    } finally {
                        // The cursor is closed even when reading the column throws.
                        query.close();
                    }
                }
                // A null path and an empty path both count as a failure.
                if (TextUtils.isEmpty(string)) {
                    callback.onLoadFailed(new FileNotFoundException("Failed to find file path for: " + ((Uri) this.secondary)));
                } else {
                    callback.onDataReady(new File(string));
                }
                return;
                // The deserialized object goes straight to the callback; an exception from
                // deserialize is not caught here.
                default: callback.onDataReady(((TypedDeserializer) this.secondary).deserialize((byte[]) this.primary));
        }
    }
}
