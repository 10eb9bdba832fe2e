/*
 * Lays out the dashboard screen with left-to-right direction forced, placing a Scaffold inside a
 * full-size Box. The top bar, bottom bar and body are each built by separate dashboard helpers.
 * The same MutableState holders are handed to several of them; isDimmed, for example, goes to all
 * three. So a write through one holder is seen by every reader on the next recomposition. The
 * bottom bar and body helpers return results that are invoked at once, the body's with the
 * Scaffold's inner padding.
 */
package com.solravia.parentmodule.View.Dashboard

import android.app.Activity
import android.graphics.Bitmap

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.material3.DrawerState
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.navigation.NavHostController

import com.solravia.mdbcommon.theme.LocalCustomColors
import com.solravia.parentmodule.View.MainActivity
import com.solravia.parentmodule.ViewModel.Dashbrd.DashboardViewModel
import com.solravia.parentmodule.ViewModel.ParentDashboardVM

import kotlinx.coroutines.CoroutineScope

/**
 * Every field is only forwarded, never read or written here, so the values' lifetime and updates
 * rest with whoever builds this class. screenWidth is a plain Float rather than state, so a new
 * width reaches the body only through a new instance.
 */
class LtrDashboardContent(
    private val isDimmed: MutableState<Boolean>,
    private val viewModelChild: ParentDashboardVM,
    private val navController: NavHostController,
    private val scope: CoroutineScope,
    private val drawerState: DrawerState,
    private val context: MainActivity,
    private val appId: MutableState<String>,
    private val appKey: MutableState<String>,
    private val viewModel: DashboardViewModel,
    private val selectedTabIndex: MutableState<Int>,
    private val screenWidth: Float,
    private val activity: Activity,
    private val profilepic: MutableState<Bitmap?>,
    private val isLoadingProfile: MutableState<Boolean>,
    private val nickname: MutableState<String>,
    private val accountType: MutableState<String>,
    private val accountNum: MutableState<String>,
    private val balance: MutableState<String>,
    private val childlist: MutableState<List<Child>>,
    private val isLoadingChild: MutableState<Boolean>,
    private val promoBanner: MutableState<List<Promo>>,
    private val isErrorPop: MutableState<Boolean>
)
{
    /**
     * Emits the whole screen; the body gets innerPadding, which Scaffold derives from the measured
     * bars, so its content sits between them.
     */
    @Composable
    fun Content() {
        // Forces left-to-right layout for everything below, so the bars and body keep the same
        // arrangement even under a right-to-left locale.
        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
            // The Box only gives the Scaffold a full-size parent and adds nothing else.
            Box(modifier = Modifier
                .fillMaxSize()) {

                // Because background comes after navigationBarsPadding, the theme colour fills
                // only the area above the system navigation bar. The transparent containerColor
                // lets that colour, rather than the Scaffold default, show behind the content.
                Scaffold(
                    modifier = Modifier
                        .fillMaxSize()
                        .navigationBarsPadding()
                        .background(LocalCustomColors.current.primaryDarkBlue),
                    topBar = {
                        DashboardTopBarContent(
                            isDimmed = isDimmed,
                            viewModelChild = viewModelChild,
                            navController = navController,
                            scope = scope,
                            drawerState = drawerState,
                            context = context,
                            appId = appId,
                            appKey = appKey
                        )
                    },
                    bottomBar = {
                        DashboardBottomBarContent(
                            navController = navController,
                            viewModel = viewModel,
                            context = context,
                            selectedTabIndex = selectedTabIndex,
                            isDimmed = isDimmed
                        )()
                    },
                    containerColor = Color.Transparent
                ) { innerPadding ->
                    RenderDashboardComponentsLambda(
                        screenWidth,
                        navController,
                        viewModelChild,
                        activity,
                        profilepic,
                        isLoadingProfile,
                        nickname,
                        accountType,
                        accountNum,
                        balance,
                        childlist,
                        isLoadingChild,
                        promoBanner,
                        isErrorPop,
                        isDimmed
                    )(innerPadding)
                }
            }
        }
    }
}
