/*
 * Maps a DynamicScheme to one of its Material dynamic colors: MaterialDynamicColors.P1 when kind
 * is 0, and h1 for any other value.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class ColorSchemeFunction
        implements Function {

    @Override
    public final Object apply(final Object o) {
        switch (kind) {
            case 0: {
                // The input must be a DynamicScheme, else the cast throws ClassCastException.
                return MaterialDynamicColors.P1((DynamicScheme) o);
            }
            default: {
                return MaterialDynamicColors.h1((DynamicScheme) o);
            }
        }
    }

    public final int kind;

    public ColorSchemeFunction(final int kind) {
        super();
        this.kind = kind;
    }
}
