/*
 * Shows a Compose list of earnings or tasks for one child; a "status" extra of "R" sets the
 * "Earnings" title, any other value gives "Tasks". onCreate copies the extras into companion
 * fields, asks TransactionViewModel for earnings and the report code, then passes the list
 * composable callbacks for navigation, restart and loading more. Because companion fields are
 * static, taskID, ChildID, statusTaskList and showCounter keep their values across instances of
 * this activity.
 */
package com.solravia.parentmodule.View.LimitandPending

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.annotation.RequiresApi
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Scaffold
import androidx.compose.ui.Modifier
import androidx.lifecycle.ViewModelProvider
import com.solravia.mdbcommon.customComponents.CarddataListTaskPending
import com.solravia.mfbearnings.ui.theme.MbdbfgTheme
import com.solravia.parentmodule.Constants
import com.solravia.parentmodule.Utils.LimitandPending.filterRecords
import com.solravia.parentmodule.ViewModel.PendingActionViewModel.TransactionViewModel

class EarningsandTaskList : ComponentActivity() {

    lateinit var viewModel: TransactionViewModel

    companion object {
        var taskListFinal: List<CarddataListTaskPending> ?= null
        var taskID = ""
        var ChildID = Constants.childId
        var statusTaskList = ""
        var statuF = ""

        /**
         * Page size, starting at 5; more loads add 5 and opening the dashboard sets it back to 5.
         */
        var showCounter = 5
    }
    @RequiresApi(Build.VERSION_CODES.O)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

         viewModel = ViewModelProvider(this).get(TransactionViewModel::class.java)



        var status = ""
        var childID = ""

        // With no extras, status and childID stay empty and the companion fields keep their old
        // values.
        intent.extras?.let { bundle ->
            status = bundle.getString("status")!!
            childID = bundle.getString("childID")!!
            ChildID = childID
            statusTaskList = status
        }

        viewModel.fetchEarnings(status,childID)


        viewModel.fetchReportCode()
         showCounter = filterRecords(showCounter,EarningsDashboard.incompleteTotalcount)
        Log.e("counter",showCounter.toString())
        enableEdgeToEdge()
        setContent {
            MbdbfgTheme {
                Scaffold(modifier = Modifier.fillMaxSize()) { innerPadding ->
                    RenderComponentsList(::openEarningsDashboard,
                        if (status=="R") "Earnings" else "Tasks",
                        statusTaskList,
                        viewModel,
                        ::openTaskDetails,
                        ::restartActivity,
                        ::fetchMoreEarnings)
                }
            }
        }

    }

    private fun restartActivity() {
        try{
            // Relaunches with the same intent so its extras are read again, then finishes this
            // instance.
            startActivity(intent)
            finish()

        }catch (e : ClassNotFoundException){
            e.printStackTrace()
        }

    }

    private fun fetchMoreEarnings() {
        Log.e("here",showCounter.toString())
        // For example, 5 becomes 10 before the refetch, which uses the companion fields set in
        // onCreate.
        showCounter+=5
        viewModel.fetchEarnings(statusTaskList,ChildID)
    }

    private fun openEarningsDashboard(){
        showCounter = 5

        startActivity(Intent(this,EarningsDashboard::class.java))
    }

    private fun openTaskDetails(){
        Log.e("Earnings","Earnings")
        val intent = Intent(this,Taskdetails::class.java)
        // taskID must already be set in the companion before this callback runs.
        intent.putExtra("taskID", taskID)
        intent.putExtra("status", statusTaskList)

        startActivity(intent)

    }


}
