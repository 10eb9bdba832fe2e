/*
 * Rebuilds the child-account-selection screen from the route's arguments. Each field is read as a
 * string from the back-stack entry's Bundle and passed straight to ChildAccountSelection with
 * viewModel.addChild and the navController. Unlike the other destinations shown, it registers no
 * BackHandler, so the system back press is not intercepted here.
 */
package com.solravia.parentmodule.View

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.solravia.parentmodule.Utils.viewModel
import com.solravia.parentmodule.View.AddChild.ChildAccountSelection

class ChildAccountSelectionDestination(
    private val viewModel: viewModel,
    private val navController: NavHostController,
) {

    @Composable
    fun invoke(
        animatedContentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        // If arguments is null, every value below is null, and a key absent from the Bundle also
        // gives null. Nothing is checked before the call, so the screen receives nullable values.
        // Keys are case-sensitive and must match the route's argument names exactly, for example
        // "firstname" and not "firstName".
        val firstName = backStackEntry.arguments?.getString("firstname")
        val lastName = backStackEntry.arguments?.getString("lastname")
        val gender = backStackEntry.arguments?.getString("gender")
        val dob = backStackEntry.arguments?.getString("dob")
        val idType = backStackEntry.arguments?.getString("idtype")
        val idNum = backStackEntry.arguments?.getString("idnum")
        val username = backStackEntry.arguments?.getString("username")
        // accountList arrives as one string, not a list; any splitting or parsing is left to
        // ChildAccountSelection.
        val accountList = backStackEntry.arguments?.getString("accountList")
        val password = backStackEntry.arguments?.getString("password")

        ChildAccountSelection(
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
            password = password,
            accountList = accountList)
    }
}

/**
 * This function is file-private, so the same-named function in ReviewAccountDestination.kt does
 * not clash within the shared package.
 */
private fun emptyActionFirst() {
}
