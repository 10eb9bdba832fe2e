/*
 * Activity that builds a TransactionViewModel, starts its child-list and task fetches, then shows
 * EarningsDashboardCompose inside the app theme. Its companion fields hold the dashboard's shared
 * selection and counters, which the task-click and child-change callbacks read. Back clicks go to
 * the back dispatcher, task clicks go to onTaskClicked with the current status, child and
 * incomplete count, and child changes go to changeChild, whose returned index is saved under
 * "ChildIndex".
 */
package com.solravia.parentmodule.View.LimitandPending

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Scaffold
import androidx.compose.ui.Modifier
import androidx.lifecycle.ViewModelProvider
import com.solravia.mdbcommon.customComponents.ChildList
import com.solravia.mdbcommon.datamanagement.SharedPreferenceManager
import com.solravia.mfbearnings.ui.theme.MbdbfgTheme
import com.solravia.parentmodule.Constants
import com.solravia.parentmodule.Utils.LimitandPending.EarningsType
import com.solravia.parentmodule.Utils.LimitandPending.changeChild
import com.solravia.parentmodule.Utils.LimitandPending.onTaskClicked
import com.solravia.parentmodule.ViewModel.PendingActionViewModel.TransactionViewModel

class EarningsDashboard : ComponentActivity() {
    /**
     * Assigned at the start of onCreate, before the fetches and the compose tree use it; reading
     * it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var tranviewModel : TransactionViewModel

    /**
     * Companion fields are static, so their values outlive any single activity instance and are
     * shared by all instances and by other code that reads them.
     */
    companion object {
        var pendingTotalcount = 0
        var approvedTotalcount = 0
        var declinedTotalcount = 0
        var pendingTotalAmount = 0.0f
        var statusSelected= "A"
        /**
         * Copied from Constants.childId once, when the companion is first initialized, not on each
         * onCreate.
         */
        var childSelected= Constants.childId
        var childList: List<ChildList> = mutableListOf<ChildList>()
        var incompleteTotalcount = 0
    }
    @SuppressLint("UnsafeIntentLaunch")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The provider scopes the ViewModel to this activity, but the three fetch calls below
        // still run on every onCreate, including recreations.
        tranviewModel = ViewModelProvider(this).get(TransactionViewModel::class.java)
        tranviewModel.fetchChildList()
        // The !! throws a NullPointerException if no "childID" value is stored.
        tranviewModel.fetchTasks(SharedPreferenceManager.get("childID")!!)
        tranviewModel.fetchPATask("PA", Constants.childId, "1" ,"5")
        enableEdgeToEdge()
        // The callback lambdas read statusSelected, childSelected, childList and
        // incompleteTotalcount when they are invoked, so they see any later changes to those
        // fields.
        setContent {
            MbdbfgTheme {
                    Scaffold(modifier = Modifier.fillMaxSize()) { innerPadding ->

                        EarningsDashboardCompose(
                            onBackClick ={
                                onBackPressedDispatcher.onBackPressed()
                            },
                            onTaskClicked = {
                                onTaskClicked(
                                    statusSelected,
                                    childSelected,
                                    this@EarningsDashboard, incompleteTotalcount  )
                            },
                            viewModel = tranviewModel,
                            onChangeChild = {
                                val childIndex = changeChild(childSelected, childList, tranviewModel)
                                Log.e("childIndex", childIndex.toString())
                                SharedPreferenceManager.set("ChildIndex", childIndex.toString())
                            },
                            getPENDINGTASKCOUNT = EarningsType.isParent,
                            getPENDINGTASKAMT = {
                            },
                        )
                    }
            }
        }
    }
}
