/*
 * Reads cvv, date and a card index from the navigation arguments and renders SetPin with childVM
 * and otpViewModel from viewModel. Missing strings become empty, and only the lambda passed to
 * SetPin pops the back stack.
 */
package com.solravia.parentmodule.View

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.solravia.parentmodule.Utils.viewModel
import com.solravia.parentmodule.View.pCard.SetPin

class SetPinRoute(
    private val navController: NavHostController,
    private val viewModel: viewModel
) {
    @Composable
    fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        val cvv = backStackEntry.arguments?.getString("cvv") ?: ""
        val date = backStackEntry.arguments?.getString("date") ?: ""
        // Parsed from a string: "1" gives 1, while an absent or unparsable value gives 0.
        val index = backStackEntry.arguments?.getString("index")?.toIntOrNull() ?: 0
        val childVM = viewModel.childVM
        val otpViewModel = viewModel.otpViewModel
        val onBack = remember(navController) { { popBackStackAction(navController) } }
        // SetPin takes index before date, unlike the order in which they are read above.
        SetPin(navController, childVM, otpViewModel, onBack, cvv, index, date)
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
