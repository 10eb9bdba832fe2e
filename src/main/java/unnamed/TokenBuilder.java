/*
 * A mutable builder whose build checks three required properties, then copies all seven into an
 * ApiResponse2.
 */
package unnamed;

public final class TokenBuilder {
    public String displayName;
    public Long expiresInSecs;
    public String extra;
    public int registrationStatus;
    public String token;
    public Long tokenCreationEpochInSecs;
    public String userId;

    public final ApiResponse2 build() {
        String str = "";
        // A registrationStatus of 0 counts as unset, as do a null expiresInSecs and a null
        // tokenCreationEpochInSecs. token, userId, displayName and extra may stay null.
        if (this.registrationStatus == 0) {
            str = str + " registrationStatus";
        }
        if (this.expiresInSecs == null) {
            str = str + " expiresInSecs";
        }
        if (this.tokenCreationEpochInSecs == null) {
            str = ErrorFormatter.appendFragment(str, " tokenCreationEpochInSecs");
        }
        // Example: status 0 and a null expiresInSecs, with the creation time set, give "Missing
        // required properties: registrationStatus expiresInSecs".
        if (str.isEmpty()) {
            return new ApiResponse2(this.token, this.registrationStatus, this.userId, this.displayName, this.expiresInSecs, this.tokenCreationEpochInSecs, this.extra);
        }
        throw new IllegalStateException("Missing required properties:".concat(str));
    }
}
