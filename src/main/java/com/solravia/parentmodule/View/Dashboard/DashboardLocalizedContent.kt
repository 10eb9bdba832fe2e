/*
 * Forces the dashboard drawer content to lay out left to right, whatever layout direction
 * surrounds it. It passes every state holder, the controller, the scope and the view model
 * straight through unchanged.
 */
package com.solravia.parentmodule.View.Dashboard

import android.graphics.Bitmap
import androidx.compose.material3.DrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.navigation.NavHostController
import com.solravia.parentmodule.View.MainActivity
import com.solravia.parentmodule.ViewModel.Dashbrd.DashboardViewModel
import kotlinx.coroutines.CoroutineScope

@Composable
fun DashboardLocalizedContent(
    profilePic: MutableState<Bitmap?>,
    nickname: MutableState<String>,
    scope: CoroutineScope,
    drawerState: DrawerState,
    navController: NavHostController,
    context: MainActivity,
    submenu: MutableState<Boolean>,
    menuBanner: MutableState<List<NavItems>>,
    selectedItemIndex: MutableState<Int>,
    viewModel: DashboardViewModel,
    isErrorPop: MutableState<Boolean>,
) {
    // Overriding LocalLayoutDirection here affects every composable emitted inside this block,
    // including everything the drawer builds.
    CompositionLocalProvider(
        LocalLayoutDirection provides LayoutDirection.Ltr // Always LTR
    ) {
        // DashboardDrawerLambda returns a composable lambda, and the trailing parentheses call it
        // at once inside the provider's scope.
        DashboardDrawerLambda(
            profilePic, nickname, scope, drawerState, navController, context, submenu = submenu, menuBanner = menuBanner, selectedItemIndex, viewModel = viewModel, isErrorPop = isErrorPop
        )()
    }
}
