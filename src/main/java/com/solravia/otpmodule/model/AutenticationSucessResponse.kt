/*
 * Mutable data holding a single non-null access token string.
 */
package com.solravia.otpmodule.model

data class AutenticationSucessResponse(
    var access_token:String
)
