/*
 * Hosts the earnings dashboard screen in an activity and wires the composable's callbacks to
 * navigation, shared preferences and values shared with the task module. The composable loads the
 * guardian's children through TransactionViewModel, picks the first one and fetches its tasks and
 * pending requests. The activity tracks the chosen child in childIdvalue and selectedIndex. The
 * add-task callback copies connection and account values into the task module's constants before
 * launching its MainActivity, and it reads childList at selectedIndex.
 */
package com.solravia.mfbearnings.View.parent_earnings

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.material3.Scaffold
import androidx.compose.ui.Modifier
import androidx.lifecycle.ViewModelProvider
import com.solravia.mdbcommon.customComponents.ChildList
import com.solravia.mdbcommon.datamanagement.SharedPreferenceManager
import com.solravia.mfbearnings.Constants
import com.solravia.mfbearnings.Utils.EarningsType
import com.solravia.mfbearnings.Utils.changeChild
import com.solravia.mfbearnings.Utils.onTaskClicked
import com.solravia.mfbearnings.ViewModel.TransactionViewModel
import com.solravia.mfbtask.theme.MbdbfgTheme
import android.app.Activity
import androidx.compose.runtime.LaunchedEffect
import android.util.Log
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.LocalContext
import com.solravia.mdbcommon.apihandler.ApiResult
import com.solravia.mfbearnings.Model.ApiResponse
import com.solravia.mfbearnings.Model.Child
import com.solravia.parentmodule.Model.LimitsandPending.PendingTaskList
import java.util.ArrayList

class EarningsDashboard : ComponentActivity() {
    /**
     * Companion fields are process-wide statics, so their values outlive this activity and are
     * seen by every instance of it.
     */
    companion object{
        /**
         * Passed as the status argument to onTaskClicked whenever the task list is opened.
         */
        var statusSelected = "A"

        var pendingTotalAmount: Float = 0.0f
        var  pendingTotalcount: Int=0
        var  approvedTotalcount: Int=0
        var  declinedTotalcount: Int=0
        var  incompleteTotalcount: Int=0
        var childList = mutableListOf<ChildList>()
    }

    /**
     * Holds the selected child's id. It is filled by the trailing callback when the first child
     * loads and by onChildChange, and it is read by onTaskList and addTask.
     */
    var childIdvalue = ""

    /**
     * Assigned in onCreate before setContent, so the composable and its lambdas never see it
     * uninitialised.
     */
    lateinit var tranviewModel: TransactionViewModel

    @SuppressLint("UnsafeIntentLaunch")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The provider is scoped to this activity, so the same view model instance survives
        // configuration changes.
        tranviewModel = ViewModelProvider(this)[TransactionViewModel::class.java]
        // Index in childList of the currently selected child
        var selectedIndex = 0
        // Called before setContent so content draws behind the system bars; navigationBarsPadding
        // below keeps the Scaffold clear of the navigation bar.
        enableEdgeToEdge()
        setContent {
            MbdbfgTheme {
                Scaffold(modifier = Modifier
                    .fillMaxSize()
                    .navigationBarsPadding()) { innerPadding ->

                    EarningsDashboardCompose(onBackClick = {
                        finish()
                    },
                        onTaskList = { childid ->
                            println("Child selected12345 ${Constants.childId}")

                            onTaskClicked(
                                statusSelected ,
                                childIdvalue,
                                this
                            )
                        },
                        tranviewModel ,
                        onChildChange = { childId ->
                            selectedIndex = changeChild(childId , childList , tranviewModel)
                            childIdvalue = childId
                            println("Child selected123 ${childIdvalue}")

                            SharedPreferenceManager.set("childId" , childIdvalue)

                        },
                        EarningsType.isParent,
                        addTask = {
                            SharedPreferenceManager.set("earnings_click" , "AddTask")
                            SharedPreferenceManager.set("screen_to_task" , "1")
                            com.solravia.mfbtask.Constants.BASE_URL=Constants.BASE_URL
                            com.solravia.mfbtask.Constants.savingAcNo= com.solravia.otpmodule.Constants.parentAccountNum
                            com.solravia.mfbtask.Constants.createrUserId= Constants.parentCIF
                            com.solravia.mfbtask.Constants.signeeUserID= childList[selectedIndex].id
                            println("Child Selected ${childIdvalue}")

                            val intent = Intent(this, com.solravia.mfbtask.MainActivity::class.java)

                            intent.putExtra("taskID" , EarningsandTaskList.taskID)
                            intent.putExtra("status" , EarningCommonKeys.status)
                            intent.putExtra("childID", childIdvalue)
                            startActivity(intent)
                        },{
                            // This trailing lambda is the composable's childIdvalue parameter. It
                            // runs when the first child is auto-selected, so the task callbacks
                            // have an id before the user picks a child.
                            childIdvalue = it
                        })

                }

            }


        }

    }

    /**
     * Only delegates to the superclass and releases nothing of its own.
     */
    override fun onDestroy() {
        super.onDestroy()
    }
}


