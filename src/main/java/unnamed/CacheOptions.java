/*
 * Holds option-to-value pairs for a cache key. Reads fall back to each option's default. Equality
 * and hashing follow the map's contents, and updateDigest feeds every stored pair into a
 * MessageDigest through that option's own transformer.
 */
package unnamed;

import androidx.collection.ArrayMap;

import java.security.MessageDigest;

public final class CacheOptions implements DigestableKey {
    public final OptionValueMap values = new OptionValueMap();

    public final Object getOption(Option option)
    {
        ArrayMap arrayMap = values;
        // containsKey is checked instead of testing get for null, so an option stored with an
        // explicit null value returns null rather than its default.
        if (arrayMap.containsKey(option)) {
            return arrayMap.get(option);
        } else {
            return option.defaultValue;
        }
    }


    @Override
    public final boolean equals(Object o)
    {
        if (o instanceof CacheOptions) {
            CacheOptions cacheOptions = (CacheOptions) o;
            return values.equals(cacheOptions.values);
        }

        return false;
    }

    @Override
    public final int hashCode() {
        return values.hashCode();
    }

    @Override
    public final void updateDigest(MessageDigest messageDigest) {
        for (int i = 0; i < values.size(); i++) {
            Option option = (Option) values.keyAt(i);
            Object obj = values.valueAt(i);
            OptionTransformer optionTransformer = option.transformer;
            // The UTF-8 key bytes are built once and cached on the Option, so later digests reuse
            // them.
            if (option.keyBytes == null) {
                option.keyBytes = option.key.getBytes(DigestableKey.utf8Charset);
            }
            optionTransformer.transform(option.keyBytes, obj, messageDigest);
        }
    }

    @Override
    public final String toString() {
        return "Options{values=" + values + "}";
    }
}
