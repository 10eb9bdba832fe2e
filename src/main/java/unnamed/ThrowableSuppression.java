/*
 * Looks up Throwable's addSuppressed and getSuppressed once, by reflection, when the class loads,
 * and keeps them in static fields for later calls. Either field stays null if no public method
 * matches.
 */
package unnamed;

import java.lang.reflect.Method;
import kotlin.jvm.internal.Intrinsics;

public abstract class ThrowableSuppression {
    public static final Method addSuppressedMethod;
    public static final Method getSuppressedMethod;

    static {
        Method addSuppressed;
        // getMethods lists public methods, inherited ones included, in no fixed order.
        Method[] methods = Throwable.class.getMethods();
        Intrinsics.checkNotNull(methods);
        int length = methods.length;
        Method getSuppressed = null;

        int i = 0;
        while (true) {
            addSuppressed = null;
            if (i >= length) {
                break;
            }
            Method method = methods[i];
            if (Intrinsics.areEqual(method.getName(), "addSuppressed")) {
                Class<?>[] typeParams = method.getParameterTypes();
                Intrinsics.checkNotNullExpressionValue(typeParams, "getParameterTypes(...)");
                // Only an addSuppressed taking exactly one Throwable parameter is kept, and any
                // other overload is skipped.
                if (Intrinsics.areEqual(typeParams.length == 1 ? typeParams[0] : null, Throwable.class)) {
                    addSuppressed = method;
                    break;
                }
            }
            i++;
        }
        addSuppressedMethod = addSuppressed;
        Method[] methods2 = methods;
        int length2 = methods2.length;
        for (int i2 = 0; i2 < length2; i2++) {
            Method method2 = methods2[i2];
            // getSuppressed is matched by name alone, taking the first found.
            if (Intrinsics.areEqual(method2.getName(), "getSuppressed")) {
                getSuppressed = method2;
                break;
            }
        }
        getSuppressedMethod = getSuppressed;
    }
}
