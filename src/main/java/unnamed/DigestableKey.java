/*
 * Contract for keys that write their identity into a MessageDigest alongside equals and hashCode,
 * with a shared UTF-8 charset.
 */
package unnamed;

import java.nio.charset.Charset;
import java.security.MessageDigest;

public interface DigestableKey {
    Charset utf8Charset = Charset.forName("UTF-8");

    void updateDigest(MessageDigest messageDigest);

    @Override // java.lang.Object
    boolean equals(Object obj);

    @Override // java.lang.Object
    int hashCode();
}
