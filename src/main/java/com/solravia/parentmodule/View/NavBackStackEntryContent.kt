/*
 * NavBackStackEntryContent renders a navigation destination. invoke reads the add-child and
 * dashboard view models from the shared holder and passes them, with a no-op callback, to
 * OTPLayoutLoad.
 */
package com.solravia.parentmodule.View

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.solravia.parentmodule.View.Common.OTPLayoutLoad
import com.solravia.parentmodule.ViewModel.AddChild.ChildViewModel
import com.solravia.parentmodule.ViewModel.Dashbrd.DashboardViewModel

class NavBackStackEntryContent(private val viewModel: com.solravia.parentmodule.Utils.viewModel,private val navController: NavHostController) {
    @Composable
    fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        var childViewModel: ChildViewModel = viewModel.addChild
        var dashVM: DashboardViewModel = viewModel.dashVM
        OTPLayoutLoad({},navController,childViewModel,dashVM)
        // An empty BackHandler consumes the system back press while this content is shown, so back
        // neither pops nor leaves the screen.
        BackHandler { }
    }
}
