/*
 * Shows the prepaid card list. It receives viewModel.childVM as its viewModel and
 * viewModel.addChild as childViewModel, so the one screen reads from two members of the shared
 * holder. Its back callback is an empty lambda and the system back press is intercepted, so back
 * input of either kind stays on this screen.
 */
package com.solravia.parentmodule.View

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.solravia.parentmodule.Utils.viewModel
import com.solravia.parentmodule.View.AddCard.PrePaidCardList

class PrePaidCardListDestination(
    private val navController: NavHostController,
    private val viewModel: viewModel
) {

    @Composable
    fun invoke(
        animatedContentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        PrePaidCardList(
            onBackClick = {},
            navController = navController,
            viewModel = viewModel.childVM,
            childViewModel = viewModel.addChild)

        // Swallow the system back press on this screen.
        BackHandler {

        }
    }
}
