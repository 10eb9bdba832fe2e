/*
 * Asks the dashboard view model, from a coroutine, to load promotional banners.
 */
package com.solravia.parentmodule.View.Dashboard

import com.solravia.parentmodule.ViewModel.Dashbrd.DashboardViewModel

class FetchPromotionsEffect(private val viewModel: DashboardViewModel) {
    suspend fun run() {
        viewModel.fetchPromotionalBanners()
    }
}
