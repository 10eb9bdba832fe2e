package unnamed;

public abstract class FieldNameOptions {

    /**
     * Each name's index is its argument position, so reordering changes which index means which
     * key.
     */
    public static final JsonOptionsFactory NAMES = JsonOptionsFactory.of("nm", "p", "s", "r", "hd");
}
