/*
 * Pairs a code with a value; both fields stay reassignable after construction.
 */
package com.solravia.otpmodule.model

data class EnableResend(var code: String, var value: String)
