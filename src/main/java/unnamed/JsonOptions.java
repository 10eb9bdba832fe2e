/*
 * Builds three JsonOptionsFactory sets once, when the class is initialized, from lists of two,
 * four and five short key strings; all callers share these instances.
 */
package unnamed;

public abstract class JsonOptions {
    public static final JsonOptionsFactory primaryOptions;
    public static final JsonOptionsFactory errorOptions;
    public static final JsonOptionsFactory tokenOptions;

    static {
        primaryOptions = JsonOptionsFactory.of("s", "a");
        errorOptions = JsonOptionsFactory.of("s", "e", "o", "r");
        tokenOptions = JsonOptionsFactory.of("fc", "sc", "sw", "t", "o");
    }
}
