/*
 * Mutable data holding only two non-null strings, a grant type and a scope.
 */
package com.solravia.otpmodule.model

data class AutenticationRequestRegModel(
    var grant_type:String,
    var scope:String
)
