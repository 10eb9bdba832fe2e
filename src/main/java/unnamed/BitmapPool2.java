/*
 * Pool contract for obtaining bitmaps by width, height and config, handing bitmaps back, and
 * clearing or trimming held memory.
 */
package unnamed;

import android.graphics.Bitmap;

public interface BitmapPool2 {
    abstract Bitmap getBitmap(int width, int height, Bitmap.Config config);
    abstract Bitmap getDirtyBitmap(int width, int height, Bitmap.Config config);
    abstract void putBitmap(Bitmap bitmap);
    abstract void clearMemory();
    abstract void trimMemory(int level);
}
