/*
 * Shared singleton marker with a fixed text form. It defines no equals, so it compares by
 * identity.
 */
package unnamed;

public final class UndefinedDimension extends ResultUtils {
    public static final UndefinedDimension UNDEFINED = new UndefinedDimension();

    @Override
    public final String toString() {
        return "Dimension.Undefined";
    }
}
