package unnamed;

/**
 * The typefaces of AppUtils, under the name some screens use.
 */
public abstract class Fonts extends AppUtils {
}
