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
        // Back navigates to the "ParentDashboard" route instead of popping, so the dashboard is
        // pushed as a new back-stack entry.
        SettingsAppBar(
            titleType = TitleType.Text("Pending Actions"),
            leftImage = painterResource(id = R.drawable.common_back),
            onLeftClick = {
                navController.navigate("ParentDashboard")
            }
        )
    }
}
