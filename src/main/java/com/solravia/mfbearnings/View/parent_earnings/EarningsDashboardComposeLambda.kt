/*
 * Draws the earnings screen's bottom tab bar and turns a tab tap into a result for the activity
 * that opened this screen. invoke() passes the shared selectedTabIndex state to
 * CustomBottomBarWithoutCircularCenter and sends each tap to the companion's onTabSelected. For
 * tabs 0, 1 and 3, onTabSelected returns RESULT_OK with a navigateTo extra and finishes the
 * activity; any other index only updates the state, so the screen stays open.
 */
package com.solravia.mfbearnings.View.parent_earnings

import android.app.Activity
import android.content.Intent
import android.util.Log
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.solravia.mdbcommon.CustomBottomBarWithoutCircularCenter
import com.solravia.mfbearnings.R
import com.solravia.mfbearnings.Utils.getTabs

class EarningsDashboardComposeLambda(
    private val activity: Activity?,
    private val selectedTabIndex: MutableState<Int>
) {

    companion object {
        /**
         * Writes the index into the shared state before anything else, so the bar shows the tap
         * even while the activity closes. Example: index 1 sets the value to 1, returns
         * navigateTo=childCards and finishes; index 2 only sets the value to 2. With a null
         * activity the state still changes, but no result is set and nothing finishes.
         */
        fun onTabSelected(activity: Activity?, selectedTabIndex: MutableState<Int>, index: Int) {
            // Handle tab selection logic
            selectedTabIndex.value = index
            if (index == 0) {
                // Navigate to Home if "Home" tab is selected
                Log.e("SharedPref - ", "Home")
                val returnIntent = Intent().apply {
                    putExtra("navigateTo", "ParentDashboard")
                }
                if (activity != null) {
                    // setResult has to run before finish so the caller receives this intent and
                    // its navigateTo extra as the result.
                    activity.setResult(Activity.RESULT_OK, returnIntent)
                    activity.finish()
                }
            }
            if (index == 1) {
                // Navigate to Cards if "Cards" tab is selected
                Log.e("SharedPref - ", "Cards")
                val returnIntent = Intent().apply {
                    putExtra("navigateTo", "childCards")
                }
                if (activity != null) {
                    activity.setResult(Activity.RESULT_OK, returnIntent)
                    activity.finish()
                }
            }
            if (index == 3) {
                // Navigate to Goals if "Goals" tab is selected
                Log.e("SharedPref - ", "Goals")
                val returnIntent = Intent().apply {
                    putExtra("navigateTo", "viewChildGoals")
                }
                if (activity != null) {
                    activity.setResult(Activity.RESULT_OK, returnIntent)
                    activity.finish()
                }
            }
        }

        private fun onSwitchChanged(isChecked: Boolean) {
            // Switch changes are ignored on this screen
        }
    }

    /**
     * Reads selectedTabIndex.value during composition, so any write to that state, including the
     * one in onTabSelected, recomposes the bar with the new selected tab.
     */
    @Composable
    operator fun invoke() {
        CustomBottomBarWithoutCircularCenter(
            id = "apbar_dash_earnings",
            tabs = getTabs(),
            onTabSelected = { index -> onTabSelected(activity, selectedTabIndex, index) },
            isDimmed = { isChecked -> onSwitchChanged(isChecked) },
            selectedIndex = selectedTabIndex.value,
            backgroundRes = R.drawable.p_footer1,
            backgroundColor = Color.White,
            height = 80.dp
        )
    }
}
