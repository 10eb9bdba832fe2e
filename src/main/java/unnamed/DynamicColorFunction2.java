/*
 * Maps a DynamicScheme to one color entry of a fixed MaterialDynamicColors instance, with selector
 * choosing the entry. Selectors 0 to 9 each call one static helper that receives both the colors
 * object and the scheme. Any other selector uses highestSurface on the colors object, which lets
 * one Function class serve for many color roles.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class DynamicColorFunction2 implements Function {
    public final MaterialDynamicColors colors;
    public final int selector;

    public DynamicColorFunction2(MaterialDynamicColors colors, int selector) {
        this.selector = selector;
        this.colors = colors;
    }

    @Override
    public final Object apply(Object scheme) {
        // The argument must be a DynamicScheme; in every branch anything else throws
        // ClassCastException.
        switch (selector) {
            case 0: return MaterialDynamicColors.q1(colors, (DynamicScheme) scheme);
            case 1: return MaterialDynamicColors.v1(colors, (DynamicScheme) scheme);
            case 2: return MaterialDynamicColors.h(colors, (DynamicScheme) scheme);
            case 3: return MaterialDynamicColors.J1(colors, (DynamicScheme) scheme);
            case 4: return MaterialDynamicColors.A0(colors, (DynamicScheme) scheme);
            case 5: return MaterialDynamicColors.f1(colors, (DynamicScheme) scheme);
            case 6: return MaterialDynamicColors.s0(colors, (DynamicScheme) scheme);
            case 7: return MaterialDynamicColors.a(colors, (DynamicScheme) scheme);
            case 8: return MaterialDynamicColors.f(colors, (DynamicScheme) scheme);
            case 9: return MaterialDynamicColors.y0(colors, (DynamicScheme) scheme);
            // Selectors outside 0 to 9, such as 10 or -1, fall back to highestSurface.
            default: return colors.highestSurface((DynamicScheme) scheme);
        }
    }
}
