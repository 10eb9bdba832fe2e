/*
 * Binds the add-child route to the AddChild screen, handing it the shared navController and the
 * addChild member of the viewModel holder. The screen's own back callback is empty and the system
 * back press is intercepted below, so neither kind of back input moves away from this destination.
 */
package com.solravia.parentmodule.View

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.solravia.parentmodule.Utils.viewModel
import com.solravia.parentmodule.View.AddChild.AddChild

class AddChildDestination(
    private val navController: NavHostController,
    private val viewModel: viewModel
) {

    @Composable
    fun invoke(
        animatedContentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        // onBackClick is an empty lambda, so any back control drawn by AddChild has no effect
        // here.
        AddChild(
            navController = navController,
            onBackClick = {},
            viewModel = viewModel.addChild,
        )

        // Swallow the system back press on this screen.
        BackHandler {

        }
    }
}
