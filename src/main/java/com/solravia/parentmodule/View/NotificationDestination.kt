/*
 * Reads appId, appKey and context as string arguments from the back stack entry and shows the
 * notification screen with the settings view model. The screen is drawn only when all three
 * arguments are present.
 */
package com.solravia.parentmodule.View

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.solravia.parentmodule.Utils.viewModel
import com.solravia.parentmodule.View.notificationView.notification

internal class NotificationDestination(private val navController: NavHostController,
                                       private val viewModel: viewModel,) {
    @Composable
    operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        val appId = backStackEntry.arguments?.getString("appId")
        val appKey = backStackEntry.arguments?.getString("appKey")
        val context = backStackEntry.arguments?.getString("context")

        // If any argument is missing, for example when appKey was not put in the route, nothing is
        // composed except the back handler, so the destination stays blank.
        if (context != null && appKey != null && appId != null){
            notification(navController, viewModel.settingsVM,appId,appKey, context)
        }
        // An enabled handler with an empty body blocks system back here too.
        BackHandler(true) {  }
    }
}
