/*
 * Mutable data holding six non-null strings: grant type, credentials, scope and group id.
 */
package com.solravia.otpmodule.model

data class AutenticationRequestModel(
    var grant_type:String,
    var password_type:String,
    var username:String,
    var password:String,
    var scope:String,
    var group_id:String
)
