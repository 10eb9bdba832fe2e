/*
 * Renders SharedScreenControl for a profile entry, reading context, uid and username from the
 * entry's arguments. This class takes the viewModel holder as its first constructor parameter, and
 * it passes the whole holder on together with its otpViewModel.
 */
package com.solravia.parentmodule.View

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.solravia.parentmodule.Utils.viewModel
import com.solravia.parentmodule.View.settingsView.SharedScreenControl

class ParentChildProfileDestination(
    private val viewModel: viewModel,
    private val navController: NavHostController
) {

    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry
    ) {

        val context = entry.arguments?.getString("context")
        val uid = entry.arguments?.getString("uid")
        val username = entry.arguments?.getString("username")

        // If any of the three arguments is missing, this destination draws nothing rather than
        // passing nulls on.
        if (context != null && uid != null && username != null) {
            SharedScreenControl(
                navController,
                viewModel,
                viewModel.otpViewModel,
                uid,
                username,
                context
            )
        }

        BackHandler(enabled = false) { }
    }

}
