package unnamed;

import android.content.Context;

public interface ImageTransformation extends DigestableKey {
    /**
     * Returns a transformed resource for the given context and target width and height.
     */
    c51 transform(Context context, c51 resource, int outWidth, int outHeight);
}
