/*
 * Process-wide mutable holder for two token strings and a cookie.
 */
package com.solravia.parentmodule.View.Common

object OTPSessionValues {
    var firstAuthToken: String = ""
    var secondMFAToken: String = ""
    var storedCookie: String = ""
}
