/*
 * Picks one of MaterialDynamicColors' static accessors by an index fixed at construction and
 * applies it to the DynamicScheme that apply receives. Indices 0 to 28 each map to their own
 * accessor, and any other index falls through to E.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

/**
 * Implements the raw Function type, so apply takes and returns Object, and callers get no
 * compile-time type checking of the scheme or the result.
 */
public final class ColorSchemeSelector implements Function {
    /**
     * Set once in the constructor and never changed, so a given instance always calls the same
     * accessor.
     */
    public final int index;

    public ColorSchemeSelector(int n) {
        this.index = n;
    }

    @Override
    public final Object apply(Object o) {
        // The cast throws ClassCastException for anything that is not a DynamicScheme. Passing
        // null gets past the cast and goes to the accessor as is.
        DynamicScheme dynamicScheme = (DynamicScheme) o;
        // For example, new ColorSchemeSelector(5).apply(scheme) returns
        // MaterialDynamicColors.z(scheme), and index 12 returns A(scheme).
        switch (this.index) {
            case 0:
                return MaterialDynamicColors.y1(dynamicScheme);
            case 1:
                return MaterialDynamicColors.R0(dynamicScheme);
            case 2:
                return MaterialDynamicColors.D0(dynamicScheme);
            case 3:
                return MaterialDynamicColors.i1(dynamicScheme);
            case 4:
                return MaterialDynamicColors.q(dynamicScheme);
            case 5:
                return MaterialDynamicColors.z(dynamicScheme);
            case 6:
                return MaterialDynamicColors.M1(dynamicScheme);
            case 7:
                return MaterialDynamicColors.o1(dynamicScheme);
            case 8:
                return MaterialDynamicColors.l1(dynamicScheme);
            case 9:
                return MaterialDynamicColors.M0(dynamicScheme);
            case 10:
                return MaterialDynamicColors.j1(dynamicScheme);
            case 11:
                return MaterialDynamicColors.k1(dynamicScheme);
            case 12:
                return MaterialDynamicColors.A(dynamicScheme);
            case 13:
                return MaterialDynamicColors.I0(dynamicScheme);
            case 14:
                return MaterialDynamicColors.N0(dynamicScheme);
            case 15:
                return MaterialDynamicColors.U0(dynamicScheme);
            case 16:
                return MaterialDynamicColors.T(dynamicScheme);
            case 17:
                return MaterialDynamicColors.U1(dynamicScheme);
            case 18:
                return MaterialDynamicColors.W(dynamicScheme);
            case 19:
                return MaterialDynamicColors.r(dynamicScheme);
            case 20:
                return MaterialDynamicColors.D1(dynamicScheme);
            case 21:
                return MaterialDynamicColors.d0(dynamicScheme);
            case 22:
                return MaterialDynamicColors.k0(dynamicScheme);
            case 23:
                return MaterialDynamicColors.u0(dynamicScheme);
            case 24:
                return MaterialDynamicColors.O(dynamicScheme);
            case 25:
                return MaterialDynamicColors.x0(dynamicScheme);
            case 26:
                return MaterialDynamicColors.q0(dynamicScheme);
            case 27:
                return MaterialDynamicColors.b1(dynamicScheme);
            case 28:
                return MaterialDynamicColors.J0(dynamicScheme);
            // Every index outside 0 to 28 lands here, including negatives and 29 or above, so an
            // index that is out of range fails silently instead of throwing.
            default:
                return MaterialDynamicColors.E(dynamicScheme);
        }
    }
}
