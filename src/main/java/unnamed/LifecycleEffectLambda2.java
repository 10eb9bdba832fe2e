/*
 * Wraps one of two lifecycle composable calls as a two-argument function. Selector 0 calls
 * LifecycleEffectKt.k and any other value calls LifecycleEffectKt.b, both with the same stored
 * arguments followed by the Composer and the unboxed Integer.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.LifecycleEffectKt;

public final class LifecycleEffectLambda2 implements ComposableFunction2 {
    public final int selector;
    public final Object first;
    public final Object second;
    public final LifecycleOwner owner;
    public final SingleArgCallback callback;
    public final int flagA;
    public final int flagB;

    public LifecycleEffectLambda2(Object first, Object second,
                                  LifecycleOwner owner, SingleArgCallback callback, int flagA, int flagB, int i)  {
        this.selector = i;
        this.first = first;
        this.second = second;
        this.owner = owner;
        this.callback = callback;
        this.flagA = flagA;
        this.flagB = flagB;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (selector) {
            case 0:

                Composer composer = (Composer) p1;
                return LifecycleEffectKt.k(first, second, owner,
                    callback, flagA, flagB, composer, ((Integer) p2).intValue());


            default:

                composer = (Composer) p1;
                return LifecycleEffectKt.b(first, second, owner,
                        callback, flagA, flagB, composer, ((Integer) p2).intValue());


        }
    }
}
