/*
 * Builds, once at class load, a table as long as MatchMode's constant list, holding 1, 2 and 3 at
 * indexes 0 to 2 and 0 elsewhere.
 */
package unnamed;

/**
 * Maps {@link MatchMode} ordinals to switch case labels.
 */
public abstract class MatchModeMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // MatchMode needs at least three constants, because the writes to indexes 1 and 2 are not
        // guarded against the array length.
        int[] mapping = new int[MatchMode.values().length];
        try {
            MatchMode mode = MatchMode.EXACT;
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            MatchMode mode = MatchMode.EXACT;
            mapping[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            MatchMode mode = MatchMode.EXACT;
            mapping[2] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
