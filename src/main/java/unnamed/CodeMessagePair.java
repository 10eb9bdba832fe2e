/*
 * Holds an immutable pairing of an integer code with its message text.
 */
package unnamed;

public final class CodeMessagePair {

    public final int code;

    public final String message;

    public CodeMessagePair(int code, String message) {
        this.code = code;
        this.message = message;
    }

}
