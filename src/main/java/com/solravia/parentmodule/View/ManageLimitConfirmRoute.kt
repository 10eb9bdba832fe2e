/*
 * Decodes JSON-encoded limit and status lists plus a card number from the navigation arguments and
 * renders ManageLimitConfirm with childVM and otpViewModel from viewModel. Only the onBack lambda
 * handed to the screen leaves it, by popping the back stack, because the system back press runs a
 * no-op.
 */
package com.solravia.parentmodule.View

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.solravia.parentmodule.Utils.viewModel
import com.solravia.parentmodule.View.pCard.ManageLimitConfirm

class ManageLimitConfirmRoute(
    private val navController: NavHostController,
    private val viewModel: viewModel
) {
    @Composable
    fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // A missing argument falls back to the JSON text "[]", which Gson decodes to an empty
        // list.
        val updatedLimitsJson = backStackEntry.arguments?.getString("updatedLimits") ?: "[]"
        val updatedStatusesJson = backStackEntry.arguments?.getString("updatedStatuses") ?: "[]"
        val cardNum = backStackEntry.arguments?.getString("cardNum") ?: ""
        val gson = com.google.gson.Gson()
        // The anonymous TypeToken subclass keeps the List<Int> element type at runtime so Gson can
        // build the generic list.
        val updatedLimits = gson.fromJson<List<Int>>(updatedLimitsJson, object : com.google.gson.reflect.TypeToken<List<Int>>() {}.type)
        val updatedStatuses = gson.fromJson<List<Boolean>>(updatedStatusesJson, object : com.google.gson.reflect.TypeToken<List<Boolean>>() {}.type)
        val atmWithdrawalsLimit = backStackEntry.arguments?.getString("atmWithdrawalsLimit") ?: ""
        val childVM = viewModel.childVM
        // Keyed on navController, so the lambda keeps the same identity across recompositions and
        // is rebuilt only when the controller changes.
        val onBack = remember(navController) { { popBackStackAction(navController) } }
        ManageLimitConfirm(
            navController, childVM, onBack, updatedLimits, updatedStatuses, atmWithdrawalsLimit, viewModel.otpViewModel, cardNum
        )
        // System back is swallowed on this screen.
        val onBackPressed = remember { { noOpAction() } }
        BackHandler(
            onBack = onBackPressed
        )
    }
    companion object {
        fun popBackStackAction(navController: NavHostController) {
            navController.popBackStack()
        }
        fun noOpAction() {}
    }
}
