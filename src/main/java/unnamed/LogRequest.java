/*
 * Value object describing one log request: wall-clock and uptime timestamps, client info, an
 * optional numeric or named log source, and the event list. equals, hashCode and toString cover
 * every field plus the fixed NetworkPolicy.DEFAULT, which toString reports as qosTier.
 */
package unnamed;

import java.util.ArrayList;

public final class LogRequest extends BaseLogRequest {
    public final long requestTimeMs;
    public final long requestUptimeMs;
    public final ClientInfo clientInfo;
    /**
     * logSource and logSourceName may be null, and equals and hashCode handle that, while
     * clientInfo and logEvents are dereferenced directly and must be non-null.
     */
    public final Integer logSource;
    public final String logSourceName;
    public final ArrayList logEvents;

    public LogRequest(long requestTimeMs, long requestUptimeMs, ClientInfo clientInfo, Integer logSource, String logSourceName, ArrayList logEvents) {
        this.requestTimeMs = requestTimeMs;
        this.requestUptimeMs = requestUptimeMs;
        this.clientInfo = clientInfo;
        this.logSource = logSource;
        this.logSourceName = logSourceName;
        this.logEvents = logEvents;
    }

    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof BaseLogRequest)) {
            return false;
        }
        LogRequest that = (LogRequest) (BaseLogRequest) o;

        if (this.requestTimeMs != that.requestTimeMs) return false;
        if (this.requestUptimeMs != that.requestUptimeMs) return false;
        if (!this.clientInfo.equals(that.clientInfo)) return false;
        if (this.logSource == null ? that.logSource != null : !this.logSource.equals(that.logSource)) return false;
        if (this.logSourceName == null ? that.logSourceName != null : !this.logSourceName.equals(that.logSourceName)) return false;
        if (!this.logEvents.equals(that.logEvents)) return false;
        return NetworkPolicy.DEFAULT.equals(NetworkPolicy.DEFAULT);
    }

    public final int hashCode() {
        long a = this.requestTimeMs;
        // Each long is folded to an int by XORing its upper and lower 32 bits, then every field is
        // mixed in by multiplying the running value by 1000003 and XORing the next hash, with null
        // fields adding 0; for requestTimeMs = 1, h1 = 1 ^ 1000003 = 1000002.
        int h1 = ((int) (a ^ (a >>> 32))) ^ 1000003;
        long b = this.requestUptimeMs;
        int h2 = (h1 * 1000003) ^ ((int) (b ^ (b >>> 32)));
        int h3 = (h2 * 1000003) ^ this.clientInfo.hashCode();
        int h4 = (h3 * 1000003) ^ (this.logSource == null ? 0 : this.logSource.hashCode());
        int h5 = (h4 * 1000003) ^ (this.logSourceName == null ? 0 : this.logSourceName.hashCode());
        return (((h5 * 1000003) ^ this.logEvents.hashCode()) * 1000003) ^ NetworkPolicy.DEFAULT.hashCode();
    }

    public final String toString() {
        return "LogRequest{requestTimeMs=" + this.requestTimeMs + ", requestUptimeMs=" + this.requestUptimeMs + ", clientInfo=" + this.clientInfo + ", logSource=" + this.logSource + ", logSourceName=" + this.logSourceName + ", logEvents=" + this.logEvents + ", qosTier=" + NetworkPolicy.DEFAULT + "}";
    }
}
