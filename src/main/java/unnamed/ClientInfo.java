/*
 * Value type that wraps an AndroidClientInfo with a client type that is always ANDROID_FIREBASE.
 * Equality, hashing and text all combine that constant with the wrapped info.
 */
package unnamed;

public final class ClientInfo extends AbstractClientInfo {
    public final AndroidClientInfo androidInfo;

    public ClientInfo(AndroidClientInfo androidClientInfo) {
        this.androidInfo = androidClientInfo;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof AbstractClientInfo)) {
            return false;
        }
        AbstractClientInfo other = (AbstractClientInfo) obj;
        ((ClientInfo) other).getClass();
        return ClientType.ANDROID_FIREBASE.equals(ClientType.ANDROID_FIREBASE) && this.androidInfo.equals(((ClientInfo) other).androidInfo);
    }

    @Override
    public final int hashCode() {
        // The constant's hash is XORed with 1000003, multiplied by 1000003, then XORed with the
        // info's hash, so the result follows only the wrapped info.
        return ((ClientType.ANDROID_FIREBASE.hashCode() ^ 1000003) * 1000003) ^ this.androidInfo.hashCode();
    }

    @Override
    public final String toString() {
        return "ClientInfo{clientType=" + ClientType.ANDROID_FIREBASE + ", androidClientInfo=" + this.androidInfo + "}";
    }
}
