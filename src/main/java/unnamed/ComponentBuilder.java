/*
 * Collects the parts of a service component (the interfaces it provides, its dependencies, SDK
 * bounds, a factory and extras), and build() copies them into a ServiceComponent. The byte-array
 * constructors reuse the same fields to hold a byte array, two strings and a list instead, so what
 * each field holds depends on the constructor used.
 */
package unnamed;

import java.io.Serializable;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;

public final class ComponentBuilder {

    public Object factory;
    public int maxSdk;
    public int minSdk;
    public String name;

    public final Object providedInterfaces;

    public final AbstractCollection dependencies;

    public final Serializable extras;

    public ComponentBuilder(Class cls, Class[] clsArr) {
        this.name = null;
        this.providedInterfaces = new HashSet();
        this.dependencies = new HashSet();
        this.minSdk = 0;
        this.maxSdk = 0;
        this.extras = new HashSet();
        ((HashSet) this.providedInterfaces).add(cls);
        for (Class cls2 : clsArr) {
            AppState.checkNotNull(cls2, "Null interface");
        }
        Collections.addAll((HashSet) this.providedInterfaces, clsArr);
    }

    public void addDependency(Dependency dependency) {
        // Rejects a dependency on any provided interface, the main class included. A repeated
        // dependency is absorbed by the HashSet.
        if (((HashSet) this.providedInterfaces).contains(dependency.anInterface)) {
            throw new IllegalArgumentException("Components are not allowed to depend on interfaces they themselves provide.");
        }
        ((HashSet) this.dependencies).add(dependency);
    }

    public ServiceComponent build() {
        // Only factory is required. The name may stay null and both SDK bounds default to 0.
        if (!(this.factory != null)) {
            throw new IllegalStateException("Missing required property: factory.");
        }
        // Both sets are copied, so later builder calls don't reach the built component, while
        // extras is passed as is. A factory that isn't a ValueResolver throws ClassCastException
        // here.
        return new ServiceComponent(this.name, new HashSet((HashSet) this.providedInterfaces), new HashSet((HashSet) this.dependencies), this.minSdk, this.maxSdk, (ValueResolver) this.factory, (HashSet) this.extras);
    }

    public ComponentBuilder(byte[] bArr, String str, ArrayList arrayList, String str2) {
        // Delegates with -1 for both int bounds.
        this(bArr, str, arrayList, str2, -1, -1);
    }

    public ComponentBuilder(byte[] bArr, String str, ArrayList arrayList, String str2, int i, int i2) {
        this.providedInterfaces = bArr;
        this.name = str;
        this.dependencies = arrayList;
        this.extras = str2;
        this.minSdk = i2;
        this.maxSdk = i;
    }
}
