/*
 * Draws the goals screen's bottom bar from state its caller owns: the selected tab index and the
 * dimmed flag are MutableStates passed in, so writes here recompose whatever else reads them.
 * Every tab press stores the new index and force-hides the loader before its action runs, and each
 * add button also hides the loader before it navigates. The dimmed flag both receives the bar's
 * dimming reports and picks its background drawable.
 */
package com.solravia.parentmodule.View.Dashboard

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.solravia.mdbcommon.CustomBottomBarWithoutCircularCenter
import com.solravia.mdbcommon.LoaderManager
import com.solravia.parentmodule.R
import com.solravia.parentmodule.Utils.LimitandPending.EarningCommonKeys
import com.solravia.parentmodule.ViewModel.Dashbrd.DashboardViewModel

/** The goals screen's bottom bar (ChildGoalsScaffold): the dashboard's tabs with Goals selected, and its add buttons. */
internal class ChildGoalsTabs(
    private val navController: NavHostController,
    private val viewModel: DashboardViewModel,
    private val context: Context,
    private val selectedTabIndex: MutableState<Int>,
    private val isDimmed: MutableState<Boolean>,
    private val childList: MutableState<List<Child>>
) {
    /**
     * The invoke operator lets a caller render this bar by calling the instance itself, as
     * ChildGoalsTabs(...)().
     */
    @Composable
    operator fun invoke() {
        CustomBottomBarWithoutCircularCenter(
            id = "goals_footer",
            tabs = tabslgoals,
            onTabSelected = { index ->
                selectedTabIndex.value = index
                LoaderManager.forceHideLoader()
                when (index) {
                    // Indexes 0 to 2 each push a route, so tapping index 1 sets selectedTabIndex
                    // to 1, hides the loader and navigates to "childCards".
                    0 -> navController.navigate("ParentDashboard")
                    1 -> navController.navigate("childCards")
                    2 -> navController.navigate("parentEarnings")
                    // Index 3 does not navigate; it stays on this screen and only refetches the
                    // children for EarningCommonKeys.guardianUuid. Any other index just updates
                    // the selection and hides the loader.
                    3 -> viewModel.fetchChildList(EarningCommonKeys.guardianUuid)
                }
            },
            onAddTask = { LoaderManager.forceHideLoader(); navController.navigate("ChildListScreen/task/$context") },
            onAddMoney = { LoaderManager.forceHideLoader(); navController.navigate("ChildListScreen/fund/$context") },
            selectedIndex = selectedTabIndex.value,
            backgroundRes = if (isDimmed.value) R.drawable.p_footer2 else R.drawable.p_footer1,
            expandedBackgroundRes = R.drawable.p_footeropen,
            showAddButtons = true,
            backgroundColor = Color.Transparent,
            height = 80.dp,
            isDimmed = { isDimmed.value = it }
        )
    }
}
