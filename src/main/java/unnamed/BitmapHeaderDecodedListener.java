/*
 * Configures an Android ImageDecoder once the image header has been read. It first publishes the
 * decoder through the shared holder, then scales the output toward the requested size and sets the
 * allocator, memory policy, color space and alpha mode from the decode options. The boolean holder
 * is set during the callback to record whether the image was shrunk, so code that runs after
 * decoding can read it. The decoder goes to a hook only after every setting has been applied.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.os.Build;

public final class BitmapHeaderDecodedListener implements ImageDecoder.OnHeaderDecodedListener {

    public final SerializableValueHolder decoderHolder;

    public final AnimatedImageDecoder decodeOptions;

    public final BooleanWrapper sizeHolder;

    public BitmapHeaderDecodedListener(SerializableValueHolder serializableValueHolder, AnimatedImageDecoder imageDecoderSource, BooleanWrapper booleanWrapper) {
        this.decoderHolder = serializableValueHolder;
        this.decodeOptions = imageDecoderSource;
        this.sizeHolder = booleanWrapper;
    }

    @Override
    public final void onHeaderDecoded(ImageDecoder imageDecoder, ImageDecoder.ImageInfo imageInfo, ImageDecoder.Source source) {
        ImageDecoder decoder = imageDecoder;
        // Publishes the decoder before any configuration, so the holder is set even if a later
        // step throws.
        this.decoderHolder.value = decoder;
        int width = imageInfo.getSize().getWidth();
        int height = imageInfo.getSize().getHeight();
        DecodeSettings settings = this.decodeOptions.options;
        // When the requested size is ImageOptions.ORIGINAL, the source width is the target.
        // Otherwise the target comes from the requested width and the scale mode.
        int resolveIntrinsicBound = RuntimeChecks.areEqual(settings.size, ImageOptions.ORIGINAL) ? width : IntrinsicBounds.resolveIntrinsicBound(settings.size.width, settings.scale);
        DecodeSettings settings2 = this.decodeOptions.options;
        int resolveIntrinsicBound2 = RuntimeChecks.areEqual(settings2.size, ImageOptions.ORIGINAL) ? height : IntrinsicBounds.resolveIntrinsicBound(settings2.size.height, settings2.scale);
        // Skipped when the header reports no positive size or the target already matches, so the
        // decoder keeps the natural size.
        if (width > 0 && height > 0 && (width != resolveIntrinsicBound || height != resolveIntrinsicBound2)) {
            double multiplier = SizeScaling.computeSizeMultiplier(width, height, resolveIntrinsicBound, resolveIntrinsicBound2, this.decodeOptions.options.scale);
            // True only when the image is being shrunk.
            this.sizeHolder.value = multiplier < 1.0d;
            // Shrinking is always applied. Enlarging is applied only when inexact sizes are not
            // allowed. For example, a 1000x500 source with multiplier 0.5 gets a target of
            // 500x250.
            if (multiplier < 1.0d || !this.decodeOptions.options.allowInexactSize) {
                decoder.setTargetSize(ServiceNames.roundToInt(multiplier * width), ServiceNames.roundToInt(multiplier * height));
            }
        }
        DecodeSettings settings3 = this.decodeOptions.options;
        Bitmap.Config config = settings3.bitmapConfig;
        // The hardware allocator (3) is chosen only on API 26 or newer when the config is
        // HARDWARE. Every other case uses the software allocator (1).
        decoder.setAllocator((Build.VERSION.SDK_INT < 26 || config != Bitmap.Config.HARDWARE) ? 1 : 3);
        // allowRgb565 selects the low-RAM memory policy (0), which lets the decoder use a smaller
        // pixel format. Otherwise the default policy (1) is used.
        decoder.setMemorySizePolicy(settings3.allowRgb565 ? 0 : 1);
        if (settings3.colorSpace != null) {
            decoder.setTargetColorSpace(settings3.colorSpace);
        }
        // Asks for unpremultiplied pixels exactly when the options turn premultiplied alpha off.
        decoder.setUnpremultipliedRequired(!settings3.premultipliedAlpha);
        Object obj = settings3.parameters.entries.get("coil#animated_transformation");
        // An animated transformation in the parameters is rejected.
        if (obj != null) {
            throw new ClassCastException();
        }
        // Runs last, so the hook sees the decoder fully configured.
        DecoderHooks.onConfigured(decoder);
    }
}
