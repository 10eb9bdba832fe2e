/*
 * Renders ThirdPartyApp with a cifId and accessToken fixed at construction, plus dashVM and
 * otpViewModel from viewModel; nothing is read from the back stack entry. Both back paths hide the
 * shared loader, but only the onBack lambda given to the screen also pops the back stack.
 */
package com.solravia.parentmodule.View

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.solravia.mdbcommon.LoaderManager
import com.solravia.parentmodule.Utils.viewModel
import com.solravia.parentmodule.View.WalkThrough.ThirdPartyApp

class ThirdPartyAppRoute(
    private val viewModel: viewModel,
    private val cifId: String,
    private val accessToken: String,
    private val navController: NavHostController
) {
    @Composable
    fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        val dashVM = viewModel.dashVM
        val otpViewModel = viewModel.otpViewModel
        val onBack = remember(navController) { { popBackStackAndHideLoader(navController) } }
        ThirdPartyApp(
            cifId,
            accessToken,
            navController,
            onBack,
            dashVM,
            otpViewModel
        )
        // System back only hides the loader instead of leaving the screen.
        val onBackPressed = remember { { hideLoaderAction() } }
        BackHandler(
            onBack = onBackPressed
        )
    }
    companion object {
        fun hideLoaderAction() {
            LoaderManager.forceHideLoader()
        }

        /**
         * Hides the loader first, then pops; if the back stack has nothing to pop, the loader is
         * still hidden.
         */
        fun popBackStackAndHideLoader(navController: NavHostController) {
            LoaderManager.forceHideLoader()
            navController.popBackStack()
        }
    }
}
