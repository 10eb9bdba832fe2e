/*
 * Renders one outlined "Add Later" button, centred in a full-width column padded clear of the
 * navigation bar; a click reloads the dashboard data and then leaves this screen. The click
 * handler sits in the companion object, so it can be called without a composed instance by passing
 * the view model and navigation controller in.
 */
package com.solravia.parentmodule.View.AddCard

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController

import com.solravia.mdbcommon.customComponents.CustomButtonSimpleOutline
import com.solravia.parentmodule.Constants
import com.solravia.parentmodule.ViewModel.Dashbrd.DashboardViewModel

class NewCardColumnContent(
    private val model: DashboardViewModel,
    private val controller: NavHostController
) {
    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier
                .navigationBarsPadding()
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            CustomButtonSimpleOutline(
                tag = "btn_addLater",
                onClick = { addLaterAction(model, controller) },
                enabled = true,
                text = "Add Later",
                borderColor = Color(0xFF1E3868),
                contentColor = Color(0xFF1E3868),
                textSize = 12.sp,
                height = 150.dp,
                containerColor = Color.Transparent
            )
        }
    }

    companion object {
        // Reloads the child list and returns to the parent dashboard.
        fun addLaterAction(model: DashboardViewModel, controller: NavHostController) {
            // The reload is requested first, with the parent id held in Constants, so the call has
            // been made before navigation starts.
            model.fetchChildList(Constants.parentUuid)
            controller.navigate("ParentDashboard")
        }
    }
}
