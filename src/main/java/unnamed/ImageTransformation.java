/*
 * Key-digestible transformation that turns a Glide resource into one for the given output width
 * and height.
 */
package unnamed;

import android.content.Context;

public interface ImageTransformation extends DigestableKey {
    com.bumptech.glide.load.engine.Resource transform(Context context, com.bumptech.glide.load.engine.Resource resource, int outWidth, int outHeight);
}
