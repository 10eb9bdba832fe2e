/*
 * Keeps shared mutable values in one singleton that any code may overwrite; all start empty or
 * false except username and password.
 */
package com.solravia.otpmodule

object CommonKeyStore {
    var pug_key : String= ""
    var pugKeyState : Boolean = false
    var private_key : String =""
    var rand : String =""
    var alg : String =""
    var encryptedValue : String =""
    var decryptedValue : String=""
    var keyAgreement : String =""
    var username : String ="demo_user"
    var password : String ="PASSWORD_PLACEHOLDER"
}
