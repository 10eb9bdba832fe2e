/*
 * Builds three lookup arrays that turn a constant of ImageDataSource, ImageView.ScaleType or
 * ImageScale into a small case number for a switch. Any slot that is not filled stays 0. Each
 * store sits in its own try, so a NoSuchFieldError for a missing constant leaves only that slot
 * unset.
 */
package unnamed;

import android.widget.ImageView;

// Switch tables for when-expressions over enums.
public abstract class EnumMappings {
    public static final int[] $EnumSwitchMapping$0;
    public static final int[] $EnumSwitchMapping$1;
    public static final int[] $EnumSwitchMapping$2;

    static {
        // Positions 0 to 3 receive case numbers 1 to 4, so this array needs at least four slots.
        int[] dataSourceMap = new int[ImageDataSource.values().length];
        try {
            ImageDataSource source = ImageDataSource.MEMORY_CACHE;
            dataSourceMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ImageDataSource source = ImageDataSource.MEMORY_CACHE;
            dataSourceMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ImageDataSource source = ImageDataSource.MEMORY_CACHE;
            dataSourceMap[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ImageDataSource source = ImageDataSource.MEMORY_CACHE;
            dataSourceMap[3] = 4;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = dataSourceMap;
        // This one is indexed by ordinal. For example, FIT_END maps to 3, and a scale type not
        // listed, such as CENTER, stays 0.
        int[] scaleTypeMap = new int[ImageView.ScaleType.values().length];
        try {
            scaleTypeMap[ImageView.ScaleType.FIT_START.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            scaleTypeMap[ImageView.ScaleType.FIT_CENTER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            scaleTypeMap[ImageView.ScaleType.FIT_END.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            scaleTypeMap[ImageView.ScaleType.CENTER_INSIDE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$1 = scaleTypeMap;
        // Positions 0 and 1 receive 1 and 2.
        int[] scaleMap = new int[ImageScale.values().length];
        try {
            ImageScale scale = ImageScale.FILL;
            scaleMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ImageScale scale = ImageScale.FILL;
            scaleMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$2 = scaleMap;
    }
}
