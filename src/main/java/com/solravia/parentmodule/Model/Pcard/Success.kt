/*
 * Carries host reference and status fields; each defaults to empty, so a no-argument instance is
 * possible.
 */
package com.solravia.parentmodule.Model.Pcard

data class Success(val hostRefDate: String = "", val hostRefNo: String = "",val statusMessage: String = "", val statuscode: String = "")
