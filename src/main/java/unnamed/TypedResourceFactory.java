/*
 * Resource factory whose mode picks the model type: mode 0 wraps a File and mode 1 a Bitmap in
 * ByteArrayResource, and any other mode wraps a Drawable in DrawableResourceHolder.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import java.io.File;

public final class TypedResourceFactory implements f51 {
    public final int mode;

    public TypedResourceFactory(int i) {
        this.mode = i;
    }

    @Override
    public final boolean a(Object model, LoadOptions options) {
        // Every mode accepts every model; the default branch only casts, which throws for a
        // non-null model that is not a Drawable.
        switch (this.mode) {
            case 0:
                return true;
            case 1:
                return true;
            default:
                model = (Drawable) model;
                return true;
        }
    }

    @Override
    public final c51 b(Object model, int i, int i2, LoadOptions loadOptions) {
        switch (this.mode) {
            case 0:
                return new ByteArrayResource((File) model);
            case 1:
                return new ByteArrayResource((Bitmap) model);
            default:
                Drawable drawable = (Drawable) model;
                // A null Drawable yields null instead of a holder.
                if (drawable != null) {
                    return new DrawableResourceHolder(drawable, 1);
                }
                return null;
        }
    }
}
