/*
 * Renders one child row of a lazy list. invoke takes the item scope and an index, casts that item
 * to Child and, for each recognized sharedData action text, shows ExpandScreenProfile with the
 * navigation controller, view model, action text and context.
 */
package com.solravia.parentmodule.View.LimitandPending

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import com.solravia.parentmodule.View.Dashboard.Child
import com.solravia.parentmodule.ViewModel.Settings.settingsViewModel

internal class ChildListScreenForPAItemContent(
    private val items: kotlin.collections.List<Any>,
    private val sharedData: String,
    private val navController: NavController,
    private val viewModel: settingsViewModel,
    private val context: Context
) {

    @Composable
    fun invoke(scope: LazyItemScope, index: Int) {
        // Every element of items must be a Child; any other type throws ClassCastException here.
        val child = items[index] as Child

        // All five action texts make the same call; any other sharedData value draws nothing for
        // the row.
        when (sharedData) {
            "Manage Child App Control" -> {
                ExpandScreenProfile(navController, child, viewModel, sharedData, context)
            }
            "Manage Child Profile" -> {
                ExpandScreenProfile(navController, child, viewModel, sharedData, context)
            }
            "Manage Child Pin" -> {
                ExpandScreenProfile(navController, child, viewModel, sharedData, context)
            }
            "Manage Child Password" -> {
                ExpandScreenProfile(navController, child, viewModel, sharedData, context)
            }
            "QR Code For Child Login" -> {
                ExpandScreenProfile(navController, child, viewModel, sharedData, context)
            }
        }
    }
}
