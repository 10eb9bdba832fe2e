/*
 * Wraps NavController calls so that each one first forces the shared loader hidden through
 * LoaderManager. This keeps a loader from staying on screen after the destination changes.
 */
package com.solravia.mdbcommon

import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.NavController

@StabilityInferred(parameters = 1)
object NavigationUtils {

    fun navigateAndClearStack(navController: NavController, route: String) {
        LoaderManager.forceHideLoader()
        navController.navigate(route) {
            // Popping up to the start destination inclusively empties the back stack, so Back from
            // the new route leaves the graph.
            popUpTo(navController.graph.startDestinationId) {
                inclusive = true
            }
        }
    }

    fun navigateWithLoaderHide(navController: NavController, route: String) {
        LoaderManager.forceHideLoader()
        navController.navigate(route)
    }

    fun popBackStackWithLoaderHide(navController: NavController) {
        LoaderManager.forceHideLoader()
        navController.popBackStack()
    }
}
