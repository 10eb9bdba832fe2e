/*
 * A lookup contract that returns, for a class key, one instance, every instance, or a provider,
 * either immediate or deferred.
 */
package unnamed;

import java.util.Set;

public interface DependencyResolver {
    Object getInstance(Class clazz);

    Set getAllInstances(Class clazz);

    InstanceProvider getDeferredProvider(Class clazz);

    InstanceProvider getProvider(Class clazz);
}
