/*
 * Draws the dashboard footer through CustomBottomBarWithoutCircularCenter and turns tab taps into
 * navigation. Each tap first stores its index in selectedTabIndex, which is passed back as
 * selectedIndex, so the highlighted tab follows the last tap. The earnings tab copies the child
 * and parent session values into the earnings module's Constants before it navigates. The add-task
 * and add-money actions open the child list route with a mode segment. The bar reports its dim
 * state through isDimmed, which also picks the footer background drawable.
 */
package com.solravia.parentmodule.View.Dashboard

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.solravia.mdbcommon.CustomBottomBarWithoutCircularCenter
import com.solravia.mdbcommon.datamanagement.SharedPreferenceManager
import com.solravia.mfbearnings.Constants
import com.solravia.parentmodule.R
import com.solravia.parentmodule.Utils.LimitandPending.EarningCommonKeys
import com.solravia.parentmodule.View.Common.OTPSessionValues
import com.solravia.parentmodule.ViewModel.Dashbrd.DashboardViewModel

@Composable
fun DashboardBottomBar(
    navController: NavHostController,
    viewModelDash: DashboardViewModel, context:Context,
    selectedTabIndex: MutableState<Int>,
    isDimmed: MutableState<Boolean>,
    childList: MutableState<List<Child>>,
) {

    CustomBottomBarWithoutCircularCenter(
        id = "dashboard_footer" + tabslgoals,
        tabs = tabslgoals,
        onTabSelected = { index ->
            selectedTabIndex.value = index
            when (index) {
                0 -> navController.navigate("ParentDashboard")
                1 -> navController.navigate("childCards")
                // The flag and the earnings Constants are all written before navigate, so they are
                // already set when the earnings route opens.
                2 -> {
                    /* set earnings click flag */
                    SharedPreferenceManager.set(
                        "earnings_click", "Earnings"
                    )
                    /*  get the childUUID and childID */
                    if (childList.value.size > 0) {
                        Constants.childUID = childList.value[0].userUID
                        Constants.childId = childList.value[0].userID
                    }
                    /* set the baseURL and other attributes*/
                    Constants.BASE_URL = com.solravia.parentmodule.Constants.BASE_URL
                    // The parent session goes to the earnings module, as the other bottom bar hands it over.
                    Constants.parentId = com.solravia.parentmodule.Constants.parentId
                    Constants.parentCIF = com.solravia.parentmodule.Constants.parentCIF
                    Constants.parentUUid = com.solravia.parentmodule.Constants.parentUuid
                    // The earnings token is taken from OTPSessionValues.firstAuthToken, not from
                    // this module's Constants like the other parent fields.
                    Constants.auth_token = OTPSessionValues.firstAuthToken
                    /*  move to earnings page */
                    navController.navigate("parentEarnings")
                }

                3 -> {
                    // The child list is requested for EarningCommonKeys.guardianUuid before the
                    // goals route opens.
                    viewModelDash.fetchChildList(EarningCommonKeys.guardianUuid)
                    navController.navigate("viewChildGoals")
                }

            }
        },
        onAddTask = { openTaskChildList(navController, context) },
        onAddMoney = { openFundChildList(navController, context) },
        selectedIndex = selectedTabIndex.value,
        backgroundRes = if (isDimmed.value==true) R.drawable.p_footer2 else R.drawable.p_footer1,
        expandedBackgroundRes = R.drawable.p_footeropen,
        horizontalPadding = 0.dp,
        backgroundColor = Color.White,
        height = 80.dp,
        isDimmed = { setDimmed(isDimmed, it) }
    )
}

private fun openTaskChildList(navController: NavHostController, context: Context) {
    // String interpolation puts the Context's toString() text into the route, so the route carries
    // that text rather than the object itself.
    navController.navigate("ChildListScreen/task/$context")
}

private fun openFundChildList(navController: NavHostController, context: Context) {
    navController.navigate("ChildListScreen/fund/$context")
}

/**
 * The bar calls this with its own dim flag, and the new value also switches backgroundRes between
 * the two footer drawables.
 */
private fun setDimmed(isDimmed: MutableState<Boolean>, value: Boolean) {
    isDimmed.value = value
}
