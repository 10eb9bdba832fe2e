/*
 * Prebuilt Lottie JsonReader option set for matching six JSON field names.
 */
package unnamed;

public abstract class FieldNameKeys {

    public static final com.airbnb.lottie.parser.moshi.JsonReader.Options fieldNames = com.airbnb.lottie.parser.moshi.JsonReader.Options.of("nm", "c", "o", "fillEnabled", "r", "hd");
}
