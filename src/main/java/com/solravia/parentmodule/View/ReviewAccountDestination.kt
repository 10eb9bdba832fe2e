/*
 * Rebuilds the review-account screen from the route's arguments. Eight string fields are read from
 * the back-stack entry's Bundle and passed, with viewModel.addChild and the navController, to
 * ReviewAccount. It mirrors ChildAccountSelectionDestination without the account list, but unlike
 * that destination it intercepts the system back press.
 */
package com.solravia.parentmodule.View

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.solravia.parentmodule.Utils.viewModel
import com.solravia.parentmodule.View.AddChild.ReviewAccount

class ReviewAccountDestination(
    private val viewModel: viewModel,
    private val navController: NavHostController
) {

    @Composable
    fun invoke(
        animatedContentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        // A null arguments Bundle or a missing key gives null for that field. The values are
        // passed on unchecked, and the keys must match the route's argument names exactly.
        val firstName = backStackEntry.arguments?.getString("firstname")
        val lastName = backStackEntry.arguments?.getString("lastname")
        val gender = backStackEntry.arguments?.getString("gender")
        val dob = backStackEntry.arguments?.getString("dob")
        val idType = backStackEntry.arguments?.getString("idtype")
        val idNum = backStackEntry.arguments?.getString("idnum")
        val username = backStackEntry.arguments?.getString("username")
        val password = backStackEntry.arguments?.getString("password")

        ReviewAccount(
            navController = navController,
            onBackClick = { emptyActionFirst() },
            viewModel = viewModel.addChild,
            username = username,
            firstname = firstName,
            lastName = lastName,
            gender = gender,
            dob = dob,
            idtype = idType,
            idnum = idNum,
            password = password)

        // Swallow the system back press on this screen.
        BackHandler {

        }
    }
}

/**
 * This function is private to this file, so it coexists with the same-named function in
 * ChildAccountSelectionDestination.kt.
 */
private fun emptyActionFirst() {
}
