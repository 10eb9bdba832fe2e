/*
 * Draws the dashboard's bottom bar and turns its callbacks into navigation. Tab taps go through
 * onBottomTabSelected, and the add-task and add-money buttons open the child list screen in task
 * or fund mode. The selected index and dim flag are MutableState values shared with the caller, so
 * writes from the bar's callbacks recompose the bar and any other reader. Each navigation path
 * first force-hides the global loader, so a spinner left from the previous screen does not stay
 * over the destination.
 */
package com.solravia.parentmodule.View.Dashboard

import android.util.Log
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.solravia.mdbcommon.LoaderManager
import com.solravia.mdbcommon.CustomBottomBarWithoutCircularCenter
import com.solravia.mdbcommon.datamanagement.SharedPreferenceManager
import com.solravia.mfbearnings.Constants
import com.solravia.parentmodule.R
import com.solravia.parentmodule.Utils.LimitandPending.EarningCommonKeys
import com.solravia.parentmodule.View.Common.OTPSessionValues
import com.solravia.parentmodule.View.MainActivity
import com.solravia.parentmodule.ViewModel.Dashbrd.DashboardViewModel

internal class DashboardBottomBarContent(
    private val navController: NavHostController,
    private val viewModel: DashboardViewModel,
    private val context: MainActivity,
    private val selectedTabIndex: MutableState<Int>,
    private val isDimmed: MutableState<Boolean>
) {
    @Composable
    operator fun invoke() {
        CustomBottomBarWithoutCircularCenter(
            id = "dashboard_footer$tabsl",
            tabs = tabsl,
            onTabSelected = { onBottomTabSelected(navController, viewModel, selectedTabIndex, it) },
            onAddTask = { navigateToTaskChildList(navController, context) },
            onAddMoney = { navigateToFundChildList(navController, context) },
            selectedIndex = selectedTabIndex.value,
            backgroundRes = if (isDimmed.value) R.drawable.p_footer2 else R.drawable.p_footer1,
            expandedBackgroundRes = R.drawable.p_footeropen,
            showAddButtons = true,
            backgroundColor = Color.Transparent,
            height = 80.dp,
            isDimmed = { setIsDimmed(isDimmed, it) }
        )
    }


    /**
     * These helpers take every dependency as a parameter instead of reading instance fields, so
     * the lambdas in invoke pass them in explicitly.
     */
    companion object {
        private fun setIsDimmed(isDimmed: MutableState<Boolean>, dimmed: Boolean) {
            isDimmed.value = dimmed
        }

        /**
         * Backs the add-money button and matches the task variant except for the fund route
         * segment.
         */
        private fun navigateToFundChildList(navController: NavHostController, context: MainActivity) {
            LoaderManager.forceHideLoader()
            navController.navigate("ChildListScreen/fund/$context")
        }

        private fun navigateToTaskChildList(navController: NavHostController, context: MainActivity) {
            LoaderManager.forceHideLoader()
            navController.navigate("ChildListScreen/task/$context")
        }

    }

    private fun onBottomTabSelected(
        navController: NavHostController,
        viewModel: DashboardViewModel,
        selectedTabIndex: MutableState<Int>,
        index: Int
    ) {
        // The index is stored before the when runs, so an index outside 0 to 3 still moves the
        // highlight but navigates nowhere.
        selectedTabIndex.value = index
        when (index) {
            0 -> {
                LoaderManager.forceHideLoader()
                navController.navigate("ParentDashboard")
            }

            1 -> {
                LoaderManager.forceHideLoader()
                navController.navigate("childCards")
            }

            2 -> {
                Log.e("bottombar", "earnings-bottombar")
                SharedPreferenceManager.set("earnings_click", "Earnings")
                LoaderManager.forceHideLoader()
                navController.navigate("parentEarnings")
                // Hand the parent session over to the earnings module
                Constants.BASE_URL = com.solravia.parentmodule.Constants.BASE_URL
                Constants.parentId = com.solravia.parentmodule.Constants.parentId
                Constants.parentCIF = com.solravia.parentmodule.Constants.parentCIF
                Constants.parentUUid = com.solravia.parentmodule.Constants.parentUuid
                // The earnings module's token comes from the OTP session's first auth token rather
                // than from the parent Constants. These copies run after navigate() in the same
                // callback.
                Constants.auth_token = OTPSessionValues.firstAuthToken
            }

            3 -> {
                // Only this tab starts a fetch. It requests the child list for the guardian UUID
                // held in EarningCommonKeys, then opens the goals screen.
                viewModel.fetchChildList(EarningCommonKeys.guardianUuid)
                LoaderManager.forceHideLoader()
                navController.navigate("viewChildGoals")
            }
        }
    }

}
