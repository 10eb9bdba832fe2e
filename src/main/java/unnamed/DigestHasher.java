/*
 * Pairs a MessageDigest with a HashBuffer created for each instance; getBuffer returns that same
 * buffer on every call.
 */
package unnamed;

import java.security.MessageDigest;

public final class DigestHasher implements BufferHolder {
    public final HashBuffer hashBuffer = new HashBuffer();
    public final MessageDigest digest;

    public DigestHasher(MessageDigest messageDigest) {
        this.digest = messageDigest;
    }

    @Override
    public final HashBuffer getBuffer() {
        return hashBuffer;
    }
}
