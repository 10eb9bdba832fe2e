/*
 * Shows the terms and conditions screen with the addChild and dashboard view models. The screen's
 * back action pops the back stack.
 */
package com.solravia.parentmodule.View

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.solravia.parentmodule.Utils.viewModel
import com.solravia.parentmodule.View.WalkThrough.TermsConditions

internal class TermsConditionsDestination(
    private val viewModel: viewModel,
    private val navController: NavHostController,
) {

    /**
     * This invoke is not marked operator, so callers must write invoke(...) explicitly and cannot
     * use call syntax on the instance.
     */
    @Composable
    fun invoke(
        animatedContentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
    ) {
        TermsConditions(navController, onBackClick = { navController.popBackStack() }, viewModel.addChild, viewModel.dashVM)
        BackHandler(true) {  }
    }
}
