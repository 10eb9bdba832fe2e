/*
 * Value object that pairs a user agent string with a list of used dates; equality, hashing and
 * printing all use both fields.
 */
package unnamed;

import java.util.ArrayList;

public final class HeartBeatResult {
    public final String userAgent;
    public final ArrayList usedDates;

    public HeartBeatResult(String s, ArrayList arrayList) {
        // A null userAgent throws NullPointerException with the message "Null userAgent", while
        // usedDates is stored without a check.
        if (s != null) {
            this.userAgent = s;
            this.usedDates = arrayList;
            return;
        } else {
            throw new NullPointerException("Null userAgent");
        }
    }

    @Override
    public final boolean equals(Object obj) {
        
        if (obj != this) {
            if (obj instanceof HeartBeatResult) {
                obj = (HeartBeatResult)obj;                
                if (this.userAgent.equals(((HeartBeatResult) obj).userAgent)) {
                    if(this.usedDates.equals(((HeartBeatResult)obj).usedDates)) {
                        return true;
                    }
                }
            }
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // userAgent's hash is XORed with 1000003, multiplied by 1000003, then XORed with the
        // list's hash, so equal fields give equal hashes, as equals requires.
        return (this.userAgent.hashCode() ^ 1000003)*1000003 ^  this.usedDates.hashCode();
    }

    @Override
    public final String toString() {
        String userAgent = this.userAgent;
        String usedDates = String.valueOf(this.usedDates);
        return "HeartBeatResult{userAgent=" + userAgent + ", usedDates=" + usedDates + "}";
    }
}
