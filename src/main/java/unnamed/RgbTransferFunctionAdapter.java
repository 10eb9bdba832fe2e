/*
 * Serves as either an Rgb transfer function or an activity result callback. Both roles delegate to
 * the wrapped function, and the kind chosen at construction picks the helper.
 */
package unnamed;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultCallerKt;
import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.compose.ui.graphics.colorspace.Rgb;

public final class RgbTransferFunctionAdapter implements ActivityResultCallback, DoubleFunction {

    public final int kind;
    public final jb0 function;

    public RgbTransferFunctionAdapter(jb0 function, int kind) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final double invoke(double value) {
        // Kinds 0, 1 and any unlisted value use Rgb.c; kinds 2, 3 and 4 use d, g and h.
        switch (this.kind) {
            case 0:
                return Rgb.c(this.function, value);
            case 1:
                return Rgb.c(this.function, value);
            case 2:
                return Rgb.d(this.function, value);
            case 3:
                return Rgb.g(this.function, value);
            case 4:
                return Rgb.h(this.function, value);
            default:
                return Rgb.c(this.function, value);
        }
    }


    @Override
    public final void onActivityResult(Object result) {
        // Kind 0 uses helper a and every other kind uses helper b, so kinds 1 to 4 all behave
        // alike here.
        switch(this.kind) {
            case 0:
                ActivityResultCallerKt.a(this.function, result);
                break;
            default:
                ActivityResultCallerKt.b(this.function, result);
        }
    }
}
