/*
 * Bundles a transaction result with a host response; neither field is nullable.
 */
package com.solravia.parentmodule.Model

data class FundChildModel(val finTxnResultSdo: finTxnResultSdo, val hostResponseSdo: hostResponseSdo)
