/*
 * Holds the standard Base64 encoding alphabet as bytes, built once when the class loads through
 * ByteArrayPool.fromString.
 */
package unnamed;

public abstract class Base642 {
    public static final byte[] STANDARD_ALPHABET;

    static {
        ByteString byteString = ByteString.INSTANCE;
        STANDARD_ALPHABET = ByteArrayPool
                .fromString("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/").bytes;
        ByteArrayPool.fromString("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_");
    }

}
