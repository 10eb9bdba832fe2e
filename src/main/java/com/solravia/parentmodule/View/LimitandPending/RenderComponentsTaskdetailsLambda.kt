/*
 * Draws the black app bar of the task details screen, choosing its title and back behaviour from a
 * status code. The invoke composable picks the title, and each back click runs one companion
 * helper. That helper opens MainActivity on the dashboard route when Constants.PWORKFLOWID holds a
 * workflow ID, or otherwise calls the supplied onBackClick, and then resets the FROM_NOTIFICATION
 * preference.
 */
package com.solravia.parentmodule.View.LimitandPending

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import com.solravia.mdbcommon.customComponents.AppBar
import com.solravia.mdbcommon.customComponents.TitleType
import com.solravia.mdbcommon.datamanagement.SharedPreferenceManager
import com.solravia.parentmodule.Constants
import com.solravia.parentmodule.R
import com.solravia.parentmodule.View.MainActivity

/**
 * Holds the status code, the context used to start activities and the fallback back action; call
 * an instance as a composable to render the bar.
 */
internal class RenderComponentsTaskdetailsLambda(
    private val status: String,
    private val context: Context,
    private val onBackClick: () -> Unit
) {
    companion object {

        private fun backOrOpenDashboard(context: Context, onBackClick: () -> Unit) {
            // A non-empty workflow ID sends the user to the dashboard instead of back through
            // onBackClick.
            if (Constants.PWORKFLOWID != "") {
                val intent = Intent(context, MainActivity::class.java).apply {
                    putExtra("route", "ParentDashboard")
                }
                context.startActivity(intent)
            } else {
                onBackClick()
            }
            // Runs after either branch, so every back click clears the notification flag.
            SharedPreferenceManager.set("FROM_NOTIFICATION", "false")
        }

        private fun backOrOpenDashboardFromDetails(context: Context, onBackClick: () -> Unit) {
            // Same steps as backOrOpenDashboard; used by the bars for statuses other than A and R.
            if (Constants.PWORKFLOWID != "") {
                val intent = Intent(context, MainActivity::class.java).apply {
                    putExtra("route", "ParentDashboard")
                }
                context.startActivity(intent)
            } else {
                onBackClick()
            }
            SharedPreferenceManager.set("FROM_NOTIFICATION", "false")
        }

        // Opened from a workflow: clear it and go to the dashboard instead of going back
        private fun clearWorkflowAndBackOrOpenDashboard(context: Context, onBackClick: () -> Unit) {
            if (Constants.PWORKFLOWID != "") {
                // Cleared before the activity starts, so later calls of these helpers take the
                // onBackClick branch until the ID is set again.
                Constants.PWORKFLOWID = ""
                val intent = Intent(context, MainActivity::class.java).apply {
                    putExtra("route", "ParentDashboard")
                }
                context.startActivity(intent)
            } else {
                onBackClick()
            }
            SharedPreferenceManager.set("FROM_NOTIFICATION", "false")
        }
    }

    @Composable
    operator fun invoke() {
        // A maps to the incomplete bar, the only one that clears the workflow ID and sets a tag; R
        // maps to the completed bar; all other codes share the details bar.
        when (status) {
            "A" -> {
                AppBar(
                    tag = "apbar_earn",
                    title = TitleType.Text("Incomplete Task"),
                    navigationIcon = painterResource(id = com.solravia.parentmodule.R.drawable.common_back),
                    navigationIconClicked = {
                        clearWorkflowAndBackOrOpenDashboard(context, onBackClick)
                    },
                    backgroundColor = colorResource(id = com.solravia.parentmodule.R.color.black)
                )
            }
            "R" -> {
                AppBar(
                    title = TitleType.Text("Completed Task"),
                    navigationIcon = painterResource(id = com.solravia.parentmodule.R.drawable.common_back),
                    navigationIconClicked = { backOrOpenDashboard(context, onBackClick) },
                    backgroundColor = colorResource(id = com.solravia.parentmodule.R.color.black)
                )
            }
            else -> {
                AppBar(
                    title = when (status) {
                        "PA" -> TitleType.Text(Constants.Companion.TaskDetailsHeader.Pending.value)
                        "REJ" -> TitleType.Text(Constants.Companion.TaskDetailsHeader.Declined.value)
                        "REL" -> TitleType.Text(Constants.Companion.TaskDetailsHeader.Approved.value)
                        else -> TitleType.Text(Constants.Companion.TaskDetailsHeader.Pending.value)
                    },
                    navigationIcon = painterResource(id = com.solravia.parentmodule.R.drawable.common_back),
                    navigationIconClicked = {
                        backOrOpenDashboardFromDetails(context, onBackClick)
                    },
                    backgroundColor = colorResource(id = com.solravia.parentmodule.R.color.black)
                )
            }
        }
    }
}
