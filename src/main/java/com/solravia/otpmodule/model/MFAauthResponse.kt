/*
 * Describes one entry by id, name, authentication type, otp channel and active flag.
 */
package com.solravia.otpmodule.model

data class MFAauthResponse(
    val id: String,
    val authentication_type: String,
    val active: Boolean,
    val otp_channel: String,
    val name: String
)
