/*
 * Builds the white Earnings top app bar, which has a notification icon and a menu icon. Each click
 * handler is remembered, so recomposition does not create a new lambda unless one of its keys
 * changes. The handlers read the shared isDimmed flag each time they run, so neither button acts
 * while the screen is dimmed.
 */
package com.solravia.parentmodule.View.earnings

import androidx.compose.material3.DrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.navigation.NavController
import com.solravia.mdbcommon.customComponents.AppBar
import com.solravia.mdbcommon.customComponents.TitleType
import com.solravia.mfbearnings.R
import com.solravia.parentmodule.ViewModel.ParentDashboardVM
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun EarningsAppBarComposable(
    viewModelChild: ParentDashboardVM,
    navController: NavController,
    scope: CoroutineScope,
    drawerState: DrawerState,
    isDimmed: MutableState<Boolean>
) {
    // Painters are loaded from the earnings module's resources and passed to AppBar in position,
    // notification first and menu second.
    val notification = painterResource(R.drawable.p_dash_notifblue)
    val menuIcon = painterResource(R.drawable.p_dash_menublue)

    // Remembered click handlers; both do nothing while the screen is dimmed
    val onNotificationClick = remember(viewModelChild, navController) {
        {
            // isDimmed is read when the click happens rather than captured at remember time, so it
            // sees the current value even though it is not a remember key.
            if (!isDimmed.value) {
                // The view model fetch is called before navigating, so it is started before the
                // "allNotification" route is pushed.
                viewModelChild.fetchAllNotification()
                navController.navigate("allNotification")
            }
        }
    }

    // This handler is rebuilt only when scope or drawerState changes, so it always targets the
    // current drawer.
    val onMenuClick = remember(scope, drawerState) {
        {
            if (!isDimmed.value) {
                scope.launch {
                    // open and close are suspend functions, so the drawer toggle has to run inside
                    // the launched coroutine.
                    if (drawerState.isClosed) drawerState.open()
                    else drawerState.close()
                }
            }
        }
    }

    AppBar(
        "apbar_dash",
        TitleType.Text("Earnings"),
        notification,
        menuIcon,
        onNotificationIconClick = onNotificationClick,
        onMenuIconClick = onMenuClick,
        showIcons = true,
        backgroundColor = Color.White,
        titleColor = Color.Black
    )
}
