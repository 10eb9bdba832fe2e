/*
 * Builds a LoaderFactory from the given provider and pairs it with a new ResultMaps created with
 * the value 2.
 */
package unnamed;

public final class LoaderRegistryHolder {
    public final ResultMaps resultMaps;
    public final LoaderFactory registry;

    public LoaderRegistryHolder(ConfigProvider provider) {
        LoaderFactory locAdapter = new LoaderFactory(provider);
        this.resultMaps = new ResultMaps(2);
        this.registry = locAdapter;
    }
}
