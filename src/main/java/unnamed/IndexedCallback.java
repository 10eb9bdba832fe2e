package unnamed;

import kotlin.NoWhenBranchMatchedException;

/*
 * Returns the size of a FixedDimension.
 * Otherwise the bound depends on the axis:
 * the first one gives Integer.MIN_VALUE,
 * the second one gives Integer.MAX_VALUE.
 */

public abstract class IndexedCallback {

    /**
     * The axis is mapped through the enum switch table, and an axis with no case throws
     * NoWhenBranchMatchedException.
     */
    public static final int resolveIntrinsicBound(ResultUtils resultUtils, Axis axis) {
        if (resultUtils instanceof FixedDimension) {
            return ((FixedDimension) resultUtils).size;
        } else {
            switch (SwitchMaps.$EnumSwitchMapping$1[axis.ordinal()]) {
                case 1:
                    return Integer.MIN_VALUE;
                case 2:
                    return Integer.MAX_VALUE;
                default:
                    throw new NoWhenBranchMatchedException();
            }
        }
    }
}
