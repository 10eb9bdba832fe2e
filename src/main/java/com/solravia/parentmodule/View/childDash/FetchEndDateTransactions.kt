/*
 * Suspends until the view model has fetched transactions for the range from startDate to endDate.
 */
package com.solravia.parentmodule.View.childDash

import com.solravia.parentmodule.ViewModel.ParentDashboardVM

import java.time.ZonedDateTime

suspend fun fetchTransactionsForEndDate(
    viewModel: ParentDashboardVM,
    startDate: ZonedDateTime,
    endDate: ZonedDateTime
) {
    viewModel.fetchTransactions(startDate, endDate)
}
