/*
 * Keeps an ordered list of bindings, each a model class, a data class and a factory, and builds
 * loaders from them. build and getAllLoaders walk the bindings in registration order and call each
 * matching factory with this registry, so factories can call back in. activeEntries holds the
 * bindings currently being built, so a nested call skips them instead of recursing forever. Every
 * public method holds the registry lock while it reads or changes the list.
 */
package unnamed;

import com.bumptech.glide.Registry;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

public final class ModelLoaderRegistry {
    public static final LoaderCombiner DEFAULT_FACTORY = new LoaderCombiner();
    public static final EmptyLoader EMPTY_LOADER = new EmptyLoader(2);
    /**
     * Registration order is kept and decides the order in which loaders are built.
     */
    public final ArrayList entries = new ArrayList();
    public final LoaderCombiner multiFactory;
    /**
     * Bindings that are part-way through building. Each is added before its factory runs and
     * removed after it returns.
     */
    public final HashSet activeEntries = new HashSet();
    public final ConfigProvider glideContext;

    public ModelLoaderRegistry(ConfigProvider configProvider) {
        LoaderCombiner multiFactory = DEFAULT_FACTORY;
        this.glideContext = configProvider;
        this.multiFactory = multiFactory;
    }

    /**
     * Appends at the end, so later registrations come after earlier ones when building.
     */
    public final synchronized void register(Class cls, Class cls2, ComponentFactory factory) {
        ArrayList arrayList = this.entries;
        TypeBinding entry = new TypeBinding(cls, cls2, factory);
        arrayList.add(arrayList.size(), entry);
    }

    /**
     * A binding matches when its model type is cls or a supertype of it and its data type is cls2
     * or a supertype of it. With two matches the result wraps both in a MultiModelLoader. With one
     * match, that loader is returned as is.
     */
    public final synchronized ValueDecoder build(Class cls, Class cls2) {
        try {
            ArrayList arrayList = new ArrayList();
            boolean containsFirstNonNull = false;
            Iterator it = this.entries.iterator();
            while (it.hasNext()) {
                TypeBinding entry = (TypeBinding) it.next();
                boolean containsFirstNonNull2 = this.activeEntries.contains(entry);
                // Any binding that is already mid-build sets the flag, whether or not its types
                // match.
                if (containsFirstNonNull2) {
                    containsFirstNonNull = true;
                } else if (entry.firstType.isAssignableFrom(cls) && entry.secondType.isAssignableFrom(cls2)) {
                    this.activeEntries.add(entry);
                    arrayList.add(entry.binding.build(this));
                    this.activeEntries.remove(entry);
                }
            }
            if (arrayList.size() > 1) {
                ConfigProvider glideContext = this.glideContext;
                return new MultiModelLoader(arrayList, glideContext);
            } else if (arrayList.size() == 1) {
                return (ValueDecoder) arrayList.get(0);
            } else {
                // No loader was built, but some binding was skipped as in progress, so an empty
                // loader is returned rather than an exception.
                if (containsFirstNonNull) {
                    return EMPTY_LOADER;
                }
                throw new Registry.NoModelLoaderAvailableException("Failed to find any ModelLoaders for model: " + cls + " and data: " + cls2);
            }
        } catch (Throwable th) {
            // A factory failure leaves its binding in activeEntries. Clearing the set stops later
            // calls from skipping bindings by mistake.
            this.activeEntries.clear();
            throw th;
        }
    }

    /**
     * Like build, but matches on the model type only, skips in-progress bindings, and returns
     * every built loader. The list is empty rather than an exception when nothing matches.
     */
    public final synchronized ArrayList getAllLoaders(Class cls) {
        try {
            ArrayList arrayList = new ArrayList();
            Iterator it = this.entries.iterator();
            while (it.hasNext()) {
                TypeBinding entry = (TypeBinding) it.next();
                if (!this.activeEntries.contains(entry) && entry.firstType.isAssignableFrom(cls)) {
                    this.activeEntries.add(entry);
                    arrayList.add(entry.binding.build(this));
                    this.activeEntries.remove(entry);
                }
            }
            return arrayList;
        } catch (Throwable th) {
            this.activeEntries.clear();
            throw th;
        }
    }

    /**
     * Lists the distinct data types of bindings whose model type accepts cls, in first-seen order.
     * It builds nothing and ignores activeEntries.
     */
    public final synchronized ArrayList getDataClasses(Class cls) {
        ArrayList arrayList;
        arrayList = new ArrayList();
        Iterator it = this.entries.iterator();
        while (it.hasNext()) {
            TypeBinding entry = (TypeBinding) it.next();
            if (!arrayList.contains(entry.secondType) && entry.firstType.isAssignableFrom(cls)) {
                arrayList.add(entry.secondType);
            }
        }
        return arrayList;
    }

    /**
     * Removes the bindings whose model type is Model or a supertype and whose data type is
     * InputStream or a supertype, and returns their factories. Removal goes through the iterator
     * so the loop can go on.
     */
    public final ArrayList removeStreamFetchers() {
        ArrayList arrayList;
        synchronized (this) {
            arrayList = new ArrayList();
            Iterator it = this.entries.iterator();
            while (it.hasNext()) {
                TypeBinding entry = (TypeBinding) it.next();
                if (entry.firstType.isAssignableFrom(Model.class) && entry.secondType.isAssignableFrom(InputStream.class)) {
                    it.remove();
                    arrayList.add(entry.binding);
                }
            }
        }
        return arrayList;
    }
}
