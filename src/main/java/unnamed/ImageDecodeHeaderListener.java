/*
 * Configures an ImageDecoder once the source header is known: hardware or software allocation, an
 * optional memory policy, a target size scaled from the real image size, and a target color space.
 * The requested width, height and options are fixed at construction, and onHeaderDecoded combines
 * them with the size reported in ImageInfo.
 */
package unnamed;

import android.graphics.ColorSpace;
import android.graphics.ImageDecoder;
import android.graphics.ImageDecoder$OnHeaderDecodedListener;
import android.os.Build;
import android.util.Log;
import android.util.Size;

public final class ImageDecodeHeaderListener implements ImageDecoder$OnHeaderDecodedListener {
    public final boolean allowHardware;
    public final ColorSpaceName colorSpaceMode;
    public final DecodePreference decodePreference;
    public final ImageDecoderHelper decoderHelper;
    public final Resizer resizer;
    public final int requestedHeight;
    public final int requestedWidth;

    public ImageDecodeHeaderListener(ImageDecoderHelper decoderHelper, int width, int height, boolean allowHardware, DecodePreference decodePreference, Resizer resizer, ColorSpaceName colorSpaceName) {
        this.decoderHelper = decoderHelper;
        this.requestedWidth = width;
        this.requestedHeight = height;
        this.allowHardware = allowHardware;
        this.decodePreference = decodePreference;
        this.resizer = resizer;
        this.colorSpaceMode = colorSpaceName;
    }

    @Override // android.graphics.ImageDecoder$OnHeaderDecodedListener
    public final void onHeaderDecoded(ImageDecoder decoder, ImageDecoder.ImageInfo info, ImageDecoder.Source source) {
        // The size strategy decides hardware allocation from the requested dimensions and
        // allowHardware. The last argument is always false here.
        boolean useHardwareAllocator = ((HardwareAllocationPolicy) this.decoderHelper.sizeStrategy).calculateScale(this.requestedWidth, this.requestedHeight, this.allowHardware, false);
        if (useHardwareAllocator) {
            ImageDecoderConfigurer.useHardwareAllocator(decoder);
        } else {
            ImageDecoderConfigurer.useSoftwareAllocator(decoder);
        }
        // Only PREFER_RGB_565 changes the memory policy. Every other preference leaves the
        // decoder's default.
        if (this.decodePreference == DecodePreference.PREFER_RGB_565) {
            ImageDecoderConfigurer.useDefaultMemoryPolicy(decoder);
        }
        decoder.setOnPartialImageListener(new IgnoringPartialImageListener());
        Size size = info.getSize();
        int width = this.requestedWidth;
        // Integer.MIN_VALUE for a requested side means that side should take the source's own
        // size.
        if (width == Integer.MIN_VALUE) {
            width = size.getWidth();
        }
        int height = this.requestedHeight;
        if (height == Integer.MIN_VALUE) {
            height = size.getHeight();
        }
        // The same scale is applied to both sides and rounded. For example, a 4000x3000 source
        // with scale 0.25 becomes a 1000x750 target.
        float scale = this.resizer.computeScale(size.getWidth(), size.getHeight(), width, height);
        int targetWidth = Math.round(size.getWidth() * scale);
        int targetHeight = Math.round(size.getHeight() * scale);
        if (Log.isLoggable("ImageDecoder", 2)) {
            size.getWidth();
            size.getHeight();
        }
        decoder.setTargetSize(targetWidth, targetHeight);
        // On API 28 and above, Display P3 is used only when the mode is DISPLAY_P3 and the source
        // color space is wide-gamut; otherwise sRGB is used. On 26 and 27 sRGB always comes from
        // ColorSpaceHelper. Below 26 no color space is set.
        if (Build.VERSION.SDK_INT >= 28) {
            decoder.setTargetColorSpace(ColorSpace.get(this.colorSpaceMode == ColorSpaceName.DISPLAY_P3 && info.getColorSpace() != null && info.getColorSpace().isWideGamut() ? ColorSpace.Named.DISPLAY_P3 : ColorSpace.Named.SRGB));
        } else if (Build.VERSION.SDK_INT >= 26) {
            decoder.setTargetColorSpace(ColorSpaceHelper.sRgb());
        }
    }
}
