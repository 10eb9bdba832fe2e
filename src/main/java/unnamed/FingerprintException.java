package unnamed;

/**
 * The fingerprint key could not be made.
 */
public class FingerprintException extends Exception {
    public FingerprintException(Exception cause) {
        super(cause);
    }
}
