package com.solravia.parentmodule.View.settingsView

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.painterResource
import androidx.navigation.NavController
import com.solravia.mdbcommon.customComponents.SettingsAppBar
import com.solravia.mdbcommon.customComponents.TitleType
import com.solravia.parentmodule.R

/**
 * Composable function to render the App Bar for the Change Password screen.
 *
 * @param title The title of the app bar.
 * @param navController The [NavController] instance for navigation.
 */
class ChangePasswordAppBar(val title: String, val navController: NavController)
{
    /**
     * Composable function to render the App Bar for the Change Password screen.
     */
    @Composable
    operator fun invoke()
    {
        // Remembering the lambda keyed on navController keeps the same back action across
        // recompositions. A new one is made only when the controller changes.
        SettingsAppBar(
            title = "manage_password_appBar",
            titleType = TitleType.Text(title),
            leftImage = painterResource(id = R.drawable.common_back),
            onLeftClick = remember(navController) { { popBack(navController) } })
    }

    companion object
    {
        /**
         * Function to handle navigation back when the back button is pressed.
         *
         * @param navController The [NavController] instance for navigation.
         */
        fun popBack(navController: NavController)
        {
            // popBackStack returns false when there is nothing to pop. The result is ignored, so
            // pressing back on the start destination does nothing.
            navController.popBackStack()
        }
    }
}
