/*
 * Creates a decoder for a source only when checks on its leading bytes against values in gc0 pass,
 * and returns null otherwise.
 */
package unnamed;

import android.os.Build;

public final class ImageDecoderFactory implements DecoderFactory {
    public ImageDecoderFactory() {
    }

    @Override
    public final ContentFetcher createDecoder(zc1 source, ex0 options) {
        // A decoder is built in three cases. First, K accepts b or a at offset 0. Second, c, d and
        // e pass at offsets 0, 8 and 12 together with l(17) and bit value 2 of byte 16. Third, on
        // API 30 and up, f passes at 4 with g, h or i at 8.
        le r = source.a.r();
        // A decoder is only created when the source header matches one of the supported formats
        if (!r.K(0L, gc0.b) && !r.K(0L, gc0.a)
                && (!r.K(0L, gc0.c) || !r.K(8L, gc0.d) || !r.K(12L, gc0.e) || !r.l(17L)
                        || (byte) (r.a().w(16L) & 2) <= 0)
                && (Build.VERSION.SDK_INT < 30 || !r.K(4L, gc0.f)
                        || !r.K(8L, gc0.g) && !r.K(8L, gc0.h) && !r.K(8L, gc0.i))) {
            return null;
        }
        return new ContentFetcherImpl(source.a, options);
    }

    @Override
    public final boolean equals(Object obj) {
        // All instances compare equal and share the class hash, since the factory holds no state.
        return obj instanceof ImageDecoderFactory;
    }

    @Override
    public final int hashCode() {
        return ImageDecoderFactory.class.hashCode();
    }
}
