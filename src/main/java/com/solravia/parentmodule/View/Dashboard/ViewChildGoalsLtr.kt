/*
 * Wraps ViewChildGoalsContent in a composition local that forces left-to-right layout, passing
 * every argument through unchanged and in the same order. Everything inside that reads
 * LocalLayoutDirection, such as row order, start and end padding and icon mirroring, lays out left
 * to right whatever the device locale.
 */
package com.solravia.parentmodule.View.Dashboard

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.material3.DrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.navigation.NavHostController
import com.solravia.parentmodule.ViewModel.Dashbrd.DashboardViewModel
import kotlinx.coroutines.CoroutineScope

@Composable
fun ViewChildGoalsLtr(
    profilePic: MutableState<Bitmap?>,
    nickname: MutableState<String>,
    scope: CoroutineScope,
    drawerState: DrawerState,
    navController: NavHostController,
    context: Context,
    submenu: MutableState<Boolean>,
    menuBanner: MutableState<List<NavItems>>,
    selectedItemIndex: MutableState<Int>,
    viewModelDash: DashboardViewModel,
    isErrorPop: MutableState<Boolean>
) {
    // The override covers only this subtree; composables outside it keep the direction provided
    // from above.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
        ViewChildGoalsContent(
            profilePic,
            nickname,
            scope,
            drawerState,
            navController,
            context,
            submenu,
            menuBanner,
            selectedItemIndex,
            viewModelDash,
            isErrorPop
        )

    }
}
