/*
 * A stateless key whose updateDigest writes nothing into the digest; INSTANCE is the one shared
 * object.
 */
package unnamed;

import java.security.MessageDigest;

public final class EmptySignature implements DigestableKey {
    public static final EmptySignature INSTANCE = new EmptySignature();

    @Override
    public final void updateDigest(MessageDigest messageDigest) {
    }

    @Override
    public final String toString() {
        // Fixed text, so every instance prints the same way.
        return "EmptySignature";
    }
}
