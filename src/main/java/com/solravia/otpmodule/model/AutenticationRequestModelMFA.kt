/*
 * Mutable data holding five non-null strings, pairing an mfa id and token with a challenge and
 * code.
 */
package com.solravia.otpmodule.model

data class AutenticationRequestModelMFA (
    var grant_type:String,
    var mfa_id:String,
    var mfa_token:String,
    var challenge_code:String,
    var challenge:String
)
