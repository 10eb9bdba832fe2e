/*
 * Carries a reset result's host reference date and number with status message and code.
 */
package com.solravia.parentmodule.Model.Pcard

data class ResetSuccess(val hostRefDate: String, val hostRefNo: String,val statusMessage: String, val statuscode: String)
