/*
 * Adapts a Compose Saver to a two-argument function that takes a SaverScope and a MutableState and
 * forwards both, with the saver, to one of two helpers. Selector 0 calls the helper in
 * RememberSaveableKt, and any other value calls the one in SavedStateHandleSaverKt.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.saveable.RememberSaveableKt;
import androidx.compose.runtime.saveable.Saver;
import androidx.compose.runtime.saveable.SaverScope;
import androidx.lifecycle.viewmodel.compose.SavedStateHandleSaverKt;

public final class SaverInvoker implements BinaryFunction {
    public final int selector;
    public final Saver saver;

    public SaverInvoker(Saver saver, int selector) {
        this.selector = selector;
        this.saver = saver;
    }

    @Override
    public Object invoke(Object o, Object o1) {
        int i = selector;
        // Both arguments are cast before the switch, so a wrong type throws ClassCastException
        // whichever selector is set.
        SaverScope saverScope = (SaverScope) o;
        MutableState mutableState = (MutableState) o1;
        switch (i) {
            case 0:
                return RememberSaveableKt.a(saver, saverScope, mutableState);
            default:
                return SavedStateHandleSaverKt.b(saver, saverScope, mutableState);
        }
    }
}
