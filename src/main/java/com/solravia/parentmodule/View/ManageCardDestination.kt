/*
 * Shows ManageCard as a navigation destination. It reads an "index" argument from the back stack
 * entry and hands the screen childVM, otpViewModel and a pop-back callback. It also disables
 * system back.
 */
package com.solravia.parentmodule.View

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.solravia.parentmodule.Utils.viewModel
import com.solravia.parentmodule.View.pCard.ManageCard

@Composable
fun ManageCardDestination(
    viewModel: viewModel, navController: NavHostController, scope: AnimatedContentScope,
    backStackEntry: NavBackStackEntry,
) {
    // The argument arrives as a string and is parsed here. "2" gives 2 and "-1" passes through as
    // -1, while "abc" or a missing argument falls back to 0.
    val arg: Int = backStackEntry.arguments?.getString("index")
        ?.toIntOrNull()
        ?: 0
    // The lambda pops this destination off the stack, giving the screen its own way out while
    // system back stays blocked.
    ManageCard(
        navController,
        viewModel.childVM,
        { navController.popBackStack() },
        arg,
        viewModel.otpViewModel,
    )
    // Swallow system back presses on this screen
    BackHandler(onBack = { })
}
