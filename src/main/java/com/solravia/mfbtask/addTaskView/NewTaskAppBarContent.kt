/*
 * Renders the top app bar of the task-creation screen with a fixed title and a back icon, and pops
 * the navigation back stack when the back icon is clicked. invoke builds the click lambdas and
 * passes them, with the screen background colour, to AppBar as positional arguments. The lambdas
 * call companion-object functions, so they hold no reference to the class instance beyond the
 * controller they capture.
 */
package com.solravia.mfbtask.addTaskView

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.contentDescription
import androidx.navigation.NavHostController
import com.example.mdbcommon.customComponents.AppBar
import com.example.mdbcommon.customComponents.TitleType
import com.solravia.mdbcommon.theme.LocalCustomColors
import com.solravia.mfbtask.R

/**
 * AppBar at the top of the NewTask screen.
 * The back button pops the navigation back stack.
 */
internal class NewTaskAppBarContent(
    private val navController: NavHostController?
) {

    @Composable
    operator fun invoke() {
        val title = TitleType.Text("Create New Task")
        val leading = painterResource(R.drawable.common_back)
        // The lambda is remembered per navController, so it is rebuilt only when a different
        // controller is passed in.
        val onBackClick = remember(navController) { { navigateBack(navController) } }
        // The action slot gets a click handler that does nothing.
        val onActionClick = remember { { doNothing() } }

        AppBar(
            title,
            leading,
            null,
            onBackClick,
            onActionClick,
            false,
            LocalCustomColors.current.screenBackground,
        )
    }

    private companion object {
        fun setBackButtonDescription(semanticsPropertyReceiver: SemanticsPropertyReceiver) {
            semanticsPropertyReceiver.contentDescription = "createtask_back_btn"
        }

        fun doNothing() {}

        /**
         * When no controller is given, the back click has no effect.
         */
        fun navigateBack(navController: NavHostController?) {
            if (navController != null) {
                navController.popBackStack()
                // The modifier built here is not applied to any element.
                Modifier.semantics { setBackButtonDescription(this) }
            }
        }
    }
}
