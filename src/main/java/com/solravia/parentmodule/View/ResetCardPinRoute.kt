/*
 * Reads a card index from the navigation arguments and renders ResetCardPin with childVM and
 * otpViewModel from viewModel. The screen receives an onBack lambda that pops the back stack,
 * while the system back press runs a no-op.
 */
package com.solravia.parentmodule.View

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.solravia.parentmodule.Utils.viewModel
import com.solravia.parentmodule.View.pCard.ResetCardPin

class ResetCardPinRoute(
    private val navController: NavHostController,
    private val viewModel: viewModel
) {
    @Composable
    fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // The index arrives as a string, so "2" becomes 2, while a missing or non-numeric value
        // such as "x" falls back to 0.
        val index = backStackEntry.arguments?.getString("index")?.toIntOrNull() ?: 0
        val childVM = viewModel.childVM
        val otpViewModel = viewModel.otpViewModel
        val onBack = remember(navController) { { popBackStackAction(navController) } }
        ResetCardPin(navController, childVM, otpViewModel, onBack, index)
        // System back is swallowed on this screen.
        val onBackPressed = remember { { noOpAction() } }
        BackHandler(
            onBack = onBackPressed
        )
    }
    companion object {
        fun popBackStackAction(navController: NavHostController) {
            navController.popBackStack()
        }
        fun noOpAction() {}
    }
}
