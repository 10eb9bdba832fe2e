/*
 * Immutable description of a service component: the interfaces it provides, its dependencies,
 * instantiation and type codes, a factory, and an export set. The constructor wraps each set in an
 * unmodifiable view. createComponent builds a component around an existing object, and builder
 * starts a ComponentBuilder for a class.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * This is the service component, this has a name, a set of interfaces, a set of dependencies, an instantiation mechanism, a type and a factory
 * */
public final class ServiceComponent {
    public final String name;

    public final Set interfaces;

    public final Set dependencies;

    public final int instantiation;

    public final int componentType;

    public final ValueResolver factory;

    public final Set exports;

    /**
     * The sets are wrapped, not copied, so the caller must not change them afterwards;
     * createComponent passes fresh copies.
     */
    public ServiceComponent(String str, Set set, Set set2, int i, int i2, ValueResolver factory, Set set3) {
        this.name = str;
        this.interfaces = Collections.unmodifiableSet(set);
        this.dependencies = Collections.unmodifiableSet(set2);
        this.instantiation = i;
        this.componentType = i2;
        this.factory = factory;
        this.exports = Collections.unmodifiableSet(set3);
    }

    public static ComponentBuilder builder(Class cls) {
        return new ComponentBuilder(cls, new Class[0]);
    }

    /**
     * Builds a component with no name, no dependencies, codes 0 and 0, and a ValueSaver around obj
     * as its factory; cls and each extra class form the interface set.
     */
    public static ServiceComponent createComponent(Object obj, Class cls, Class... clsArr) {
        HashSet hashSet = new HashSet();
        HashSet hashSet2 = new HashSet();
        HashSet hashSet3 = new HashSet();
        hashSet.add(cls);
        // Every extra class goes through AppState.checkNotNull before any of them is added to the
        // set.
        for (Class cls2 : clsArr) {
            AppState.checkNotNull((Object) cls2, "Null interface");
        }
        Collections.addAll(hashSet, clsArr);
        // The interface and dependency sets are copied again, while the export set is passed as it
        // is and stays empty.
        return new ServiceComponent(null, new HashSet(hashSet), new HashSet(hashSet2), 0, 0, new ValueSaver(obj), hashSet3);
    }

    @Override
    public final String toString() {
        // For example, one interface X with codes 0 prints as Component<[interface X]>{0, type=0,
        // deps=[]}.
        StringBuilder sb = new StringBuilder("Component<");
        sb.append(Arrays.toString(this.interfaces.toArray()));
        sb.append(">{");
        sb.append(this.instantiation);
        sb.append(", type=");
        sb.append(this.componentType);
        sb.append(", deps=");
        sb.append(Arrays.toString(this.dependencies.toArray()));
        sb.append("}");
        return sb.toString();
    }
}
