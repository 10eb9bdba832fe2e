/*
 * Builds the goals top bar, plus a suspend helper that closes the drawer. Both bar actions check
 * isDimmed first, so taps on notifications or the menu are ignored while the screen is dimmed. The
 * drawer toggle is a suspend call, so it is launched in the caller's CoroutineScope rather than
 * run inside the click callback.
 */
package com.solravia.parentmodule.View.Dashboard

import androidx.compose.material3.DrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.painterResource
import androidx.navigation.NavHostController
import com.solravia.mdbcommon.customComponents.AppBar
import com.solravia.mdbcommon.customComponents.TitleType
import com.solravia.mdbcommon.theme.LocalCustomColors
import com.solravia.parentmodule.R
import com.solravia.parentmodule.View.pCard.toggleDrawerState
import com.solravia.parentmodule.ViewModel.ParentDashboardVM
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The goals screen's top bar (ChildGoalsScaffold): notifications, and the menu icon that toggles the drawer. */
internal class ChildGoalsTopBar(
    private val viewModel: ParentDashboardVM,
    private val navController: NavHostController,
    private val scope: CoroutineScope,
    private val drawerState: DrawerState,
    private val isDimmed: MutableState<Boolean>
) {
    /**
     * The invoke operator lets the caller render the bar by calling the instance directly.
     */
    @Composable
    operator fun invoke() {
        AppBar(
            "apbar_childgoals",
            TitleType.Text("Goals"),
            painterResource(R.drawable.c_dash_notifblue), painterResource(R.drawable.c_dash_menublue),
            {
                // Notifications are fetched first and the app then navigates; both steps are
                // skipped while dimmed.
                if (!isDimmed.value) {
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

/** While the bottom bar's add buttons dim the screen, the drawer stays shut. */
internal suspend fun dimmedDrawerEffect(drawerState: DrawerState) {
    // A drawer that is already closed is left alone. close() suspends while the drawer animates
    // shut, so this must run inside a coroutine such as a LaunchedEffect.
    if (drawerState.isOpen) drawerState.close()
}
