/*
 * Exposes the ordinal positions of selected android.graphics.BlendMode constants as ints, one
 * static method per mode. The values come from the platform enum's declaration order at run time,
 * not from fixed numbers. Touching BlendMode needs API level 29 or later.
 */
package unnamed;

import android.graphics.BlendMode;

public abstract class BlendModeOrdinals {

    /**
     * Each accessor reads the enum at call time, and none caches its result.
     */
    public static int blendModeHardLight() {
        return BlendMode.HARD_LIGHT.ordinal();
    }

    public static int blendModeSoftLight() {
        return BlendMode.SOFT_LIGHT.ordinal();
    }

    public static int blendModeModulate() {
        return BlendMode.MODULATE.ordinal();
    }

    public static int blendModeClear() {
        return BlendMode.CLEAR.ordinal();
    }

    public static int blendModeDstOver() {
        return BlendMode.DST_OVER.ordinal();
    }

    public static int blendModeDifference() {
        return BlendMode.DIFFERENCE.ordinal();
    }

    public static int blendModeExclusion() {
        return BlendMode.EXCLUSION.ordinal();
    }

    public static int blendModeSrc() {
        return BlendMode.SRC.ordinal();
    }

    public static int blendModeMultiply() {
        return BlendMode.MULTIPLY.ordinal();
    }

    public static int blendModeScreen() {
        return BlendMode.SCREEN.ordinal();
    }

    public static int blendModeOverlay() {
        return BlendMode.OVERLAY.ordinal();
    }

    public static int blendModeDarken() {
        return BlendMode.DARKEN.ordinal();
    }

    public static int blendModeLighten() {
        return BlendMode.LIGHTEN.ordinal();
    }

    public static int blendModeColorDodge() {
        return BlendMode.COLOR_DODGE.ordinal();
    }

    public static int blendModeColorBurn() {
        return BlendMode.COLOR_BURN.ordinal();
    }
}
