/*
 * Partial-image listener that always returns false, so ImageDecoder throws the decode error
 * instead of returning a partly decoded image.
 */
package unnamed;

import android.graphics.ImageDecoder;

public final class IgnoringPartialImageListener
        implements ImageDecoder.OnPartialImageListener {

    public final boolean onPartialImage(ImageDecoder.DecodeException decodeException) {
        return false;
    }
}
