/*
 * Proxy handler that forwards each call by method name to the matching Method in methodsByName,
 * invoked on target. A name with no entry returns null.
 */
package unnamed;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;

public final class MethodDispatcher implements InvocationHandler {

    public HashMap methodsByName;
    public Object target;

    @Override
    public final Object invoke(Object proxy, Method method, Object[] args) throws IllegalAccessException, InvocationTargetException {
        String methodName = method.getName();
        // The lookup uses only the method name, so overloads with the same name share one entry.
        Method targetMethod = (Method) this.methodsByName.get(methodName);
        if (targetMethod != null) {
            return targetMethod.invoke(this.target, args);
        }

        return null;
    }
}
