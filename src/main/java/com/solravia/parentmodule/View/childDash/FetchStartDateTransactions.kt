/*
 * Suspends until the view model has fetched transactions for the given range, exactly as the
 * end-date variant does.
 */
package com.solravia.parentmodule.View.childDash

import com.solravia.parentmodule.ViewModel.ParentDashboardVM

import java.time.ZonedDateTime

suspend fun fetchTransactionsForStartDate(
    viewModel: ParentDashboardVM,
    startDate: ZonedDateTime,
    endDate: ZonedDateTime
) {
    viewModel.fetchTransactions(startDate, endDate)
}
