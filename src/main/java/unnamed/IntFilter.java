/*
 * Accepts ints by mode. Mode 0 accepts nothing, mode 1 accepts anything but 3 and 5, and any other
 * mode accepts only 2.
 */
package unnamed;

public final class IntFilter {

    public static final IntFilter NONE = new IntFilter(0);
    public static final IntFilter NOT_3_OR_5 = new IntFilter(1);
    public static final IntFilter ONLY_2 = new IntFilter(2);

    public final int mode;

    public IntFilter(int mode) {
        this.mode = mode;
    }

    public final boolean accepts(int value) {
        switch (mode) {
            case 0:
                return false;
            case 1:
                return value != 3 && value != 5;
            // Any mode other than 0 or 1 lands here, so new IntFilter(7) behaves like ONLY_2.
            default:
                return value == 2;
        }
    }
}
