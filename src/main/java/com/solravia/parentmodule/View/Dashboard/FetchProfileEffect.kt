/*
 * Asks the dashboard view model, from a coroutine, to load the profile for the session's
 * guardianUserUuid.
 */
package com.solravia.parentmodule.View.Dashboard

import com.solravia.parentmodule.Utils.ProfileSessionKeys
import com.solravia.parentmodule.ViewModel.Dashbrd.DashboardViewModel

class FetchProfileEffect(private val viewModel: DashboardViewModel) {
    suspend fun run() {
        viewModel.fetchProfile(ProfileSessionKeys.guardianUserUuid)
    }
}
