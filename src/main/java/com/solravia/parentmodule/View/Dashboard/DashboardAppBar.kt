/*
 * Draws the dashboard top bar through the shared AppBar, with a notification button on the left
 * and a menu button on the right. Both click handlers do nothing while isDimmed holds true, so
 * whatever sets that state elsewhere blocks the bar. The left button asks the view model to fetch
 * all notifications and then navigates to the "allNotification" route. The right button launches a
 * coroutine on the caller's scope that opens or closes the shared drawer.
 */
package com.solravia.parentmodule.View.Dashboard

import android.annotation.SuppressLint
import androidx.compose.material3.DrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.navigation.NavHostController
import com.solravia.mdbcommon.customComponents.AppBar
import com.solravia.mdbcommon.customComponents.TitleType
import com.solravia.mdbcommon.language.dynamicStringResource
import com.solravia.mdbcommon.theme.LocalCustomColors as localCustomColors
import com.solravia.parentmodule.Constants
import com.solravia.parentmodule.R
import com.solravia.parentmodule.ViewModel.ParentDashboardVM
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@SuppressLint("SuspiciousIndentation")
@Composable
fun DashboardAppBar(
    viewModel: ParentDashboardVM, navController: NavHostController,
    scope: CoroutineScope, drawerState: DrawerState,
    isDimmed: MutableState<Boolean>,
) {
    // Colors are read from LocalCustomColors.current, so the bar follows whatever palette the
    // surrounding theme provides; the visible title comes from dynamicStringResource keyed
    // "GOALS", with the bundled string passed alongside.
    AppBar(
        title = "goals_navbar_left_btn",

        titleType = TitleType.Text(dynamicStringResource(
            "GOALS",stringResource(R.string.GOALS))
            ),
        leftImage = painterResource(id = R.drawable.p_dash_notifblue),
        rightImage = painterResource(id = R.drawable.c_dash_menublue),
        onLeftClick = { onNotificationClick(navController = navController, viewModel = viewModel, isDimmed = isDimmed) },
        onRightClick = { toggleDrawerIfNotDimmed(scope, isDimmed, drawerState) },
        backgroundColor = localCustomColors.current.whiteBg,
        titleColor = localCustomColors.current.primaryBlack,
        tint = localCustomColors.current.primaryBlue
    )
}

private fun toggleDrawerIfNotDimmed(
    scope: CoroutineScope,
    isDimmed: MutableState<Boolean>,
    drawerState: DrawerState
) {
    // open() and close() are suspend calls, so they run in a coroutine on the passed scope rather
    // than directly in the click lambda.
    if (isDimmed.value!=true) {
        scope.launch {
            // Checking isClosed picks the direction, so the one menu button both opens and closes
            // the drawer.
            if (drawerState.isClosed) drawerState.open() else drawerState.close()
        }
    }
}

private fun onNotificationClick(
    viewModel: ParentDashboardVM,
    navController: NavHostController,
    isDimmed: MutableState<Boolean>
) {
    if (isDimmed.value!=true) {
        // The notification fetch is requested before navigating, so the request is already issued
        // when the notification route opens.
        viewModel.fetchAllNotification()
        navController.navigate("allNotification")
        // values are read but not used
        Constants.appIdNotification
        Constants.appKeyNotification
        Modifier.semantics {
            contentDescription = "dashboard_notification_icon"
        }
    }
}
