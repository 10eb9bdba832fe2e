/*
 * Builds the child cards screen as a themed Scaffold. Each of the three helper calls returns a
 * lambda that is invoked at once; the content lambda also receives the Scaffold's padding. The
 * same isDimmed state goes to the top bar, bottom bar and content, and childlist goes to the
 * bottom bar and content.
 */
package com.solravia.parentmodule.View.pCard

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.material3.DrawerState
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.navigation.NavHostController

import com.solravia.mfbearnings.ui.theme.MbdbfgTheme
import com.solravia.parentmodule.Model.Pcard.CardResponseItem
import com.solravia.parentmodule.View.Dashboard.Child
import com.solravia.parentmodule.View.MainActivity
import com.solravia.parentmodule.ViewModel.Dashbrd.DashboardViewModel
import com.solravia.parentmodule.ViewModel.ParentDashboardVM

import kotlinx.coroutines.CoroutineScope

/**
 * The MutableState parameters are passed on as they are, so the caller, bars and content all share
 * the same state objects.
 */
@Composable
internal fun ChildCardsLayout(
    viewModel: ParentDashboardVM,
    navController: NavHostController,
    scope: CoroutineScope,
    drawerState: DrawerState,
    isDimmed: MutableState<Boolean>,
    viewModelDash: DashboardViewModel,
    context: MainActivity,
    selectedTabIndex: MutableState<Int>,
    childlist: MutableState<List<Child>>,
    noChild: MutableState<Boolean>,
    isLoading: MutableState<Boolean>,
    dashboardCardList: MutableState<List<CardResponseItem>>
) {
    // Forces left-to-right layout inside, so right-to-left locales do not mirror the screen.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
        // Wraps the Scaffold so the bars and content use this theme.
        MbdbfgTheme {
            // The navigation bar padding keeps the bottom bar clear of the system navigation bar.
            // The content receives paddingValues, so it is not drawn under the bars.
            Scaffold(
                modifier = Modifier
                    .fillMaxSize()
                    .navigationBarsPadding(),
                topBar = {
                    ChildCardsAppBarLambda(viewModel, navController, scope, drawerState, isDimmed)()
                },
                bottomBar = {
                    ChildCardsBottomBarLambda(navController, viewModelDash, context, selectedTabIndex, isDimmed, childlist)()
                }
            ) { paddingValues ->
                ChildCardsContent(viewModelDash, noChild, navController, isLoading, childlist, dashboardCardList, isDimmed)(paddingValues)
            }
        }
    }
}
