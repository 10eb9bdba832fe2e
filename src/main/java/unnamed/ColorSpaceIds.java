/*
 * Static accessors that give each named color space as its ColorSpace.Named ordinal, plus a reader
 * for a Color's alpha component.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.ColorSpace;

public abstract class ColorSpaceIds {

    /**
     * Each value is the constant's position in the ColorSpace.Named declaration, so it changes if
     * that enum's order changes; ColorSpace.Named.values()[ordinal] recovers the constant.
     */
    public static int srgbOrdinal() {
        return ColorSpace.Named.SRGB.ordinal();
    }
    public static int proPhotoRgbOrdinal() {
        return ColorSpace.Named.PRO_PHOTO_RGB.ordinal();
    }

    // index 3 is the alpha component for three-component color models
    public static float alphaComponent(Color color) {
        // getComponent counts alpha as the last component and throws for an index past the
        // component count, so a Color with fewer than three color components would fail here.
        return color.getComponent(3);
    }

    public static int cieXyzOrdinal() {
        return ColorSpace.Named.CIE_XYZ.ordinal();
    }

    public static int dciP3Ordinal() {
        return ColorSpace.Named.DCI_P3.ordinal();
    }

    public static int displayP3Ordinal() {
        return ColorSpace.Named.DISPLAY_P3.ordinal();
    }

    public static int extendedSrgbOrdinal() {
        return ColorSpace.Named.EXTENDED_SRGB.ordinal();
    }

    public static int linearExtendedSrgbOrdinal() {
        return ColorSpace.Named.LINEAR_EXTENDED_SRGB.ordinal();
    }

    public static int linearSrgbOrdinal() {
        return ColorSpace.Named.LINEAR_SRGB.ordinal();
    }

    public static int ntsc1953Ordinal() {
        return ColorSpace.Named.NTSC_1953.ordinal();
    }
}
