/*
 * Shows TermsandConditions from the AddChild package, wiring it to the navController and
 * viewModel.addChild. Its back callback is empty and the system back press is intercepted, so back
 * input of either kind leaves the screen in place.
 */
package com.solravia.parentmodule.View

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.solravia.parentmodule.Utils.viewModel
import com.solravia.parentmodule.View.AddChild.TermsandConditions

class TermsAndConditionsDestination(
    private val navController: NavHostController,
    private val viewModel: viewModel,
) {

    @Composable
    fun invoke(
        animatedContentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        // The empty onBackClick lambda means any back control inside TermsandConditions does
        // nothing here.
        TermsandConditions(
            navController = navController,
            onBackClick = {},
            viewModel = viewModel.addChild)

        // Swallow the system back press on this screen.
        BackHandler {

        }
    }
}