/**
 * The earnings dashboard: the guardian's children (the first one chosen), the chosen child's
 * earnings, tasks and requests (EarningsDashboardComposeContent), the app bar and the module's tabs.
 */
@Composable
fun EarningsDashboardCompose(
    onBackClick: () -> Unit,
    onTaskList: (taskStatus: String) -> Unit,
    viewModel: TransactionViewModel,
    onChildChange: (String) -> Unit,
    type: EarningsType,
    addTask: () -> Unit,
    childIdvalue: (String) -> Unit
) {
    // The safe cast yields null when the context is not an Activity. That null is then handed to
    // the bottom bar and the content.
    val activity = LocalContext.current as? Activity
    // Stays null until the LiveData first emits.
    val childListResult by viewModel.childList.observeAsState()
    val childList = remember { mutableStateOf<List<ChildList>>(emptyList()) }
    val isLoadingChildList = remember { mutableStateOf(true) }
    // The bottom bar's selected tab starts at index 2.
    val selectedTabIndex = remember { mutableStateOf(2) }
    // Keyed on Unit, so the child list is requested once when this composable enters composition.
    LaunchedEffect(Unit) { viewModel.fetchChildList() }
    // Re-runs on every new result. Each Success selects the first child again, so a refresh resets
    // the selection.
    LaunchedEffect(childListResult) {
        val result = childListResult
        if (result is ApiResult.Success) {
            // Each child becomes a ChildList, and a null profileImage becomes an empty string.
            childList.value = result.data.map { child ->
                ChildList(child.userId, child.userName, child.userUuid, child.userStatus, child.profileImage ?: "")
            }
            // On an empty list no child is chosen, nothing is fetched and childIdvalue is never
            // called.
            childList.value.firstOrNull()?.let { first ->
                Constants.childId = first.id
                Constants.setChildUID(first.childUUID)
                childIdvalue(first.id)
                viewModel.fetchTasks(first.id)
                viewModel.fetchPATask("S", first.id, "1", "5")
            }
        }
        // Any non-null result other than Loading clears the flag, errors included. The spinner
        // therefore ends on failure too, while null or Loading keeps it showing.
        if (result != null && result != ApiResult.Loading) isLoadingChildList.value = false
    }
    Scaffold(
        topBar = { EarningsDashboardAppBar() },
        bottomBar = { EarningsDashboardComposeLambda(activity, selectedTabIndex)() }
    ) { padding ->
        EarningsDashboardComposeContent(
            remember { mutableStateOf(mutableListOf()) }, viewModel, remember { mutableStateOf(listOf()) },
            remember { mutableStateOf(listOf()) }, remember { mutableStateOf(listOf()) }, rememberScrollState(),
            isLoadingChildList, childList, viewModel.paResponse.observeAsState(), remember { mutableStateOf(false) },
            remember { mutableStateOf(false) }, remember { mutableStateOf("0") }, remember { mutableStateOf("0.00") },
            remember { mutableStateOf(false) }, remember { mutableStateOf(true) }, viewModel.tasksResponse.observeAsState(),
            remember { mutableStateOf(false) }, remember { mutableStateOf(false) }, remember { mutableStateOf("0.00") },
            remember { mutableStateOf(false) }, remember { mutableStateOf(Constants.currency) },
            remember { mutableStateOf("0") }, type, onChildChange, addTask, onTaskList, remember { mutableStateOf(0) },
            activity
        )(padding)
    }
}
