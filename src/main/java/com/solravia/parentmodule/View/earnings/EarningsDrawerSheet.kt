/*
 * Wraps the earnings drawer's menu content in a Material 3 modal drawer sheet. The caller owns the
 * drawer, navigation and menu state. Every piece is passed unchanged to
 * EarningsDrawerSheetContent, which reads and writes those holders. This function itself only sets
 * the sheet's size, its semantics tag and its background.
 */
package com.solravia.parentmodule.View.earnings

import android.content.Context
import android.graphics.Bitmap

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.DrawerState
import androidx.compose.material3.ModalDrawerSheet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.navigation.NavController

import com.solravia.parentmodule.R
import com.solravia.parentmodule.View.Dashboard.NavItems
import com.solravia.parentmodule.ViewModel.Dashbrd.DashboardViewModel

import kotlinx.coroutines.CoroutineScope

/**
 * The state parameters are MutableState holders rather than plain values. Writes made inside the
 * drawer content, such as a new selected index or the logout flag, are therefore seen by the
 * screen that created them.
 */
@Composable
internal fun EarningsDrawerSheet(
    profilepic: MutableState<Bitmap?>,
    nickname: MutableState<String>,
    scope: CoroutineScope,
    drawerState: DrawerState,
    navController: NavController,
    context: Context,
    submenu: MutableState<Boolean>,
    menuBanner: MutableState<List<NavItems>>,
    selectedItemIndex: MutableState<Int>,
    dashboardViewModel: DashboardViewModel,
    isErrorPop: MutableState<Boolean>
) {
    // The sheet spans 80% of the available width and the full height. Its contentDescription gives
    // UI lookups a fixed handle, "dashboard_drawer", that does not depend on the drawer's text.
    ModalDrawerSheet(
        modifier = Modifier
            .fillMaxWidth(0.8f)
            .fillMaxHeight()
            .semantics { contentDescription = "dashboard_drawer" },
        drawerContainerColor = colorResource(id = R.color.white),
        content = {
            EarningsDrawerSheetContent(
                profilepic = profilepic,
                nickname = nickname,
                scope = scope,
                drawerState = drawerState,
                navController = navController,
                context = context,
                submenu = submenu,
                menuBanner = menuBanner,
                selectedItemIndex = selectedItemIndex,
                dashboardViewModel = dashboardViewModel,
                isErrorPop = isErrorPop
            )
        }
    )
}
