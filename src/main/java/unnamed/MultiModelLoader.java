/*
 * Combines several loaders for one model. decode asks each loader that handles the model and, if
 * any returns data, wraps all their fetchers in one FallbackFetcher with the pool. handles is true
 * when at least one loader accepts the model.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

public final class MultiModelLoader implements ValueDecoder {
    public final ConfigProvider pool;
    public final ArrayList loaders;

    public MultiModelLoader(ArrayList arrayList, ConfigProvider provider) {
        this.loaders = arrayList;
        this.pool = provider;
    }

    @Override
    public final LoadData decode(Object obj, int i, int i2, CacheOptions options) {
        DigestableKey key = null;
        ArrayList arrayList = this.loaders;
        int i4 = 0;
        int size = arrayList.size();
        ArrayList arrayList2 = new ArrayList(size);
        while (i4 < size) {
            ValueDecoder decoder = (ValueDecoder) arrayList.get(i4);
            if (decoder.handles(obj)) {
                LoadData loadData = decoder.decode(obj, i, i2, options);
                // Each non-null result adds its fetcher and overwrites the key, so the returned
                // key comes from the last loader that produced data.
                if (loadData != null) {
                    arrayList2.add(loadData.fetcher);
                    key = loadData.sourceKey;
                }
            }
            i4++;
        }
        // Returns null when no loader produced data, never an empty fallback, and also when the
        // last source key was null.
        return (arrayList2.isEmpty() || key == null) ? null : new LoadData(key, new FallbackFetcher(arrayList2, this.pool));
    }

    @Override
    public final boolean handles(Object obj) {
        Iterator it = this.loaders.iterator();
        while (it.hasNext()) {
            if (((ValueDecoder) it.next()).handles(obj)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final String toString() {
        return "MultiModelLoader{modelLoaders=" + Arrays.toString(this.loaders.toArray()) + "}";
    }
}
