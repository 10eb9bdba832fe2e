/*
 * Draws the dashboard's top app bar with a logo title, a menu button on the left and a
 * notification button on the right, inside a box that can be dimmed. Both buttons check isDimmed
 * and do nothing while it is true. The right button refreshes notifications through the view
 * model, navigates to the allNotification route and clears appId and appKey. The left button
 * toggles the drawer on the given coroutine scope, and the back action finishes the activity.
 */
package com.solravia.parentmodule.View.Dashboard

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.DrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.navigation.NavHostController
import com.solravia.mdbcommon.customComponents.AppBar
import com.solravia.mdbcommon.customComponents.TitleType
import com.solravia.parentmodule.R
import com.solravia.parentmodule.View.MainActivity
import com.solravia.parentmodule.ViewModel.ParentDashboardVM
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun DashboardTopBarContent(
    isDimmed: MutableState<Boolean>,
    viewModelChild: ParentDashboardVM,
    navController: NavHostController,
    scope: CoroutineScope,
    drawerState: DrawerState,
    context: MainActivity,
    appId: MutableState<String>,
    appKey: MutableState<String>,
){
    // The black overlay is 30 percent opaque when dimmed and fully transparent otherwise, so the
    // bar only darkens while isDimmed is true.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.Black.copy(alpha = if (isDimmed.value) 0.3f else 0f)),
        contentAlignment = Alignment.TopStart
    ) {
        // Fall back to the close icon when a resource id is missing
        val logoRes = if (R.drawable.p_dash_mlogo == 0) R.drawable.p_footer_close else R.drawable.p_dash_mlogo
        val notifRes = if (R.drawable.p_dash_notif == 0) R.drawable.p_footer_close else R.drawable.p_dash_notif
        val menuRes = if (R.drawable.p_dash_menu == 0) R.drawable.p_footer_close else R.drawable.p_dash_menu
            AppBar(
                titleType = TitleType.Image(painterResource(logoRes)),
                rightImage = painterResource(notifRes), leftImage = painterResource(menuRes), isRightAction = true, onRightClick = {
                    if (!isDimmed.value) {
                        viewModelChild.fetchAllNotification()
                        navController.navigate("allNotification")
                        // appId and appKey are state owned by the caller, and each notification
                        // tap resets them to "0" and an empty string.
                        appId.value = "0"
                        appKey.value = ""
                    }
                }, onLeftClick = {
                    if (!isDimmed.value) {
                        // open and close are suspend functions, so they need a coroutine. isClosed
                        // decides which way each tap moves the drawer.
                        scope.launch {
                            if (drawerState.isClosed) {
                                drawerState.open()
                            } else {
                                drawerState.close()
                            }
                        }
                    }
                }, onBackClick = {
                    context.finish()
                },
                backgroundColor = Color.Black,
                titleColor = Color.White

            )
    }
}
