/*
 * Lets a bitmap transformation run on drawable resources in Glide. The drawable is drawn into a
 * bitmap from the shared pool, the wrapped transformation runs on that bitmap, and the result is
 * wrapped back as a drawable resource.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import java.security.MessageDigest;

public final class DrawableToBitmapTransformation implements ImageTransformation {

    public final ImageTransformation delegate;
    public final boolean requireBitmap;

    public DrawableToBitmapTransformation(ImageTransformation delegate, boolean requireBitmap) {
        this.delegate = delegate;
        this.requireBitmap = requireBitmap;
    }

    @Override
    public final c51 transform(Context context, c51 resource, int outWidth, int outHeight) {
        hd pool = com.bumptech.glide.a.b(context).a;
        Drawable drawable = (Drawable)resource.get();
        BitmapBackedResource converted = BaseUrlProvider.convertToBitmap(pool,
                drawable,
                outWidth,
                outHeight);
        // When conversion fails, requireBitmap decides between throwing and returning the original
        // resource untouched.
        if (converted == null) {
            if (this.requireBitmap) {
                throw new IllegalArgumentException("Unable to convert " + drawable + " to a Bitmap");
            }

            return resource;
        } else {
            c51 transformed = this.delegate.transform(context, converted, outWidth, outHeight);
            // An unchanged result means the delegate did nothing, so the intermediate bitmap is
            // released and the original drawable resource is returned instead of a copy.
            if (transformed.equals(converted)) {
                transformed.recycle();
                return resource;
            } else {
                Resources resources = context.getResources();
                return new BitmapBackedResource(resources, transformed);
            }
        }
    }

    @Override
    public final void updateDigest(MessageDigest messageDigest) {
        this.delegate.updateDigest(messageDigest);
    }

    /**
     * Equality, hash and cache digest depend on the delegate alone; requireBitmap is not part of
     * them.
     */
    @Override
    public final boolean equals(Object other) {
        if (other instanceof DrawableToBitmapTransformation) {
            DrawableToBitmapTransformation that = (DrawableToBitmapTransformation) other;
            return this.delegate.equals(that.delegate);
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        return this.delegate.hashCode();
    }
}
