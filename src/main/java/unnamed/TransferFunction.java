/*
 * Wraps one of eight transfer-curve evaluations as a DoubleFunction. The selector picks a helper
 * on Rgb.Companion, and the captured TransferParameters are passed to it with the input value.
 * Selectors 0 to 6 call h, b, c, d, f, e and g in that order, and any other value calls a.
 */
package unnamed;

import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.compose.ui.graphics.colorspace.Rgb;
import androidx.compose.ui.graphics.colorspace.TransferParameters;

public final class TransferFunction implements DoubleFunction {
    public final int selector;
    public final TransferParameters parameters;

    public TransferFunction(TransferParameters parameters, int selector) {
        this.selector = selector;
        this.parameters = parameters;
    }

    @Override
    public double invoke(double v) {
        // The selector is final and fixed at construction, so one instance always evaluates
        // through the same helper.
        switch (selector) {
            case 0:
                return Rgb.Companion.h(parameters, v);
            case 1:
                return Rgb.Companion.b(parameters, v);
            case 2:
                return Rgb.Companion.c(parameters, v);
            case 3:
                return Rgb.Companion.d(parameters, v);
            case 4:
                return Rgb.Companion.f(parameters, v);
            case 5:
                return Rgb.Companion.e(parameters, v);
            case 6:
                return Rgb.Companion.g(parameters, v);
            default:
                return Rgb.Companion.a(parameters, v);
        }
    }
}
