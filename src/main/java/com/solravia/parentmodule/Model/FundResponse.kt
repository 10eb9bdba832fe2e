/*
 * Wraps a single TransactionsDto as the whole body of a fund response.
 */
package com.solravia.parentmodule.Model

data class FundResponse(
    val transactionsDto: TransactionsDto
)
