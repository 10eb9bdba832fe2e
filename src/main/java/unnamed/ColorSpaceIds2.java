/*
 * Static helpers that return the enum positions of six named Android color spaces and the range of
 * the first component of an RGB color space. The ordinals follow the declaration order of
 * ColorSpace.Named.
 */
package unnamed;

import android.graphics.ColorSpace;

public abstract class ColorSpaceIds2 {
    public static int getAcesCgOrdinal() {
        return ColorSpace.Named.ACESCG.ordinal();
    }

    public static int getAcesOrdinal() {
        return ColorSpace.Named.ACES.ordinal();
    }

    public static int getAdobeRgbOrdinal() {
        return ColorSpace.Named.ADOBE_RGB.ordinal();
    }

    public static int getBt2020Ordinal() {
        return ColorSpace.Named.BT2020.ordinal();
    }

    public static int getBt709Ordinal() {
        return ColorSpace.Named.BT709.ordinal();
    }

    public static int getSmpteCOrdinal() {
        return ColorSpace.Named.SMPTE_C.ordinal();
    }

    /**
     * Component 0 of an RGB space is red; the bounds of the other channels are not read.
     */
    public static float getRgbMaxValue(ColorSpace.Rgb rgb) {
        return rgb.getMaxValue(0);
    }

    public static float getRgbMinValue(ColorSpace.Rgb rgb) {
        return rgb.getMinValue(0);
    }
}
