/*
 * Carries a pub string and an alg string as one immutable record.
 */
package com.solravia.otpmodule.model

data class KeyChainRequest(
    val pub: String,
    val alg: String
)
