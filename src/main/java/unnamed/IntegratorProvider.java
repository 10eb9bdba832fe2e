package unnamed;

/**
 * The form helpers of ComposeUtils, under the name some screens use.
 */
public abstract class IntegratorProvider extends ComposeUtils {
}
