/*
 * Carries pub, rand and alg strings, adding rand to the fields KeyChainRequest has.
 */
package com.solravia.otpmodule.model

data class KeyChainResponse(
    val pub: String,
    val rand: String,
    val alg: String
)
