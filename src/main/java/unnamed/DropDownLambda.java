/*
 * Holds the arguments of a dropdown composable and replays them when invoked with a Composer and
 * an int, returning what the called function returns. Kind 0 calls recomposeDropDownDemo from one
 * DropDownKt class, and any other kind calls rerunDropDownDemo from a DropDownKt class in another
 * package, passing the same stored arguments in the same order.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;

import com.solravia.mfg.mdbcommon.customComponents.DropDownKt;

import java.util.List;

public final class DropDownLambda implements Function2 {
    public final int kind;
    /**
     * These fields are captured once at construction and passed unchanged on every invoke, so each
     * rerun draws the same items, selection and layout.
     */
    public final List items;
    public final boolean enabled;
    public final int selectedIndex;
    public final Alignment.Horizontal horizontalAlignment;
    public final Alignment.Vertical verticalAlignment;
    public final Arrangement.Horizontal horizontalArrangement;
    public final Arrangement.Vertical verticalArrangement;
    public final int extraFlags;

    public DropDownLambda(List items, boolean enabled, int selectedIndex, Alignment.Horizontal horizontalAlignment, Alignment.Vertical verticalAlignment, Arrangement.Horizontal horizontalArrangement, Arrangement.Vertical verticalArrangement, int extraFlags, int kind) {
        this.kind = kind;
        this.items = items;
        this.enabled = enabled;
        this.selectedIndex = selectedIndex;
        this.horizontalAlignment = horizontalAlignment;
        this.verticalAlignment = verticalAlignment;
        this.horizontalArrangement = horizontalArrangement;
        this.verticalArrangement = verticalArrangement;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (kind) {
            case 0: {
                Composer composer = (Composer) p1;
                // p2 must be a boxed Integer, or the cast throws ClassCastException; its int value
                // goes through as the last argument.
                int i = ((Integer) p2).intValue();
                return DropDownKt.recomposeDropDownDemo(items, enabled, selectedIndex, horizontalAlignment, verticalAlignment, horizontalArrangement, verticalArrangement, extraFlags, composer, i);
            }
            default: {
                Composer composer = (Composer) p1;
                int i = ((Integer) p2).intValue();
                return com.example.mdbcommon.customComponents.DropDownKt.rerunDropDownDemo(items, enabled, selectedIndex, horizontalAlignment, verticalAlignment, horizontalArrangement, verticalArrangement, extraFlags, composer, i);
            }
        }
    }
}
