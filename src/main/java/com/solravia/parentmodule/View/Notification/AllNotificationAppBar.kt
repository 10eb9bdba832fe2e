/*
 * Draws the notification screen's top bar, with the title text looked up by the "NOTIFICATION" key
 * and falling back to the string resource of the same name. The left icon goes to the
 * ParentDashboard route, and the right icon calls the onBackClick passed in. Callers build it with
 * a controller and that callback, then invoke it like a function inside composition.
 */
package com.solravia.parentmodule.View.Notification

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import com.solravia.mdbcommon.customComponents.AppBar
import com.solravia.mdbcommon.customComponents.TitleType
import com.solravia.mdbcommon.language.dynamicStringResource
import com.solravia.mdbcommon.theme.LocalCustomColors
import com.solravia.parentmodule.R

class AllNotificationAppBar(
    private val navController: NavHostController, private val onBackClick: () -> Unit
) {
    @Composable
    operator fun invoke() {
        // The left click lambda is remembered with navController as its key, so recompositions
        // reuse it and it is rebuilt only when the controller changes.
        AppBar(
            title = "apbar_childdash",
            titleType = TitleType.Text(text = dynamicStringResource("NOTIFICATION", stringResource(R.string.NOTIFICATION))),
            leftImage = painterResource(R.drawable.common_back),
            rightImage = painterResource(R.drawable.c_dash_menublue),
            onLeftClick = remember(navController) {
                {
                    navigateToParentDashboard(navController)
                }
            },
            onRightClick = onBackClick,

            tint = LocalCustomColors.current.primaryBlue,
            isRightAction = false,

            backgroundColor = LocalCustomColors.current.whiteBg,

            titleColor = LocalCustomColors.current.primaryBlack
        )
    }

    companion object {
        /**
         * The inclusive flag of false keeps the ParentDashboard entry itself on the stack.
         */
        private fun navigateToParentDashboard(navController: NavHostController) {
            // Pops back to the existing ParentDashboard entry; navigates only if none is on the back stack.
            if (!navController.popBackStack(route = "ParentDashboard", inclusive = false)) {
                navController.navigate(route = "ParentDashboard")
            }
        }
    }
}
