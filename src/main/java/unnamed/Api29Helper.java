/*
 * Thin static wrappers around Android platform calls introduced in API level 29: BlendMode, view
 * inspection, trace counters, ComposeShader with a BlendMode, and force dark. Callers can reach
 * all of them through one class. The blend methods return enum ordinals rather than BlendMode
 * objects. Each map method registers one named property with the inspector's PropertyMapper and
 * returns the id it assigns. The remaining methods forward to a single framework call each.
 */
package unnamed;

import android.graphics.BlendMode;
import android.graphics.ComposeShader;
import android.graphics.Shader;
import android.view.View;
import android.view.inspector.InspectionCompanion;

public abstract class Api29Helper {
    /**
     * Each blend method returns the constant's ordinal, its position in the BlendMode declaration,
     * so any int compared with these must also be an ordinal of the same platform enum, not some
     * other blend-mode numbering.
     */
    public static int blendColor() {
        return BlendMode.COLOR.ordinal();
    }

    public static int blendDst() {
        return BlendMode.DST.ordinal();
    }

    public static int blendDstAtop() {
        return BlendMode.DST_ATOP.ordinal();
    }

    public static int blendDstIn() {
        return BlendMode.DST_IN.ordinal();
    }

    public static int blendDstOut() {
        return BlendMode.DST_OUT.ordinal();
    }

    public static int blendHue() {
        return BlendMode.HUE.ordinal();
    }

    public static int blendLuminosity() {
        return BlendMode.LUMINOSITY.ordinal();
    }

    public static int blendPlus() {
        return BlendMode.PLUS.ordinal();
    }

    public static int blendSaturation() {
        return BlendMode.SATURATION.ordinal();
    }

    public static int blendSrcAtop() {
        return BlendMode.SRC_ATOP.ordinal();
    }

    public static int blendSrcIn() {
        return BlendMode.SRC_IN.ordinal();
    }

    public static int blendSrcOut() {
        return BlendMode.SRC_OUT.ordinal();
    }

    public static int blendSrcOver() {
        return BlendMode.SRC_OVER.ordinal();
    }

    public static int blendXor() {
        return BlendMode.XOR.ordinal();
    }

    /**
     * mapInt and mapObject record the name against the given attribute id and return the property
     * id the inspector uses later when reading values; the four tint entries below are registered
     * through mapObject rather than mapInt.
     */
    public static int mapAutoSizeMaxTextSize(android.view.inspector.PropertyMapper propertyMapper, int propertyId) {
        return propertyMapper.mapInt("autoSizeMaxTextSize", propertyId);
    }

    public static int mapBackgroundTint(android.view.inspector.PropertyMapper propertyMapper, int propertyId) {
        return propertyMapper.mapObject("backgroundTint", propertyId);
    }

    public static int mapBackgroundTintMode(android.view.inspector.PropertyMapper propertyMapper, int propertyId) {
        return propertyMapper.mapObject("backgroundTintMode", propertyId);
    }

    public static int mapDrawableTint(android.view.inspector.PropertyMapper propertyMapper, int propertyId) {
        return propertyMapper.mapObject("drawableTint", propertyId);
    }

    public static int mapDrawableTintMode(android.view.inspector.PropertyMapper propertyMapper, int propertyId) {
        return propertyMapper.mapObject("drawableTintMode", propertyId);
    }

    /**
     * Only builds the exception and leaves throwing it to the caller; the inspection contract uses
     * it when properties are read before mapProperties has run.
     */
    public static InspectionCompanion.UninitializedPropertyMapException newUninitializedPropertyMapException() {
        return new InspectionCompanion.UninitializedPropertyMapException();
    }

    /**
     * The parameters arrive count first and name second, and are swapped into the name-then-value
     * order Trace.setCounter takes.
     */
    public static void setTraceCounter(long count, String counterName) {
        android.os.Trace.setCounter(counterName, count);
    }

    /**
     * Uses the ComposeShader constructor that takes a BlendMode, which exists only from API 29;
     * dstShader is drawn first and srcShader is blended over it.
     */
    public static ComposeShader createComposeShader(Shader dstShader, Shader srcShader, BlendMode blendMode) {
        return new ComposeShader(dstShader, srcShader, blendMode);
    }

    /**
     * Opts this view out of the system's automatic force-dark recolouring.
     */
    public static void disableForceDark(View view) {
        view.setForceDarkAllowed(false);
    }
}
