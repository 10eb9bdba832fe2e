/*
 * Two-argument function that forwards a captured lifecycle owner, jb0 content and two ints,
 * together with the Composer and Integer it is invoked with, to one of two LifecycleEffectKt
 * functions: kind 0 calls o and any other kind calls n.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.LifecycleEffectKt;

public final class LifecycleEffectLambda implements BinaryFunction {
    public final int kind;
    public final LifecycleOwner state;
    public final jb0 content;
    public final int start;
    public final int size;

    /**
     * Takes owner, content, start, size, then kind; start and size reach the target unchanged and
     * in that order.
     */
    public LifecycleEffectLambda(LifecycleOwner lifecycleOwner, jb0 function, int i, int i2, int i3) {
        this.kind = i3;
        this.state = lifecycleOwner;
        this.content = function;
        this.start = i;
        this.size = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer;
        int i = this.kind;
        int intValue = ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                composer = (Composer) obj;
                return LifecycleEffectKt.o(this.state, this.content, this.start, this.size, composer, intValue);
            default:
                composer = (Composer) obj;
                return LifecycleEffectKt.n(this.state, this.content, this.start, this.size, composer, intValue);
        }
    }
}
