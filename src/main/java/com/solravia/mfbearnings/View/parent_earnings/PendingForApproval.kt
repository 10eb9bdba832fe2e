/*
 * Shows a child's requests awaiting approval and opens the details screen for the one tapped. The
 * activity reads status and child id from its extras and requests the task list. It caches each
 * successful result as taskList.json before asking for report codes, and when the refresh extra is
 * set it clears and refetches the approval list. PendingApproval observes that list, fetches it
 * again whenever child or status changes, and draws one PendingItem per record. The companion
 * fields carry state between the two: a tap stores the record key in taskID, and the activity's
 * callback copies it into the Taskdetails intent.
 */
package com.solravia.mfbearnings.View.parent_earnings

import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.annotation.RequiresApi
import androidx.compose.runtime.remember
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.solravia.mdbcommon.customComponents.AppBar
import com.solravia.mdbcommon.customComponents.CarddataListTaskPending
import com.solravia.mdbcommon.customComponents.ImageWithText
import com.solravia.mdbcommon.customComponents.PendingItem
import com.solravia.mdbcommon.customComponents.PendingType
import com.solravia.mdbcommon.customComponents.TitleType
import com.solravia.mfbearnings.Constants
import com.solravia.mfbearnings.R
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import com.solravia.mdbcommon.apihandler.ApiResult
import com.solravia.mdbcommon.customComponents.CarddataListTask
import com.solravia.mfbearnings.ViewModel.TransactionViewModel
import com.solravia.mfbtask.theme.MbdbfgTheme
import java.io.File
import java.time.ZonedDateTime

class PendingForApproval : ComponentActivity(){
    lateinit var viewModel: TransactionViewModel
    companion object {
        var pendingListFinal:Map<ZonedDateTime,List<CarddataListTask>>?=null
        /**
         * Lives in the companion, so it outlives any one activity instance; onCreate resets it to
         * 5 each time.
         */
        var showCounterPending:Int = 5
        /**
         * Overwritten in onCreate from the status extra and passed to PendingApproval as its
         * status.
         */
        var statusfrom:String = "PA"
        /**
         * Written by the item tap just before onTaskClick runs, then read when the Taskdetails
         * intent is built, so the write must come first.
         */
        var taskID=""

    }
    /**
     * On each Success it serialises the data with Gson and overwrites taskList.json in filesDir,
     * the file loadTaskListOrEarnings checks. Error, Loading and null are ignored.
     */
    private fun observeTaskResponseImages(child:String){
        viewModel.apiResponse.observe(this){response->
            when(response)
            {
                is ApiResult.Success->{
                    val taskList : String = Gson().toJson(response.data)
                    try{
                        val file=File(applicationContext.filesDir, "taskList.json")
                        file.writeText(taskList)
                        // Runs only after the write succeeds; if writing throws, the exception is
                        // printed and report codes are not fetched.
                        viewModel.fetchReportCode()
                    }
                    catch(e:Exception){
                        e.printStackTrace()
                    }
                }
                is ApiResult.Error->{
                }
                is ApiResult.Loading->{
                }
                null->{
                }

            }

        }
    }




    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }


    /**
     * Marks onCreate as needing API level 26 (O) or higher.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel= ViewModelProvider(this).get(TransactionViewModel::class.java)
        val bundle = intent.extras
        var child = ""
        var status = ""
        bundle?.let {
            // With no extras both values stay empty strings, but an existing bundle missing status
            // or childID throws NullPointerException here.
            status = it.getString("status")!!
            child = it.getString("childID")!!
        }
        statusfrom = status
        showCounterPending = 5
        // Requests the task list whose Success result the observer registered next writes to file.
        viewModel.getTask()
        observeTaskResponseImages(child)

        if (bundle?.getBoolean("refresh") == true) {
            // Nulling the state first hides the old records and the empty-state message, which
            // needs a Success, until the new result arrives.
            viewModel._paResponse.postValue(null)
            // Uses the literals "1" and "5", while PendingApproval's own effect calls fetchPATask
            // with "1" and "50", so a refresh triggers two requests.
            viewModel.fetchPATask(
                "PA",
                child,
                "1",
                "5"
            )
        }
        enableEdgeToEdge()
        setContent {
            MbdbfgTheme {
                // Remembered against the activity, so recomposition keeps the same back handler,
                // which finishes the activity.
                val onclickpendingForExpireListItem = remember(this) { { finish() } }
                PendingApproval(
                    onclickpendingForExpireListItem, viewModel, { it ->
                        val intent = Intent(this, Taskdetails::class.java)
                        intent.putExtra("taskID", taskID)
                        intent.putExtra("status", it)
                        intent.putExtra("childID", child)
                        // If Taskdetails is already in the task, the activities above it are
                        // cleared and it is brought to the front instead of stacking a new copy.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        startActivity(intent)
                    }, child, statusfrom
                )
            }
        }
    }
}

/**
 * The child's requests waiting for the guardian ([status], "PA"): each a task the child reports
 * done, with its reward; a tap opens its details (the request's workflow id in
 * [PendingForApproval.taskID]).
 */
