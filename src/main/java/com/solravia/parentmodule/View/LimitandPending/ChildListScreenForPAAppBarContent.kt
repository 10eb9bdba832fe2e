/*
 * Builds the Pending Actions app bar for a composable screen, using the NavController given at
 * construction to route its back button to the ParentDashboard destination.
 */
package com.solravia.parentmodule.View.LimitandPending

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.navigation.NavController
import com.solravia.mdbcommon.customComponents.SettingsAppBar
import com.solravia.mdbcommon.customComponents.TitleType
import com.solravia.parentmodule.R

internal class ChildListScreenForPAAppBarContent(
    private val navController: NavController
) {

    @Composable
    fun invoke() {
        // Back pops to the existing ParentDashboard entry; it navigates only if none is on the back stack.
        SettingsAppBar(
            titleType = TitleType.Text("Pending Actions"),
            leftImage = painterResource(id = R.drawable.common_back),
            onLeftClick = {
                if (!navController.popBackStack(route = "ParentDashboard", inclusive = false)) {
                    // Reached when popBackStack returned false, meaning nothing was popped, so a
                    // new ParentDashboard entry is pushed on top instead.
                    navController.navigate("ParentDashboard")
                }
            }
        )
    }
}
