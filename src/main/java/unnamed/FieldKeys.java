package unnamed;

public abstract class FieldKeys {
    /**
     * Built once when the class loads and shared by every user.
     */
    public static final ReaderInput KEYS = ReaderInput.of("nm", "r", "hd");
}
