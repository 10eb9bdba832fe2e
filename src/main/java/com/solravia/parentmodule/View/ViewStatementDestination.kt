/*
 * Shows the statement screen backed by viewModel.childVM. Unlike most destinations here, it is not
 * given the navController, so the only navigation handed to it is the back callback, which pops
 * the back stack. The system back press is intercepted, leaving that callback as the sole way
 * back.
 */
package com.solravia.parentmodule.View

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.solravia.parentmodule.Utils.viewModel
import com.solravia.parentmodule.View.childDash.ViewStatement

class ViewStatementDestination(
    private val viewModel: viewModel,
    private val navController: NavHostController
) {

    @Composable
    fun invoke(
        animatedContentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        ViewStatement(
            viewModel = viewModel.childVM,
            onBackClick = {
                navController.popBackStack()
            }
        )

        // Swallow the system back press on this screen.
        BackHandler {

        }
    }
}
