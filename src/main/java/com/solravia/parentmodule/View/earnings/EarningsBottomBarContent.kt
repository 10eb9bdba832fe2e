/*
 * Builds the Earnings bottom bar and connects its tab, task, fund and dim callbacks to navigation
 * and to two shared states. Choosing a tab writes selectedTabIndex and then navigates. The bar
 * reports dimming through isDimmedChanged, which writes isDimmed. That flag picks the footer image
 * here and makes the app bar ignore clicks when the same state is passed to both bars.
 */
package com.solravia.parentmodule.View.earnings

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.solravia.mdbcommon.CustomBottomBarWithoutCircularCenter
import com.solravia.parentmodule.R

@Composable
fun EarningsBottomBarComposable(
    navController: NavController,
    context: Context,
    selectedTabIndex: MutableState<Int>,
    isDimmed: MutableState<Boolean>
) {
    val tabs = tabsl
    val selectedIndex = selectedTabIndex.value
    // The footer image follows the dim state: p_footer2 is shown while dimmed and p_footer1
    // otherwise.
    val footerDrawableId = if (isDimmed.value) R.drawable.p_footer2 else R.drawable.p_footer1
    val fabIconId = R.drawable.p_footeropen

    // Memoize tab selection handler
    val onTabSelected = remember(navController) {
        { index: Int ->
            selectedTabIndex.value = index
            // Only indices 0 to 3 navigate. Any other index still updates selectedTabIndex but
            // leaves the current screen.
            when (index) {
                0 -> navController.navigate("ParentDashboard")
                1 -> navController.navigate("childCards")
                2 -> navController.navigate("parentEarnings")
                3 -> navController.navigate("viewChildGoals")
            }
        }
    }

    // Memoize additional actions
    val onTasks = remember(navController, context) {
        {
            // The task and fund actions go to the same ChildListScreen route and differ only in
            // the task or fund segment.
            navController.navigate("ChildListScreen/task/$context")
        }
    }

    val onFunds = remember(navController, context) {
        {
            navController.navigate("ChildListScreen/fund/$context")
        }
    }

    // The dim handler has no keys, so it is created once and writes to the isDimmed state object
    // captured in the first composition.
    val onDimChanged = remember {
        { isDim: Boolean -> isDimmed.value = isDim }
    }

    // canDim is true, so the bar can dim and report it back through isDimmedChanged.
    CustomBottomBarWithoutCircularCenter(
        "apbar_dash_earnings",
        tabs = tabs,
        onTabSelected = onTabSelected,
        onTasks = onTasks,
        onFunds = onFunds,
        selectedTabIndex = selectedIndex,
        footerDrawableId = footerDrawableId,
        fabIconId = fabIconId,
        canDim = true,
        showPopupInside = false,
        editButttonOffset = 0.dp,
        popupBackgroundColor = Color.White,
        fabSize = 80.dp,
        isDimmedChanged = onDimChanged
    )
}
