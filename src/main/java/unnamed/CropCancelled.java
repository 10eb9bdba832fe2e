/*
 * Shared result for a crop the user cancelled: INSTANCE has no URIs or rectangles, an empty points
 * array, zero rotation and sample size, and an exception carrying the cancellation message.
 */
package unnamed;

import android.graphics.Rect;
import android.net.Uri;

public final class CropCancelled
extends ProfileImageResult {
    public static final CropCancelled INSTANCE = new CropCancelled(null, null, new Exception("cropping has been cancelled by the user"), new float[0], null, null, 0, 0);

    public CropCancelled(Uri uri, Uri resultUri, Exception exception, float[] points, Rect rect, Rect wholeRect, int rotation, int sampleSize) {
        super(uri, resultUri, exception, points, rect, wholeRect, rotation, sampleSize);
    }
}
