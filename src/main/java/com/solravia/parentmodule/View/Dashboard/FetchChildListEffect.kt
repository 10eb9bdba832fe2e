/*
 * Asks the dashboard view model, from a coroutine, to load the child list for the session's
 * guardianUserUuid.
 */
package com.solravia.parentmodule.View.Dashboard

import com.solravia.parentmodule.Utils.ProfileSessionKeys
import com.solravia.parentmodule.ViewModel.Dashbrd.DashboardViewModel

class FetchChildListEffect(private val viewModel: DashboardViewModel) {
    suspend fun run() {
        viewModel.fetchChildList(ProfileSessionKeys.guardianUserUuid)
    }
}
