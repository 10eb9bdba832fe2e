/*
 * Draws the create-task app bar with a fixed title and a back icon from resources. The back action
 * pops the navigation back stack, and does nothing when navController is null. The other
 * positional arguments go to AppBar unchanged.
 */
package com.solravia.mfbtask.addTaskView

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.navigation.NavHostController
import com.example.mdbcommon.customComponents.AppBar
import com.example.mdbcommon.customComponents.TitleType
import com.solravia.mdbcommon.theme.LocalCustomColors
import com.solravia.mfbtask.R

internal class ConfirmTaskTopBar(
    private val navController: NavHostController?
) {
    @Composable
    fun Content() {
        val customColors = LocalCustomColors.current
        val title = TitleType.Text("Create New Task")
        val back = painterResource(id = R.drawable.common_back)

        AppBar(
            title,
            back,
            null,
            {
                // With no controller the back press is ignored, so the screen stays where it is.
                if (navController != null) {
                    navController.popBackStack()
                    Modifier.semantics { setBackButtonDescription() }
                }
            },
            { },
            false,
            customColors.whiteBg,
        )
    }
}

/**
 * Sets contentDescription to a fixed identifier string.
 */
private fun SemanticsPropertyReceiver.setBackButtonDescription() {
    contentDescription = "createtask_back_btn"
}
