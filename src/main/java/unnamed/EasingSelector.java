/*
 * An easing curve whose transform passes the fraction unchanged to one of six EasingFunctionsKt
 * functions, picked by kind 0 to 5. Any other kind falls back to EasingKt.a. Kind is fixed at
 * construction, so each instance always applies the same curve.
 */
package unnamed;

import androidx.compose.animation.core.Easing;
import androidx.compose.animation.core.EasingFunctionsKt;
import androidx.compose.animation.core.EasingKt;

public final class EasingSelector implements Easing {
    public final int kind;

    public EasingSelector(int kind) {
        this.kind = kind;
    }

    @Override
    public final float transform(float f) {
        switch (this.kind) {
            case 0:
                return EasingFunctionsKt.a(f);
            case 1:
                return EasingFunctionsKt.d(f);
            case 2:
                return EasingFunctionsKt.c(f);
            case 3:
                return EasingFunctionsKt.b(f);
            case 4:
                return EasingFunctionsKt.f(f);
            case 5:
                return EasingFunctionsKt.e(f);
            default:
                return EasingKt.a(f);
        }
    }
}
