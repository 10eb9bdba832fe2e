/*
 * A mutable integer x/y pair that converts to a Point2. The kind field chooses its text form.
 */
package unnamed;

public final class MutablePoint {
    public int x;
    public int y;
    public final int kind;

    public MutablePoint() {
        kind = 0;
    }

    public Point2 toPoint() {
        return new Point2(x, y);
    }

    @Override
    public String toString() {
        switch (kind) {
            case 1:
                // For kind 1, the text starts "<x " and MiscHelpers.appendIntChar completes it
                // with y and '>'. Any other kind, including the 0 set by the no-argument
                // constructor, uses Object.toString.
                return MiscHelpers.appendIntChar(new StringBuilder("<").append(x).append(' '), y, '>');
            default:
                return super.toString();
        }
    }

    public MutablePoint(int x, int y, int kind) {
        this.kind = kind;
        this.x = x;
        this.y = y;
    }
}
