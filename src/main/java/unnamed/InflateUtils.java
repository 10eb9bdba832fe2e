package unnamed;

/**
 * The helpers of ViewUtils2, under the name some screens use.
 */
public abstract class InflateUtils extends ViewUtils2 {
}
