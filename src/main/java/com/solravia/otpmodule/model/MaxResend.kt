/*
 * Pairs a reassignable code and value, in the same shape as EnableResend.
 */
package com.solravia.otpmodule.model

data class MaxResend(var code: String, var value: String)
