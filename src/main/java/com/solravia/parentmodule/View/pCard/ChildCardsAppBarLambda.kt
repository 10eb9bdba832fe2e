/*
 * Draws the top bar of the child cards screen with the title "Card", a notification icon and a
 * menu icon. The first action callback starts a notification fetch through the view model and then
 * navigates to "allNotification". The second launches toggleDrawerState on the given scope. Both
 * callbacks read isDimmed each time they are tapped.
 */
package com.solravia.parentmodule.View.pCard

import androidx.compose.material3.DrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.painterResource
import androidx.navigation.NavHostController
import com.solravia.mdbcommon.customComponents.AppBar
import com.solravia.mdbcommon.customComponents.TitleType
import com.solravia.mdbcommon.theme.LocalCustomColors
import com.solravia.parentmodule.R
import com.solravia.parentmodule.ViewModel.ParentDashboardVM
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ChildCardsAppBarLambda(
    private val viewModel: ParentDashboardVM,
    private val navController: NavHostController,
    private val scope: CoroutineScope,
    private val drawerState: DrawerState,
    private val isDimmed: MutableState<Boolean>
) {

    @Composable
    operator fun invoke() {
        AppBar(
            "apbar_childdash",
            TitleType.Text("Card"),
            painterResource(R.drawable.c_dash_notifblue), painterResource(R.drawable.c_dash_menublue),
            {
                // While isDimmed is true the tap is ignored, so no fetch or navigation happens.
                if (!isDimmed.value) {
                    // The fetch is only requested here, then navigation follows at once, so the
                    // notification screen may open before the fetch has finished.
                    viewModel.fetchAllNotification()
                    navController.navigate("allNotification")
                }
            },
            { if (!isDimmed.value) scope.launch { toggleDrawerState(drawerState) } },
            isRightAction = true, backgroundColor = LocalCustomColors.current.whiteBg, isParentAppBar = false,
            titleColor = LocalCustomColors.current.primaryBlack,
            tint = LocalCustomColors.current.primaryBlue
        )
    }
}
