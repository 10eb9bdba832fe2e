/*
 * Carries a limit reply whose usage-permission values are strings rather than booleans, and whose
 * usage-limit list may contain null entries.
 */
package com.solravia.parentmodule.Model.Pcard

data class ManageLimit(
    val statusMessage: String,
    val statuscode: String,
    val allowInternationalUsage: String,
    val allowDomesticUsage: String,
    val usageLimitSDO: List<UsageLimit?>
)
