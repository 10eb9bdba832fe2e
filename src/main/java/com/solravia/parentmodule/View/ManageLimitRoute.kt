/*
 * Reads a card id and a domestic flag from the navigation arguments and renders ManageLimit with
 * childVM and otpViewModel from viewModel. The screen gets an onBack lambda that pops the back
 * stack, while the system back press does nothing.
 */
package com.solravia.parentmodule.View

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.solravia.parentmodule.Utils.viewModel
import com.solravia.parentmodule.View.pCard.ManageLimit

class ManageLimitRoute(
    private val navController: NavHostController,
    private val viewModel: viewModel
) {
    @Composable
    fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        val cardId = backStackEntry.arguments?.getString("cardId") ?: ""
        // Bundle.getBoolean returns false for an absent key, so the true fallback applies only
        // when the arguments bundle itself is null.
        val isDomestic = backStackEntry.arguments?.getBoolean("isDomestic") ?: true
        val childVM = viewModel.childVM
        val onBack = remember(navController) { { popBackStackAction(navController) } }
        ManageLimit(navController, childVM, onBack, cardId, isDomestic, viewModel.otpViewModel)
        // System back is swallowed on this screen.
        val onBackPressed = remember { { noOpAction() } }
        BackHandler(
            onBack = onBackPressed
        )
    }
    companion object {
        fun noOpAction() {}
        fun popBackStackAction(navController: NavHostController) {
            navController.popBackStack()
        }
    }
}
