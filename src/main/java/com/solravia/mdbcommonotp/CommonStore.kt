package com.solravia.mdbcommonotp

/**
 * The OTP session shared by the family modules: the session cookie of the key exchange and the
 * token of the last MFA challenge.
 */
object CommonStore {
    var cookie: String = ""
    var mfa_token: String = ""
}
