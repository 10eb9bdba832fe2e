/*
 * Adds a width and height to a tx version, each required to be 0 to 10 inclusive; a width of 11 or
 * -1 throws FormatException before either field is set.
 */
package unnamed;

import com.google.zxing.FormatException;

public final class VersionSize extends tx {
    public final int height;
    public final int width;

    public VersionSize(int versionNumber, int width, int height) throws FormatException {
        super(versionNumber);
        if (width < 0 || width > 10 || height < 0 || height > 10) {
            throw FormatException.a();
        }
        this.width = width;
        this.height = height;
    }
}
