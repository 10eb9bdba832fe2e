/*
 * Renders the parent dashboard for a navigation entry. It wires the dashboard to the nav
 * controller and to three view models from the shared viewModel holder, plus a callback that
 * force-hides the global loader.
 */
package com.solravia.parentmodule.View

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.solravia.mdbcommon.LoaderManager
import com.solravia.parentmodule.Utils.viewModel
import com.solravia.parentmodule.View.Dashboard.RenderDashboardComponents

class DashboardDestination(
    private val navController: NavHostController,
    private val viewModel: viewModel
) {

    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry
    ) {
        // The second argument is the navigate callback, and each call runs
        // LoaderManager.forceHideLoader through hideLoaderOnNavigate.
        RenderDashboardComponents(
            navController,
            { hideLoaderOnNavigate() },
            viewModel.dashVM,
            viewModel.childVM,
            viewModel.otpViewModel
        )

        // With enabled = false this handler does not intercept back presses, so other handlers
        // receive them.
        BackHandler(enabled = false) {
            hideLoaderOnBack()
        }
    }

    companion object {
        private fun hideLoaderOnNavigate() {
            LoaderManager.forceHideLoader()
        }

        private fun hideLoaderOnBack() {
            LoaderManager.forceHideLoader()
        }
    }
}
