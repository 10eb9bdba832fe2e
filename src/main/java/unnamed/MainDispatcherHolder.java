/*
 * Chooses the main dispatcher once, when the class is first initialized, from the
 * kotlinx.coroutines.main.delay system property, and keeps it in mainDispatcher.
 */
package unnamed;

public abstract class MainDispatcherHolder {
    public static final DelayDispatcher mainDispatcher;

    static {
        String str;
        int i = SystemPropertyDefaults.initValue;
        try {
            str = System.getProperty("kotlinx.coroutines.main.delay");
        } catch (SecurityException e) {
            // A SecurityException while reading the property is treated as if the property were
            // unset.
            str = null;
        }
        DelayDispatcher dispatcher;
        // The main dispatcher is only used when the property is set to true
        if (str != null ? !Boolean.parseBoolean(str) : true) {
            dispatcher = MainDispatcherLoader.instance;
        } else {
            CoroutineDispatcherBase defaultDispatcher = Dispatchers.defaultDispatcher;
            MainDispatcher main = MainDispatcherSource.dispatcher;
            dispatcher = main;
            MainDispatcher inner = main != null ? main.innerDispatcher : null;
            // When MainDispatcherSource has no dispatcher, the loader's instance is used instead.
            if (dispatcher == null) {
                dispatcher = MainDispatcherLoader.instance;
            }
        }
        mainDispatcher = dispatcher;
    }
}
