/*
 * Wraps the earnings dashboard so that it always lays out left to right. The constructor holds the
 * profile, navigation, drawer and menu states, along with the view model. Calling the instance
 * inside a composition renders EarningsDashbordComposable with those values under a forced layout
 * direction.
 */
package com.solravia.parentmodule.View.earnings

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.material3.DrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.navigation.NavController
import com.solravia.parentmodule.View.Dashboard.NavItems
import com.solravia.parentmodule.ViewModel.Dashbrd.DashboardViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Every value is held privately and passed unchanged to EarningsDashbordComposable when the
 * instance is invoked.
 */
class EarningsDashbordLocalizedComposable(
    private val profilePic: MutableState<Bitmap>,
    private val nickname: MutableState<String>,
    private val scope: CoroutineScope,
    private val drawerState: DrawerState,
    private val navController: NavController,
    private val context: Context,
    private val submenu: MutableState<Boolean>,
    private val menuBanner: MutableState<List<NavItems>>,
    private val selectedItemIndex: MutableState<Int>,
    private val dashboardViewModel: DashboardViewModel,
    private val isErrorPop: MutableState<Boolean>
) {

    /**
     * invoke is an operator, so callers render the screen by calling the instance like a
     * composable function.
     */
    @Composable
    operator fun invoke() {
        // Forcing Ltr overrides the inherited LocalLayoutDirection for everything inside this
        // block, so right-to-left locales do not mirror the dashboard.
        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
            EarningsDashbordComposable(
                profilePic,
                nickname,
                scope,
                drawerState,
                navController,
                context,
                submenu,
                menuBanner,
                selectedItemIndex,
                dashboardViewModel,
                isErrorPop
            )
        }
    }
}
