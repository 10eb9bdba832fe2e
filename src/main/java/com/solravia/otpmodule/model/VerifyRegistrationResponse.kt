package com.solravia.otpmodule.model

/** Reply of the registration check (get_verify_registration): the guardian's ids and token. */
data class VerifyRegistrationResponse(
    val guardianUserId: String? = null,
    val guardianUserUuid: String? = null,
    val ropfAuthToken: String? = null,
    val cookie: String? = null
)
