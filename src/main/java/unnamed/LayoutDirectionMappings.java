/*
 * Maps LayoutDirection ordinals to switch case numbers, Ltr to 1 and Rtl to 2. Each store is
 * guarded, so a missing constant leaves its slot at 0.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

// Switch table for when-expressions over LayoutDirection.
public abstract class LayoutDirectionMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] directionMap = new int[LayoutDirection.values().length];
        try {
            directionMap[LayoutDirection.Ltr.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            directionMap[LayoutDirection.Rtl.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = directionMap;
    }
}
