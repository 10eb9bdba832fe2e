/*
 * Holds every value the side drawer needs, so a caller can pass it around as one invokable object.
 * When invoked, it forwards all of them unchanged to CDrawer, inside a provider that fixes the
 * layout direction. The MutableState fields are shared objects, so any write made inside the
 * drawer is seen by every other holder of the same state.
 */
package com.solravia.parentmodule.View.pCard

import android.graphics.Bitmap
import androidx.compose.material3.DrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.navigation.NavHostController
import com.solravia.parentmodule.View.Dashboard.NavItems
import com.solravia.parentmodule.View.MainActivity
import com.solravia.parentmodule.ViewModel.Dashbrd.DashboardViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * The constructor order differs from CDrawer's argument order: profilepic and nickname come first
 * here but sixth and seventh in the call below.
 */
internal class ChildCardsLambda12(
    private val profilepic: MutableState<Bitmap?>,
    private val nickname: MutableState<String>,
    private val scope: CoroutineScope,
    private val drawerState: DrawerState,
    private val navController: NavHostController,
    private val context: MainActivity,
    private val submenu: MutableState<Boolean>,
    private val menuBanner: MutableState<List<NavItems>>,
    private val selectedItemIndex: MutableState<Int?>,
    private val viewModelDash: DashboardViewModel,
    private val isErrorPop: MutableState<Boolean>
) {

    // Drawer content is always laid out left to right
    @Composable
    operator fun invoke() {
        // The overridden direction applies only to CDrawer and its children; composables outside
        // this block keep the caller's direction, including right to left.
        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
            // Arguments are positional, so any change to CDrawer's parameter order needs the same
            // change here.
            CDrawer(
                navController,
                context,
                submenu,
                menuBanner,
                selectedItemIndex,
                profilepic,
                nickname,
                viewModelDash,
                drawerState,
                scope,
                isErrorPop
            )
        }
    }
}
