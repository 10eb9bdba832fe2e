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
import android.util.Log
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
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

/*
 * Another version of the earnings dashboard screen (moved aside from EarningsDashboard.kt): it
 * names types and screens that exist nowhere (TaskListItem, PaListItem, a sealed ApiResponse and
 * PendingTaskList, EarningsScreen, TabsSetup). EarningsDashboardCompose in EarningsDashboard.kt
 * draws the screen from the pieces of this version of the module (EarningsDashboardComposeContent).
 */
/**
 * Parent-side dashboard that loads the child list, selects the first child by default, and renders
 * that child's earnings, tasks and pending tasks.
 */
@Composable
fun EarningsDashboardComposeOther(
    onBackClick: () -> Unit,
    onTaskList: (taskStatus: String) -> Unit,
    viewModel: TransactionViewModel,
    onChildChange: (String) -> Unit,
    type: EarningsType,
    addTask: () -> Unit,
    childIdvalue:(String)->Unit
) {
    // observeAsState returns null until each LiveData emits, which is why every when below has a
    // null branch.
    val tasksResult by viewModel.tasksResponse.observeAsState()
    val childListResult by viewModel.childList.observeAsState()
    val pendingTasksResult by viewModel.paResponse.observeAsState()

    // This index is owned here and drives the bottom tabs, which report changes back through
    // onTabSelected.
    var selectedTabIndex by remember { mutableStateOf(0) }

    val scrollState = rememberScrollState()
    // These three lists are not remembered, so every recomposition resets them to empty and
    // refills them from the latest observed results below.
    var tasks: List<TaskListItem> = emptyList()
    var pendingTasks: List<PaListItem> = emptyList()
    var completedTasks: List<PaListItem> = emptyList()
    // "SGD" and "0.00" are what the screen shows until a task response with code 200 supplies real
    // values.
    var generalCurrency by remember { mutableStateOf("SGD") }
    var availableAmount by remember { mutableStateOf("0.00") }
    var isLoadingRecentEarnings by remember { mutableStateOf(false) }
    var isLoadingTaskList by remember { mutableStateOf(false) }
    var isLoadingRecentTasks by remember { mutableStateOf(false) }
    var isLoadingThisMonth by remember { mutableStateOf(false) }
    var isLoadingLastMonth by remember { mutableStateOf(false) }
    var isLoadingChildren1 by remember { mutableStateOf(true) }
    var isLoadingTasks1 by remember { mutableStateOf(true) }
    var totalEarnedThisMonth by remember { mutableStateOf("0.00") }
    var totalEarnedLastMonth by remember { mutableStateOf("0.00") }
    var earningsThisMonth by remember { mutableStateOf("0") }
    var earningsLastMonth by remember { mutableStateOf("0") }
    // This index is used to read from children when the selection changes, so it must stay within
    // the bounds of that list.
    var selectedChildIndex by remember { mutableStateOf(0) }
    val currentContext = LocalContext.current
    // The safe cast yields null when the context is not an Activity, and the bottom bar then
    // receives null.
    val activity = LocalContext.current as? Activity

    // ----------------- Chart data -----------------
    var dataPoints by remember { mutableStateOf(listOf<Float>()) }

    // ----------------- Children data -----------------
    var children by remember { mutableStateOf<List<com.solravia.mdbcommon.customComponents.ChildList>>(emptyList()) }
    var listOfChildren  =ArrayList<com.solravia.mdbcommon.customComponents.ChildList>()
    var childrenName by remember { mutableStateOf("") }

    // ----------------- API calls -----------------

    var isChildListPending by remember { mutableStateOf(true) }

    LaunchedEffect(Unit) { viewModel.fetchChildList() }

        when (val result = childListResult) {
            is ApiResult.Success -> {
                isChildListPending = false
                Log.e("TasksErr2","here------")
                // Each Child is mapped into the shared ChildList component model, and a null
                // profileImage becomes "".
                val childrenList =
                    (result.data as ArrayList<Child>).map { child ->
                        com.solravia.mdbcommon.customComponents.ChildList(
                            child.userId,
                            child.userName,
                            child.userUuid,
                            child.userStatus,
                            child.profileImage ?: ""
                        )
                    }
                // Writing this remembered state triggers a recomposition, which lets the selection
                // callback index into the new list.
                children = childrenList

                // The first child is the default selection, which matches selectedChildIndex
                // starting at 0. Its id is persisted and pushed to Constants, and the task and
                // pending-task fetches are issued for it once per child list.
                LaunchedEffect(childrenList) {
                if (children.isNotEmpty()) {
                    SharedPreferenceManager.set("childId", children[0].id)
                    Constants.setChildUID(children[0].childUUID)
                    childIdvalue.invoke(children[0].id)
                    viewModel.fetchTasks(children.get(0).id)
                    viewModel.fetchPATask("S",
                        children[0].id,"1","5")

                } else {
                    // With no children, the stored childId becomes "0" and the Constants child
                    // values are blanked, so an earlier child's id does not carry over.
                    SharedPreferenceManager.set("childId", "0")
                    Constants.setChildId("")
                    Constants.setChildId("")
                    Constants.setChildUID("")

                }
                }

                    Log.e("TasksErr2",childrenList.toString())
                isLoadingChildren1 = false
            }
            is ApiResult.Error -> {
                Log.e("TasksErr2","here------88888")

                Log.e("TasksErr2","childlist")
                isLoadingChildren1 = false
                isChildListPending = false
            }
            // While the child list is loading, isChildListPending keeps its value, which is true
            // at first.
            ApiResult.Loading ->{
                isLoadingChildren1 = true
                }
            // A null result means the LiveData has not emitted yet. It is handled like a finished
            // call, so the children spinner and the pending flag are both turned off.
            null -> {
                Log.e("TasksErr2","childlist")

                isLoadingChildren1 = false
                isChildListPending = false
            }

        }

    Scaffold(
        topBar = {
            CommonHeader(title = "Earnings Dashboard", onBackClick = onBackClick)
        },
        bottomBar = {
            TabsSetup(activity = activity, tabSelected = selectedTabIndex, onTabSelected = { selectedTabIndex = it })

        },
        content = { innerPadding ->

            // ----------------- Handle tasks -----------------
            when (val result = tasksResult) {
                is ApiResult.Success -> {
                    val apiResponse = result.data
                    when (apiResponse) {
                        is ApiResponse.success -> {
                            // Values are bound only for code 200. Every code clears the loading
                            // flags; other codes keep whatever the remembered fields last held.
                            if (apiResponse.code == 200) {
                                // taskData may be null, so each field falls back to the same
                                // default that was used when the field was initialised.
                                val taskData = apiResponse.data.data
                                // Bind tasks to UI lists
                                tasks = taskData?.tasks ?: emptyList()
                                completedTasks = taskData?.taskCompleted ?: emptyList()
                                generalCurrency = taskData?.generalCurrency ?: "SGD"
                                availableAmount = taskData?.totalPendingTask.toString() ?: "0.00"
                                totalEarnedThisMonth = taskData?.totalEarnedThisMonth ?: "0.00"
                                totalEarnedLastMonth = taskData?.totalEarnedLastMonth ?: "0.00"
                                earningsThisMonth = taskData?.earningsTasksThisMonth.toString()
                                isLoadingTaskList = false
                                isLoadingRecentTasks = false
                                isLoadingThisMonth = false
                                isLoadingLastMonth = false
                                isLoadingTasks1 = false

                            } else {
                                Log.e("TasksErr2","childlist")

                                isLoadingTaskList = false
                                isLoadingRecentTasks = false
                                isLoadingThisMonth = false
                                isLoadingLastMonth = false
                                isLoadingTasks1 = false
                            }
                        }
                        is ApiResponse.failure -> {
                            Log.e("TasksErr2","childlist")

                            isLoadingTaskList = false
                            isLoadingRecentTasks = false
                            isLoadingThisMonth = false
                            isLoadingLastMonth = false
                            isLoadingTasks1 = false
                        }
                    }
                }
                is ApiResult.Error -> {
                    Log.e("TasksErr2","childlist")

                    isLoadingTaskList = false
                    isLoadingRecentTasks = false
                    isLoadingThisMonth = false
                    isLoadingLastMonth = false
                    isLoadingTasks1 = false
                }

                // Loading is the only state that sets the five task loading flags to true. Every
                // other branch turns them off.
                ApiResult.Loading ->{
                    isLoadingTaskList = true
                    isLoadingRecentTasks = true
                    isLoadingThisMonth = true
                    isLoadingLastMonth = true
                    isLoadingTasks1 = true
                }

                null -> {
                    Log.e("TasksErr2","childlist")

                    isLoadingTaskList = false
                    isLoadingRecentTasks = false
                    isLoadingThisMonth = false
                    isLoadingLastMonth = false
                }

            }


            when(val result = pendingTasksResult){
                is ApiResult.Success ->
                {
                    val apiResponse = result.data
                    when(apiResponse){
                        is PendingTaskList.success->{
                            // The pending list is replaced only on code 200. Any other outcome
                            // leaves it empty, because the list is reset on each recomposition.
                            if(apiResponse.code==200){
                                val pendingTaskList = apiResponse.data.data
                                pendingTasks = pendingTaskList.tasks
                            }


                        }
                        is PendingTaskList.failure->{

                        }
                    }
                }
                is ApiResult.Error -> {

                }
                is ApiResult.Loading -> {

                }
                null -> {

                }
            }

                EarningsScreen(
                    modifier = Modifier
                        .padding(innerPadding)
                        .fillMaxSize().verticalScroll(scrollState),
                    currency = generalCurrency,
                    thisMonthEarnings = totalEarnedThisMonth,
                    lastMonthEarnings = totalEarnedLastMonth,
                    selectedIndex = selectedChildIndex,
                    onChildIndexChanged = { childIndex ->
                        onChildChange(children[childIndex].childUUID)
                        selectedChildIndex = childIndex
                        viewModel.fetchTasks(children[childIndex].id)
                        viewModel.fetchPATask("S",
                            children[childIndex].id,"1","5")
                    },
                    pendingTasks = pendingTasks,
                    completedTasks = completedTasks,
                    tasks = tasks,
                    isLoadingRecentEarnings = isLoadingRecentEarnings,
                    isLoadingThisMonth = isLoadingThisMonth,
                    isLoadingLastMonth = isLoadingLastMonth,
                    childrenName = childrenName,
                    listOfChildren = ArrayList(children),
                    isLoadingChildren = isLoadingChildren1,
                    isLoadingRecentTasks = isLoadingRecentTasks,
                    isLoadingTasks = isLoadingTasks1,
                    earningsThisMonth = earningsThisMonth,
                    earningsLastMonth = earningsLastMonth,
                    transactionViewModel = viewModel,
                    earningsType = type,
                    onAddTasks = addTask,
                    onTaskList = onTaskList,
                    isChildListPending = isChildListPending
                )

        }
    )
}

