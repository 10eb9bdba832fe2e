package com.solravia.otpmodule.model

/** A token reply of the auth service. */
data class TokenV2Response(val access_token: String? = null, val token_type: String? = null)
