/*
 * Builds a lookup array sized to EnumUtils.values(9), in which each of the first nine slots maps
 * ordinal i to case i plus 1.
 */
package unnamed;

public abstract class SwitchMappings
{
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Class initialization needs at least nine values for the fixed writes below, and any slot
        // past index 8 stays 0.
        int[] mapping = new int[EnumUtils.values(9).length];
        mapping[0] = 1;
        mapping[1] = 2;
        mapping[2] = 3;
        mapping[3] = 4;
        mapping[4] = 5;
        mapping[5] = 6;
        mapping[6] = 7;
        mapping[7] = 8;
        mapping[8] = 9;
        $EnumSwitchMapping$0 = mapping;
    }
}
