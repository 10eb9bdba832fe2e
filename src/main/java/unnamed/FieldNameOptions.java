/*
 * Prebuilt Lottie JSON reader options for five field names, matched by position.
 */
package unnamed;

public abstract class FieldNameOptions {

    public static final com.airbnb.lottie.parser.moshi.JsonReader.Options NAMES = com.airbnb.lottie.parser.moshi.JsonReader.Options.of("nm", "p", "s", "r", "hd");
}
