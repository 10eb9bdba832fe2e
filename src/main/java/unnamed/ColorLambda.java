/*
 * Wraps two unrelated one-argument functions in one class, picked by the kind given to the
 * constructor. Kind 0 narrows a context element to a CoroutineDispatcher, or null for anything
 * else. Any other kind composites the given color over ColorTransformHolder.color and boxes the
 * result.
 */
package unnamed;

import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;

public final class ColorLambda extends FunctionBase implements Function1 {
    /**
     * Shared instances: castToXr runs kind 0 and compositeOver runs kind 1, and both pass arity 1
     * to FunctionBase.
     */
    public static final ColorLambda castToXr = new ColorLambda(1, 0);
    public static final ColorLambda compositeOver = new ColorLambda(1, 1);
    public final int kind;

    public ColorLambda(int i, int i2) {
        super(i);
        this.kind = i2;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0 /*0*/:
                ContextElement2 coroutineContext = (ContextElement2) obj;
                return (coroutineContext instanceof CoroutineDispatcher) ? (CoroutineDispatcher) coroutineContext : null;
            default /*1*/:
                long colorValue = ((Color) obj).unbox_impl();
                return Color.box_impl(ColorKt.compositeOver__OWjLjI(ColorTransformHolder.color, colorValue));
        }
    }
}
