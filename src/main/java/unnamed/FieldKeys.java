/*
 * Holds a Lottie JSON name table for the keys "nm", "r" and "hd", which selectName maps to indexes
 * 0, 1 and 2.
 */
package unnamed;

public abstract class FieldKeys {
    public static final com.airbnb.lottie.parser.moshi.JsonReader.Options KEYS = com.airbnb.lottie.parser.moshi.JsonReader.Options.of("nm", "r", "hd");
}
