package unnamed;

/**
 * Holds the default dispatcher and logger, each assigned once during class initialization.
 */
public abstract class CommonConstants {
   public static final DefaultDispatcher emptyContext;
   public static final DefaultLogger defaultOptions;


    static {
        emptyContext = DefaultDispatcher.INSTANCE;
        // Reading the field makes its class initialize before the logger is taken.
        int flag = PlatformFlags.flag;
        defaultOptions = DefaultLogger.INSTANCE;
    }
}
