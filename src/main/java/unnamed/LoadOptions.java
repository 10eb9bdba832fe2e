/*
 * Builds image-load options through chained setters, and each setter records in the flags bitmask
 * which option was set explicitly. apply merges another instance into this one, copying only the
 * fields whose flag bits the other has and clearing the opposing bit of each mutually exclusive
 * pair. When autoClone is true, every setter and apply work on a clone instead of this instance.
 * checkLocked makes any change on a locked instance throw. equals and hashCode compare the
 * settings themselves, not the flags.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.collection.SimpleArrayMap;

public abstract class LoadOptions implements Cloneable {

    /**
     * When true, each setter and apply returns a modified clone and leaves this instance
     * untouched.
     */
    public boolean autoClone;
    public Drawable placeholder;
    public boolean isTransformationAllowed;
    public boolean onlyRetrieveFromCache;
    public OptionValueMap transformations;
    /**
     * Bitmask of explicitly set options: 4 disk cache, 8 priority, 64 placeholder drawable, 128
     * placeholder id, 256 memory cache, 512 size, 1024 signature, 2048 transformations, 4096
     * resource class, 65536 set with any transformation, 131072 transformation allowed, 1048576
     * cache only. apply reads it to decide what to copy.
     */
    public int flags;
    public CacheOptions options;
    public Priority priority;
    public boolean transformationsRequired;
    /**
     * Once true, checkLocked throws on the next setter call. clone resets it to false on the copy.
     */
    public boolean locked;
    public int errorId;
    public IntFilter diskCacheStrategy;
    public boolean useMemoryCache;
    public DigestableKey signature;
    /**
     * overrideWidth and overrideHeight start at -1 and change only through override, or through
     * apply when the source has bit 512.
     */
    public int overrideWidth;
    public int overrideHeight;
    public Class resourceClass;

    /**
     * True when any bit of option is set in flags. For example, isSet(2052, 4) is true because
     * 2052 is 2048 + 4.
     */
    public static boolean isSet(int flags, int option) {
        return (flags & option) != 0;
    }

    /**
     * Defaults are stored without flag bits, so apply with a fresh instance as the source copies
     * none of these fields.
     */
    public LoadOptions() {
        this.diskCacheStrategy = IntFilter.ONLY_2;
        this.priority = Priority.NORMAL;
        this.useMemoryCache = true;
        this.overrideWidth = -1;
        this.overrideHeight = -1;
        this.signature = o30.b;
        this.options = new CacheOptions();
        this.transformations = new OptionValueMap();
        this.resourceClass = Object.class;
        this.transformationsRequired = true;
    }

    public LoadOptions apply(LoadOptions requestOptions) {
        // The clone has autoClone false, so the recursive call merges into the clone and stops
        // after one level.
        if (this.autoClone) {
            return clone().apply(requestOptions);
        }
        int localFlags = requestOptions.flags;

        if (isSet(requestOptions.flags, 1048576)) {
            this.onlyRetrieveFromCache = requestOptions.onlyRetrieveFromCache;
        }

        if (isSet(requestOptions.flags, 4)) {
            this.diskCacheStrategy = requestOptions.diskCacheStrategy;
        }

        if (isSet(requestOptions.flags, 8)) {
            this.priority = requestOptions.priority;
        }

        // Bits 16 and 32 exclude each other. A source with one bit clears the other bit here, and
        // the final OR adds the source's own bit.
        if (isSet(requestOptions.flags, 16)) {
            this.flags &= ~32;
        }

        if (isSet(requestOptions.flags, 32)) {
            this.flags &= ~16;
        }

        // The placeholder drawable and id exclude each other the same way, and the field of the
        // other kind is reset as well.
        if (isSet(requestOptions.flags, 64)) {
            this.placeholder = requestOptions.placeholder;
            this.errorId = 0;
            this.flags &= ~128;
        }

        if (isSet(requestOptions.flags, 128)) {
            this.errorId = requestOptions.errorId;
            this.placeholder = null;
            this.flags &= ~64;
        }

        if (isSet(requestOptions.flags, 256)) {
            this.useMemoryCache = requestOptions.useMemoryCache;
        }

        if (isSet(requestOptions.flags, 512)) {
            this.overrideWidth = requestOptions.overrideWidth;
            this.overrideHeight = requestOptions.overrideHeight;
        }

        if (isSet(requestOptions.flags, 1024)) {
            this.signature = requestOptions.signature;
        }

        if (isSet(requestOptions.flags, 4096)) {
            this.resourceClass = requestOptions.resourceClass;
        }

        // 8192 and 16384 form another exclusive pair, with no field copied for either.
        if (isSet(requestOptions.flags, 8192)) {
            this.flags &= ~16384;
        }

        if (isSet(requestOptions.flags, 16384)) {
            this.flags &= ~8192;
        }

        if (isSet(requestOptions.flags, 131072)) {
            this.isTransformationAllowed = requestOptions.isTransformationAllowed;
        }

        // Transformations merge by key through putAll, so the source's entry for a class replaces
        // this one's while other classes keep theirs.
        if (isSet(requestOptions.flags, 2048)) {
            this.transformations.putAll(requestOptions.transformations);
            this.transformationsRequired = requestOptions.transformationsRequired;
        }

        // Example: this has 8|128 and the source has 4|64. Bit 128 is cleared at the placeholder
        // step, and the OR gives 4|8|64, keeping this priority and taking the source's disk
        // strategy and drawable.
        this.flags |= requestOptions.flags;
        // Option values are merged every time, whatever the flags hold.
        this.options.values.putAll((SimpleArrayMap) requestOptions.options.values);
        checkLocked();
        return this;
    }

    /**
     * Delegates to centerInside with a new CropTransformation, so the call stores CROP_MODE and a
     * required transform.
     */
    public final LoadOptions centerCrop() {
        DownscaleMode fitMode = DownscaleMode.FIT_MODE;
        return this.centerInside(new CropTransformation());
    }

    @Override
    public LoadOptions clone() {
        // super.clone copies fields shallowly, so both maps are rebuilt to keep the copy's later
        // changes away from this instance. The copy starts unlocked and without autoClone, while
        // the placeholder and signature objects stay shared.
        try {
            LoadOptions opts = (LoadOptions) super.clone();
            opts.options = new CacheOptions();
            opts.options.values.putAll((SimpleArrayMap) options.values);
            opts.transformations = new OptionValueMap();
            opts.transformations.putAll(this.transformations);
            opts.locked = false;
            opts.autoClone = false;
            return opts;
        } catch (CloneNotSupportedException exception) {
            // This is reached only if super.clone refuses. Wrapping the exception keeps clone free
            // of a checked throws clause.
            throw new RuntimeException(exception);
        }
    }

    public final LoadOptions resourceClass(Class resourceClass) {
        if (this.autoClone) {
            return this.clone().resourceClass(resourceClass);
        }
        this.resourceClass = resourceClass;
        this.flags |= 4096;
        checkLocked();
        return this;
    }

    public final LoadOptions diskCacheStrategy(IntFilter diskCacheStrategy) {
        if (this.autoClone) {
            return this.clone().diskCacheStrategy(diskCacheStrategy);
        }
        this.diskCacheStrategy = diskCacheStrategy;
        this.flags |= 4;
        checkLocked();
        return this;
    }

    public final LoadOptions optionalTransform(DownscaleMode downsampleStrategy, BitmapTransform transformations) {
        if (this.autoClone) {
            return this.clone().optionalTransform(downsampleStrategy, transformations);
        }
        set(DownscaleMode.OPTION, downsampleStrategy);
        // Passing false leaves bit 131072 and isTransformationAllowed as they were.
        return this.transform(transformations, false);
    }

    public final LoadOptions override(int n, int n2) {
        if (this.autoClone) {
            return this.clone().override(n, n2);
        }
        this.overrideWidth = n;
        this.overrideHeight = n2;
        this.flags |= 512;
        checkLocked();
        return this;
    }

    public final LoadOptions placeholder(int n) {
        if (this.autoClone) {
            return this.clone().placeholder(n);
        }
        // An id placeholder replaces any drawable placeholder: the drawable is cleared and bit 64
        // dropped, matching what apply does.
        this.errorId = n;
        this.flags |= 128;
        this.placeholder = null;
        this.flags &= ~64;
        checkLocked();
        return this;
    }

    public final LoadOptions placeholder(Drawable drawable) {
        if (this.autoClone) {
            return this.clone().placeholder(drawable);
        }
        this.placeholder = drawable;
        this.flags |= 64;
        this.errorId = 0;
        this.flags &= ~128;
        checkLocked();
        return this;
    }

    public final LoadOptions priorityLow() {
        Priority low = Priority.LOW;
        if (this.autoClone) {
            return this.clone().priorityLow();
        }
        this.priority = low;
        this.flags |= 8;
        checkLocked();
        return this;
    }

    public final void checkLocked() {
        if (this.locked) {
            throw new IllegalStateException("You cannot modify locked T, consider clone()");
        }
    }

    public final LoadOptions set(Option option, Object object) {
        if (this.autoClone) {
            return this.clone().set(option, object);
        }
        oi0.o(option);
        this.options.values.put(option, object);
        this.checkLocked();
        return this;
    }

    public final LoadOptions signature(DigestableKey digestableKey) {
        if (this.autoClone) {
            return this.clone().signature(digestableKey);
        }
        this.signature = digestableKey;
        this.flags |= 1024;
        checkLocked();
        return this;
    }

    public final LoadOptions skipMemoryCache() {
        if (this.autoClone) {
            return this.clone().skipMemoryCache();
        }
        this.useMemoryCache = false;
        this.flags |= 256;
        checkLocked();
        return this;
    }

    public final LoadOptions centerInside(CropTransformation transformation) {
        DownscaleMode cropMode = DownscaleMode.CROP_MODE;
        if (this.autoClone) {
            return this.clone().centerInside(transformation);
        }
        set(DownscaleMode.OPTION, cropMode);
        return this.transform(transformation, true);
    }

    /**
     * Registers one transformation for four resource classes: Bitmap gets it as given, Drawable
     * and BitmapDrawable share one drawable wrapper, and lc0 gets an animated wrapper. All four
     * entries use the same isRequired value.
     */
    public final LoadOptions transform(ImageTransformation imageTransformation, boolean isRequired) {
        if (this.autoClone) {
            return this.clone().transform(imageTransformation, isRequired);
        }
        DrawableToBitmapTransformation drawableTransformation = new DrawableToBitmapTransformation(imageTransformation, isRequired);
        this.putTransformation(Bitmap.class, imageTransformation, isRequired);
        this.putTransformation(Drawable.class, drawableTransformation, isRequired);
        this.putTransformation(BitmapDrawable.class, drawableTransformation, isRequired);
        this.putTransformation(lc0.class, new AnimatedTransformation(imageTransformation), isRequired);
        this.checkLocked();
        return this;
    }

    public final LoadOptions putTransformation(Class cls, ImageTransformation imageTransformation, boolean isRequired) {
        if (this.autoClone) {
            return this.clone().putTransformation(cls, imageTransformation, isRequired);
        }
        oi0.o(imageTransformation);
        this.transformations.put(cls, imageTransformation);
        this.flags |= 2048;
        // Any added transformation clears transformationsRequired, whatever isRequired is.
        this.transformationsRequired = false;
        if (isRequired) {
            this.flags |= 131072;
            this.isTransformationAllowed = true;
        }

        this.flags |= 0x10000;
        checkLocked();
        return this;
    }

    public final LoadOptions onlyRetrieveFromCache() {
        if (this.autoClone) {
            return this.clone().onlyRetrieveFromCache();
        }
        this.onlyRetrieveFromCache = true;
        this.flags |= 1048576;
        checkLocked();
        return this;
    }

    @Override
    public final boolean equals(Object object) {
        if (object instanceof LoadOptions) {
            LoadOptions requestOptions = (LoadOptions) object;
            requestOptions.getClass();
            // Float.compare(1.0f, 1.0f) is always 0, so this check never rejects.
            if (Float.compare(1.0f, 1.0f) == 0) {
                char[] chars = ObjectUtils.CHARS;
                // flags, autoClone, locked and onlyRetrieveFromCache are not compared, so
                // instances that differ only in those fields are equal.
                if (this.errorId == requestOptions.errorId && ObjectUtils.equalsOrBothNull(this.placeholder, requestOptions.placeholder) && this.useMemoryCache == requestOptions.useMemoryCache && this.overrideHeight == requestOptions.overrideHeight && this.overrideWidth == requestOptions.overrideWidth && this.isTransformationAllowed == requestOptions.isTransformationAllowed && this.diskCacheStrategy.equals(requestOptions.diskCacheStrategy) && this.priority == requestOptions.priority && this.options.equals(requestOptions.options) && this.transformations.equals(requestOptions.transformations) && this.resourceClass.equals(requestOptions.resourceClass) && this.signature.equals(requestOptions.signature)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        char[] chars = ObjectUtils.CHARS;
        // Folds the fields compared in equals into a seed of 17. Fixed 0, 1, null and the bits of
        // 1.0f fill the slots that equals does not vary.
        return ObjectUtils.hashObject(ObjectUtils.hashObject(ObjectUtils.hashObject(ObjectUtils.hashObject(ObjectUtils.hashObject(
                ObjectUtils.hashObject(ObjectUtils.hashObject(ObjectUtils.hashInt(0, ObjectUtils.hashInt(0, ObjectUtils.hashInt(1,
                ObjectUtils.hashInt(this.isTransformationAllowed ? 1 : 0, ObjectUtils.hashInt(this.overrideWidth,
                ObjectUtils.hashInt(this.overrideHeight, ObjectUtils.hashInt(this.useMemoryCache ? 1 : 0,
                ObjectUtils.hashObject(ObjectUtils.hashInt(0, ObjectUtils.hashObject(ObjectUtils.hashInt(this.errorId,
                ObjectUtils.hashObject(ObjectUtils.hashInt(0, ObjectUtils.hashInt(Float.floatToIntBits(1.0f), 17)), null)),
                this.placeholder)), null)))))))), this.diskCacheStrategy), this.priority), this.options), this.transformations),
                this.resourceClass), this.signature), null);
    }
}
