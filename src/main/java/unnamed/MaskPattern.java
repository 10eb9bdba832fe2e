/*
 * Implements the eight QR code data-mask conditions: isMasked reports whether the module at row i,
 * column j is flipped by the chosen pattern. MASK_PATTERNS holds one shared instance for each
 * pattern number 0 to 7.
 */
package unnamed;

public final class MaskPattern {
    public static final MaskPattern[] MASK_PATTERNS = {new MaskPattern(0), new MaskPattern(1), new MaskPattern(2), new MaskPattern(3), new MaskPattern(4), new MaskPattern(5), new MaskPattern(6), new MaskPattern(7)};
    public final int pattern;

    public final boolean isMasked(int i, int j) {
        switch (this.pattern) {
            case 0:
                return ((i + j) & 1) == 0;
            case 1:
                return (i & 1) == 0;
            case 2:
                return j % 3 == 0;
            case 3:
                return (i + j) % 3 == 0;
            case 4:
                return (((j / 3) + (i / 2)) & 1) == 0;
            case 5: {
                int product = i * j;
                // Masked only when both terms are zero. At (2, 3) the product 6 gives 0 + 0, so
                // the module is masked; at (1, 3) the product 3 gives 0 + 1, so it is not.
                return (product % 3) + (product & 1) == 0;
            }
            case 6: {
                int product = i * j;
                return (((product % 3) + (product & 1)) & 1) == 0;
            }
            default:
                // Pattern 7 lands here, as does any number outside 0 to 6.
                return ((((i * j) % 3) + ((i + j) & 1)) & 1) == 0;
        }
    }

    public MaskPattern(int i) {
        this.pattern = i;
    }
}
