/*
 * Builds the goals section's navigation graph. One NavController is created and remembered here,
 * then shared with the screens. The graph starts at the dashboard and moves between four string
 * routes. Back presses are routed explicitly, so system back leaves the graph only from the
 * dashboard, through the caller's onBackClick.
 */
package com.solravia.mfbgoals.view.goalsView

import android.os.Build
import androidx.activity.compose.BackHandler
import androidx.annotation.RequiresApi
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.solravia.mfbgoals.view.goalsView.parentGoals.TransactionHistory
import com.solravia.mfbgoals.view.goalsView.parentGoals.TransactionType
import com.solravia.mfbgoals.view.goalsView.parentGoals.ViewChildGoals
import com.solravia.mfbgoals.view.goalsView.parentGoals.ViewGoalsDashboard
import com.solravia.mfbgoals.viewModel.goalsViewModel.MainViewModel

@RequiresApi(Build.VERSION_CODES.O)
@Composable
fun AppNavHost(
    modifier: Modifier = Modifier,
    viewModel: MainViewModel,
    onBackClick: () -> Unit
) {
    /*** Navigation graph composable function that holds all other nav composable functions in it.***/
    val navController = rememberNavController()
    // Routes are matched by exact string, so any name used with navigate must match these
    // literals.
    NavHost(
        navController = navController,
        startDestination = "viewGoalDashboard",
        modifier = modifier,
        enterTransition = { fadeIn(tween(0), 0f); }, // instant fade-in for the screen entering the view
        exitTransition = { fadeOut(tween(0), 0f); }, // instant fade-out for the screen leaving the view
    ) {

        composable("viewChildGoals") {
            ViewChildGoals(navController, viewModel) { navController.popBackStack() }
            // An empty, enabled handler consumes system back, so this screen can only be left
            // through its own pop callback.
            BackHandler(true) {
            }
        }

        composable(
            "viewGoalDashboard"
        ) {
            // The dashboard's own back action and system back both call onBackClick rather than
            // popping, since this is the start destination.
            ViewGoalsDashboard(navController, viewModel){ onBackClick() }
            BackHandler(true) {
                onBackClick()
            }
        }

        composable(
            "transactionHistory"
        ) {

            // Both history routes show the same screen and differ only in the TransactionType
            // passed.
            TransactionHistory(
                viewModel, transactionType = TransactionType.WITH_SEGMENT
            ) { navController.popBackStack() }

            BackHandler(true) {
            }
        }

        composable(
            "seeTransactions"
        ) {

            TransactionHistory(
                viewModel, transactionType = TransactionType.WITHOUT_SEGMENT
            ) { navController.popBackStack() }

            BackHandler(true) {
            }
        }
    }
}
