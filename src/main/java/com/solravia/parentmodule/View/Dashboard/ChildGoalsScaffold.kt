/*
 * Assembles the child goals screen as a Material3 Scaffold, with ChildGoalsTopBar as the top bar,
 * ChildGoalsTabs as the bottom bar and ChildGoalsBody as the content. Each part is constructed
 * fresh and invoked at once on every composition. The scaffold keeps no state; it forwards the
 * caller's MutableState holders, so the single isDimmed state is shared by the top bar, the tabs
 * and the body. The Scaffold measures both bars and hands the resulting insets to the body as
 * paddingValues.
 */
package com.solravia.parentmodule.View.Dashboard

import android.content.Context
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.material3.DrawerState
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import com.solravia.parentmodule.ViewModel.Dashbrd.DashboardViewModel
import com.solravia.parentmodule.ViewModel.ParentDashboardVM
import kotlinx.coroutines.CoroutineScope

/**
 * ParentDashboardVM goes only to the top bar, while DashboardViewModel feeds both the tabs and the
 * body.
 */
internal class ChildGoalsScaffold(
    private val viewModel: ParentDashboardVM,
    private val navController: NavHostController,
    private val scope: CoroutineScope,
    private val drawerState: DrawerState,
    private val isDimmed: MutableState<Boolean>,
    private val viewModelDash: DashboardViewModel,
    private val context: Context,
    private val selectedTabIndex: MutableState<Int>,
    private val childlist: MutableState<List<Child>>,
    private val availBalance: MutableState<String>,
    private val childDetailsList: MutableState<List<ChildDetailsGoals>>,
    private val goalsSummaryMap: MutableState<Map<String, Pair<String, String>>>,
    private val selectedChildId: MutableState<String>
) {
    @Composable
    operator fun invoke() {
        // navigationBarsPadding is applied to the whole scaffold, so the bottom tab bar sits above
        // the system navigation bar instead of under it.
        Scaffold(
            modifier = Modifier
                .fillMaxSize()
                .navigationBarsPadding(),
            topBar = {
                ChildGoalsTopBar(
                    viewModel = viewModel,
                    navController = navController,
                    scope = scope,
                    drawerState = drawerState,
                    isDimmed = isDimmed
                )()
            },
            bottomBar = {
                ChildGoalsTabs(
                    navController = navController, viewModel = viewModelDash,
                    context = context,
                    selectedTabIndex = selectedTabIndex,
                    isDimmed = isDimmed,
                    childList = childlist
                )()
            },
            content = { paddingValues ->
                ChildGoalsBody(
                    scope = scope,
                    drawerState = drawerState,
                    viewModelDash = viewModelDash,
                    context = context,
                    availBalance = availBalance,
                    childDetailsList = childDetailsList,
                    navController = navController,
                    selectedChildId = selectedChildId,
                    goalsSummaryMap = goalsSummaryMap,
                    isDimmed = isDimmed
                )(paddingValues)
            }
        )
    }
}