@Composable
fun PendingApproval(
    onBackClick: () -> Unit,
    viewModel: TransactionViewModel,
    onTaskClick: (String) -> Unit,
    child: String,
    status: String
) {
    // Holds null before the first result and after a refresh clears it.
    val pending by viewModel.paResponse.observeAsState()
    // Runs on first composition and again whenever child or status changes, fetching with "1" and
    // "50".
    LaunchedEffect(child, status) { viewModel.fetchPATask(status, child, "1", "50") }
    Scaffold(topBar = {
        AppBar(titleType = TitleType.Text("Pending Approvals"), leftImage = painterResource(R.drawable.common_back),
            onLeftClick = onBackClick)
    }) { padding ->
        val records = (pending as? ApiResult.Success)?.data?.records.orEmpty()
        // The scroll state makes the whole record list scroll in one column instead of being
        // clipped.
        Column(Modifier.padding(padding).fillMaxSize().verticalScroll(rememberScrollState())) {
            // Only a successful response with no records shows the empty message; null, Loading
            // and Error leave the column blank.
            if (pending is ApiResult.Success && records.isEmpty()) {
                ImageWithText(R.drawable.p_noearnings.toString(), "No pending requests", 100.dp, FontWeight.Bold, 14.sp)
            }
            // A null statusChangeDate falls back to the current time, while a string that is not
            // an ISO zoned date-time makes ZonedDateTime.parse throw.
            records.forEach { record ->
                val requested = ZonedDateTime.parse(record.statusChangeDate ?: ZonedDateTime.now().toString())
                // The amount is the currency prefix plus decimalFlexField1 to two decimals: "12.5"
                // becomes "12.50", and a non-numeric value becomes "0.00". The title falls back
                // from flexField5 to recordName.
                PendingItem(
                    CarddataListTaskPending(
                        icon = record.flexField7.orEmpty(), taskID = record.uniqueKey,
                        taskname = record.flexField5 ?: record.recordName.orEmpty(), taskdesc = record.flexField6.orEmpty(),
                        uniqueACNo = "", amount = Constants.currency + " " + String.format("%.2f", record.decimalFlexField1.toDoubleOrNull() ?: 0.0),
                        date = formatDate(requested.toOffsetDateTime().toString()), recordName = record.recordName.orEmpty(),
                        actionicon = R.drawable.common_selectarrow, dateTime = requested, onClick = {}
                    ),
                    { taskId, _, _, _ ->
                        PendingForApproval.taskID = taskId
                        // Status here is the one PendingApproval received, which the activity
                        // passes on as the status extra.
                        onTaskClick(status)
                    },
                    PendingType.IS_PENDING
                )
            }
        }
    }
}
