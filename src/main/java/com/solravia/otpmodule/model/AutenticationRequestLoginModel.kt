/*
 * Mutable data holding seven non-null strings, the same fields as AutenticationRequestModel plus
 * deviceId.
 */
package com.solravia.otpmodule.model

data class AutenticationRequestLoginModel(
    var grant_type:String,
    var password_type:String,
    var username:String,
    var password:String,
    var scope:String,
    var deviceId:String,
    var group_id:String
)
