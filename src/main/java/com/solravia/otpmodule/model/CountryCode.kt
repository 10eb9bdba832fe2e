/*
 * Pairs a code string with a value string as one immutable record.
 */
package com.solravia.otpmodule.model

data class CountryCode(val code: String, val value: String)
