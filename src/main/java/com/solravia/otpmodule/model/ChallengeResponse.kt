/*
 * Holds a challenge's type, code, regeneration limit and expiry duration and date, all kept as
 * strings.
 */
package com.solravia.otpmodule.model

data class ChallengeResponse(val challenge_regen_max: String, val challenge_type: String,
                             val challenge_code: String, val challenge_expiry_duration: String,
                             val challenge_expiry_date: String)
