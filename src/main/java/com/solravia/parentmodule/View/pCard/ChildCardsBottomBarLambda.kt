/*
 * Draws the bottom navigation bar with four tabs and two add buttons, and sends each tap to a
 * navigation route. The selected tab index and the dimmed flag are MutableState objects owned by
 * the caller, so the bar both reads and writes them. Before the earnings tab navigates, it copies
 * the parent's session values into the earnings module's Constants object.
 */
package com.solravia.parentmodule.View.pCard

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.Color
import androidx.navigation.NavHostController
import com.solravia.mdbcommon.CustomBottomBarWithoutCircularCenter
import com.solravia.mdbcommon.datamanagement.SharedPreferenceManager
import com.solravia.mfbearnings.Constants
import com.solravia.parentmodule.R
import com.solravia.parentmodule.Utils.LimitandPending.EarningCommonKeys
import com.solravia.parentmodule.View.Common.OTPSessionValues
import com.solravia.parentmodule.View.Dashboard.Child
import com.solravia.parentmodule.View.MainActivity
import com.solravia.parentmodule.ViewModel.Dashbrd.DashboardViewModel

internal class ChildCardsBottomBarLambda(
    private val navController: NavHostController,
    private val viewModelDash: DashboardViewModel,
    private val context: MainActivity,
    private val selectedTabIndex: MutableState<Int>,
    private val isDimmed: MutableState<Boolean>,
    private val childlist: MutableState<List<Child>>
) {

    @Composable
    operator fun invoke() {
        val tabs = tabslCardSel
        // The two add-button callbacks navigate to ChildListScreen with a "task" or "fund" segment
        // and then the activity's string form. The isDimmed callback writes back into the shared
        // flag, which picks p_footer2 instead of p_footer1.
        CustomBottomBarWithoutCircularCenter(
            "apbar_dash", tabs, { index ->
                selectedTabIndex.value = index
                // The index is stored before this branch runs, so an index outside 0 to 3 still
                // changes the highlighted tab but navigates nowhere.
                when (index) {
                    0 -> navController.navigate("ParentDashboard") // Home
                    1 -> navController.navigate("childCards") // Cards


                    2 -> {
                        SharedPreferenceManager.set("earnings_click", "Earnings")
                        // If the list is empty, childUID and childId keep their earlier values.
                        // Otherwise the child at index 0 is chosen.
                        if (childlist.value.size > 0) {
                            //Select first child in list
                            Constants.childUID = childlist.value[0].userUID
                            Constants.childId = childlist.value[0].userID
                        }

                        // Each earnings tap copies the base URL, parent ids and auth token across
                        // before navigating, so the earnings screen opens with the current parent
                        // session values.
                        Constants.BASE_URL = com.solravia.parentmodule.Constants.BASE_URL
                        Constants.parentId = com.solravia.parentmodule.Constants.parentId
                        Constants.parentCIF = com.solravia.parentmodule.Constants.parentCIF
                        Constants.parentUUid = com.solravia.parentmodule.Constants.parentUuid
                        Constants.auth_token = OTPSessionValues.firstAuthToken

                        navController.navigate("parentEarnings")
                    } // Earnings

                    3 -> {
                        // This fetch uses EarningCommonKeys.guardianUuid, not the parentUuid
                        // copied in the earnings branch.
                        viewModelDash.fetchChildList(EarningCommonKeys.guardianUuid)
                        navController.navigate("viewChildGoals")
                    } // Goals
                }
            },
            { navController.navigate("ChildListScreen" + "/" + "task" + "/" + context) },
            { navController.navigate("ChildListScreen" + "/" + "fund" + "/" + context) },
            selectedTabIndex.value,
            if (isDimmed.value) R.drawable.p_footer2 else R.drawable.p_footer1,
            R.drawable.p_footeropen, showAddButtons = true, hideDivider = false, horizontalPadding = 0.dp, backgroundColor = Color.White,
            height = 80.dp, isDimmed = { isDimmed.value = it }
        )
    }
}
