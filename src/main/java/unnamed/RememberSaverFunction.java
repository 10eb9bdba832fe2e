/*
 * A two-argument function where kind chooses which framework helper it forwards to, with first and
 * second holding captured arguments. Kind 0 treats first as a RememberManager, second as a
 * SlotWriter and the first call argument as an Integer. Any other kind treats them as a
 * CoroutineScopeConfig, a SavedStateConfiguration and a SaverScope. In both cases the second call
 * argument is passed through unchanged.
 */
package unnamed;

import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RememberManager;
import androidx.compose.runtime.SlotWriter;
import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.runtime.saveable.serialization.SerializableSaverKt;
import androidx.savedstate.serialization.SavedStateConfiguration;

public final class RememberSaverFunction implements BinaryFunction {
    public final int kind;
    public final Object first;
    public final Object second;

    public RememberSaverFunction(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0:
                // A null or non-Integer argument fails here, at the cast or at the unboxing.
                int intValue = (Integer) obj;
                SlotWriter slotWriter = (SlotWriter) this.second;
                return ComposerKt.b((RememberManager) first, slotWriter, intValue, obj2);
            default:
                SaverScope saverScope = (SaverScope) obj;
                return SerializableSaverKt.b((CoroutineScopeConfig) first, (SavedStateConfiguration) this.second, saverScope, obj2);
        }
    }
}
