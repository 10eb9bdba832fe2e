/*
 * Shows childDetailPage as a navigation destination, backed by the addChild model rather than
 * manageLimitVM, and keeps system back from doing anything on this screen.
 */
package com.solravia.parentmodule.View

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.solravia.parentmodule.Utils.viewModel
import com.solravia.parentmodule.View.AddChild.childDetailPage

@Composable
fun ChildDetailPageDestination(
    viewModel: viewModel, navController: NavHostController, scope: AnimatedContentScope,
    backStackEntry: NavBackStackEntry,
) {
    // The BackHandler is composed after this call, so its empty callback is added later and takes
    // priority over any back callback the page adds.
    childDetailPage(navController, viewModel.addChild)
    // Swallow system back presses on this screen
    BackHandler(onBack = { })
}
