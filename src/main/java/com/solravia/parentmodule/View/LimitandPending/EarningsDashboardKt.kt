/*
 * Builds the earnings dashboard from three LiveData streams of a TransactionViewModel: the child
 * list, the pending-approval records and the task summary. On each recomposition, three when
 * blocks run in a fixed order: children, then pending, then tasks. They turn each ApiResult into
 * remembered state and into chart, card and label lists. The tasks block reads totalPending, so
 * the pending block must run first. Several values are also written to EarningsDashboard fields,
 * and the pending block may ask the view model for more pages; the scrolling Column then shows a
 * spinner, a profile card with chart, or a no-task card.
 */
package com.solravia.parentmodule.View.LimitandPending

import android.util.Log
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.solravia.mdbcommon.apihandler.ApiResult
import com.solravia.mdbcommon.customComponents.AppBar
import com.solravia.mdbcommon.customComponents.CardDataProfile
import com.solravia.mdbcommon.customComponents.CarddataList
import com.solravia.mdbcommon.customComponents.CardWithDropdown
import com.solravia.mdbcommon.customComponents.CardWithProfile
import com.solravia.mdbcommon.customComponents.CardWithProfilenoTask
import com.solravia.mdbcommon.customComponents.ChartModel
import com.solravia.mdbcommon.customComponents.ChartModelTask
import com.solravia.mdbcommon.customComponents.TitleType
import com.solravia.mdbcommon.customComponents.ChildList as CustomChildList
import com.solravia.mdbcommon.datamanagement.SharedPreferenceManager
import com.solravia.mdbcommon.language.dynamicStringResource
import com.solravia.mdbcommon.theme.LocalCustomColors
import com.solravia.mdbcommon.CustomBottomBarWithoutCircularCenter
import com.solravia.mfbearnings.Constants
import com.solravia.mfbearnings.Utils.getFloatCalc
import com.solravia.parentmodule.Model.LimitsandPending.forPending
import com.solravia.parentmodule.R
import com.solravia.parentmodule.Utils.LimitandPending.getTabs
import com.solravia.parentmodule.Utils.LimitandPending.EarningsType
import com.solravia.parentmodule.ViewModel.PendingActionViewModel.TransactionViewModel

/**
 * Callers supply the view model and the callbacks. onTaskList receives a card's status string,
 * addTask is called from the no-task card, and both back and menu icons call onBackClick;
 * onChildChange is accepted but not called here.
 */
@Composable
fun EarningsDashboardCompose(
    onBackClick: () -> Unit,
    onTaskList: (uuid: String) -> Unit,
    viewModel: TransactionViewModel,
    onChildChange: () -> Unit,
    type: EarningsType,
    addTask: () -> Unit
){
    val tasks by viewModel.tasksResponse.observeAsState()
    val children by viewModel.childList.observeAsState()
    val pendingTasks by viewModel.paResponse.observeAsState()
    // onTabSelected converts the tab value with toInt, so it must be a numeric string.
    var selectedTabIndex by remember { mutableStateOf(0) }
    val scrollState = rememberScrollState()
    // These four are plain locals, not remembered, so every recomposition starts them empty and
    // refills them from the current results; listofPending therefore holds only the records of the
    // latest pending response.
    var listofPending = mutableListOf<forPending>()
    var chart = listOf<ChartModel>()
    var list = listOf<CarddataList>()
    var labels = listOf<ChartModelTask>()
    var childList by remember { mutableStateOf(emptyList<CustomChildList>()) }
    // All three when blocks assign this flag, and every branch of the tasks block does too, so
    // within one composition the tasks result decides whether the spinner shows.
    var isLoading by remember { mutableStateOf(true) }
    var currency by remember { mutableStateOf("SGD") }
    var earnings by remember { mutableStateOf("0.00") }
    var totalPending by remember { mutableStateOf("0") }
    var totalAmountPending by remember { mutableStateOf("0.00") }
    var noTasks by remember { mutableStateOf<Boolean>(false)  }
    var nopendingTasks by remember { mutableStateOf<Boolean>(false)  }
    var noCompletedTasks by remember { mutableStateOf<Boolean>(false)  }
    var noIncompleteTasks by remember { mutableStateOf<Boolean>(false)  }
    var totalAmountIncomplete by remember { mutableStateOf("0.00") }
    var noEarnedTasks by remember { mutableStateOf<Boolean>(false)  }
    var pendingSelected by remember { mutableStateOf<String>("0") }
    var chartValues by remember { mutableStateOf(emptyList<Float>()) }
    var selectedItem by remember { mutableStateOf("") }
    // The top bar's right and left icons both run onBackClick, and the bottom bar only updates
    // selectedTabIndex.
    Scaffold(
        topBar = {
            AppBar(
                title = "apbar_dash",
                titleType = TitleType.Text(
                    "Earnings",
                ),
                rightImage = painterResource(R.drawable.p_dash_notifblue) ,
                leftImage  = painterResource(R.drawable.p_dash_menublue),
                onRightClick = onBackClick,
                onLeftClick = onBackClick,)
        },
        bottomBar = {
            val tabs = getTabs()
            CustomBottomBarWithoutCircularCenter(
                id = "btmbar_earnings",
                tabs = tabs,
                selectedIndex = selectedTabIndex,
                onTabSelected = { selectedTabIndex = it.toInt() },
                backgroundRes = R.drawable.p_footer1,
            ) { }
        },
    ) {
        // The Scaffold insets are applied below as top and bottom padding of the Column.
        paddingValues ->

        when(val result = children){
            is ApiResult.Success ->{
                // Each child is copied field by field, with an empty string as the fifth value.
                childList = result.data.map {
                    CustomChildList(it.userId, it.userName, it.userUuid, it.userStatus, "")
                }
                Log.e("TasksErr2",result.data.toString())
                isLoading = false
            }
            is ApiResult.Error ->{
                // On error, a single placeholder entry is used, so childList is not empty; the
                // profile lookups below still run, and the no-task card still offers to add a
                // task.
                childList = listOf(CustomChildList("","No Child Yet","","",""))
                Log.e("TasksErr2","childlist")
                isLoading = false
            }
            ApiResult.Loading ->{
                isLoading = true
            } else -> {
                childList = listOf(CustomChildList("","No Child Yet","","",""))
                Log.e("TasksErr2","childlist")
                isLoading = false
            }
        }

        // Must run before the tasks block, because totalPending set here feeds the chart total and
        // the pending label there.
        when(val result = pendingTasks){
            is ApiResult.Success ->{
                Log.e("counter","success")
                val pendingTaskList = result.data.records
                // totalRecords is stored on the shared object; the count drives both the extra
                // fetch below and the empty-state check further down.
                EarningsDashboard.pendingTotalcount = result.data.totalRecords
                Log.e("counter ---",EarningsDashboard.pendingTotalcount.toString())
                if (pendingTaskList != null){
                    noTasks = false
                    pendingTaskList.forEach{
                        // A null amount becomes "0.00". Any amount that is not numeric will make
                        // the toFloat below throw.
                        listofPending.add(forPending(it.uniqueKey,(it.decimalFlexField1 ?: "0.00")))
                    }
                }else{
                    nopendingTasks = true
                }
                // Counts of 6–9, 11–14 and 16–19 each trigger one more fetch. Every other count,
                // including exactly 10, 15 or 20, triggers none. The call runs in an effect keyed
                // on the count and the selected child, so it runs once for each new pair.
                LaunchedEffect(EarningsDashboard.pendingTotalcount, EarningsDashboard.childSelected) {
                if (EarningsDashboard.pendingTotalcount > 5 && EarningsDashboard.pendingTotalcount < 10){
                    viewModel.fetchPATask("PA", EarningsDashboard.childSelected,"2","5")
                }else if (EarningsDashboard.pendingTotalcount > 10 && EarningsDashboard.pendingTotalcount < 15){
                    viewModel.fetchPATask("PA", EarningsDashboard.childSelected,"3","5")
                }else if (EarningsDashboard.pendingTotalcount > 15 && EarningsDashboard.pendingTotalcount < 20){
                    viewModel.fetchPATask("PA", EarningsDashboard.childSelected,"4","5")
                }
                }
                listofPending.forEach {
                    Log.e("counter 1113",it.worfflowID)
                }
                // Duplicates by workflow id keep only the first entry before summing. For example,
                // records A 1.50, A 1.50 and B 2.00 give 3.50, which is shown as "3.50".
                var uniqueListP = listofPending.distinctBy { it.worfflowID }
                noTasks = false
                var pendingAmount = 0F
                uniqueListP.forEach{
                    pendingAmount += it.amount.toFloat()
                }
                EarningsDashboard.pendingTotalAmount = pendingAmount
                // totalPending and totalAmountPending are remembered, so a count of 0 leaves their
                // previous values in place and only raises nopendingTasks.
                if (EarningsDashboard.pendingTotalcount == 0){
                    nopendingTasks = true
                }else{
                    totalPending = "${EarningsDashboard.pendingTotalcount}"
                    totalAmountPending = "${String.format("%.2f", pendingAmount)}"
                }
                isLoading = false
                Log.e("counter 1111", "${uniqueListP}")
            }
            is ApiResult.Error ->{
                Log.e("counter",pendingTasks.toString())
                nopendingTasks = true
                isLoading = false
            }
            ApiResult.Loading ->{
                isLoading = true
            } else ->{
                nopendingTasks = true
                isLoading = false
            }
        }
        // Every branch here sets isLoading, so this block's state wins over the two above.
        when(val result = tasks){
            is ApiResult.Success ->{
                Log.e("tasks",result.data.toString())
                noTasks = false
                // completedTaskCount is a string used only to set noCompletedTasks; it is not used
                // in the chart or labels.
                val tasknum = if (result.data.completedTaskCount != null){
                    noCompletedTasks = false
                    result.data.completedTaskCount!!
                }else{
                    noCompletedTasks = true
                    "0"
                }
                // The branches return an Int count or the string "0", so incompleteTasksum is
                // typed Any. That is why the total below goes through toString before toInt.
                val incompleteTasksum = if (result.data.taskList != null){
                    var total = 0
                    var totalTaskRe = 0F
                    result.data.taskList!!.forEach {
                        // Only tasks with status "A" are counted and their rewards summed; "A" is
                        // also the code on the incomplete card.
                        if (it.status == "A"){
                            total++
                            totalTaskRe += it.rewardAmount
                        }
                    }
                    noIncompleteTasks = false
                    // Float.toString is used here without fixed decimals, so a sum of 12.5 is
                    // shown as "12.5", not "12.50".
                    totalAmountIncomplete = totalTaskRe.toString()
                    EarningsDashboard.incompleteTotalcount = total
                    total
                }else{
                    noIncompleteTasks =true
                    "0"

                }

                // earnedTaskCount must be numeric, because toInt is applied to it in the total.
                val earnedTasks = if (result.data.earnedTaskCount != null){
                    noEarnedTasks = false
                    result.data.earnedTaskCount!!
                }else{
                    noEarnedTasks = true
                    "0"
                }


                // Only the presence of pendingTaskCount matters here. Its value is not read; the
                // pending count comes from totalPending.
                if (result.data.pendingTaskCount != null){
                    nopendingTasks = false
                }else{
                    nopendingTasks = true
                }

                // The chart total adds the three counts as integers. For example, 2 incomplete, 3
                // earned and totalPending "4" give "9", and each slice below passes its own count
                // with that total to getFloatCalc.
                val totalcalcfloat = "${incompleteTasksum.toString().toInt() + earnedTasks.toInt() + totalPending.toInt()}"

                chart = listOf(
                    ChartModel(getFloatCalc("${incompleteTasksum}","$totalcalcfloat"), color = LocalCustomColors.current.incompletePieChart2, incompletePie = LocalCustomColors.current.incompletePieChart1),
                    ChartModel(getFloatCalc("${earnedTasks}","$totalcalcfloat"), color = LocalCustomColors.current.earnedText, incompletePie = LocalCustomColors.current.earnedPieChart1),
                    ChartModel(getFloatCalc("${totalPending}","$totalcalcfloat"), color = LocalCustomColors.current.approvedPieChart2, incompletePie = LocalCustomColors.current.approvedPieChart1)
                )

                try{
                    // earnings is assigned before the currency lookup, so it keeps its value even
                    // when that lookup fails. A null or empty taskList makes the index throw, and
                    // the catch falls back to "SGD".
                    earnings = result.data.earnings?: "0.00"
                    currency = result.data.taskList!![0].rewardCurrency?: "SGD"
                }catch (e:Exception){
                    currency = "SGD"
                }

                // The last string of each card is "R", "A" or "PA"; "A" matches the incomplete
                // status tested above, and "PA" is the type passed to fetchPATask.
                list = listOf<CarddataList>(
                    CarddataList(R.drawable.earned_icon, "${currency} ${earnings}"                        , "Earned",R.drawable.common_selectarrow,"R"),
                    CarddataList(R.drawable.incompletetasks_icon, "${currency} ${if(totalAmountIncomplete == null && totalAmountIncomplete == "0") "0.00" else totalAmountIncomplete}"                        , "Incomplete Task Value",R.drawable.common_selectarrow,"A"),
                    CarddataList(R.drawable.pendingapproval_icon, "${currency} ${if(totalAmountPending != "0" || totalAmountPending != null) totalAmountPending else "0.00"}", "Pending for Approval", R.drawable.common_selectarrow,"PA")
                )
                // Counts go into the label text, and each title comes from dynamicStringResource
                // with the bundled string resource as its second argument.
                labels = listOf(
                    ChartModelTask("${incompleteTasksum} Tasks", dynamicStringResource("INCOMPLETE", stringResource(R.string.INCOMPLETE)), LocalCustomColors.current.incompleteText),
                    ChartModelTask("${earnedTasks} Tasks", dynamicStringResource("COMPLETED", stringResource(R.string.COMPLETED)), LocalCustomColors.current.earnedText),
                    ChartModelTask("${totalPending} Tasks", dynamicStringResource("APPROVAL_PENDING", stringResource(R.string.APPROVAL_PENDING)), LocalCustomColors.current.approvalPendingText)
                )
                isLoading = false
            }
            is ApiResult.Error ->{
                noTasks = true
                Log.e("TasksErr1",tasks.toString())
                // On error, a single full grey slice, zeroed cards and zero-count labels replace
                // the real data.
                chart = listOf(
                    ChartModel(100F, color = Color.LightGray,incompletePie = Color.Gray),
                )
                list = listOf<CarddataList>(
                    CarddataList(R.drawable.earned_icon, "SGD 0.00", "Earned",R.drawable.common_selectarrow,"R"),
                    CarddataList(R.drawable.incompletetasks_icon, "SGD 0.00", "Incomplete Task Value",R.drawable.common_selectarrow,"A"),
                    CarddataList(R.drawable.pendingapproval_icon, "SGD 0.00", "Pending for Approval", R.drawable.common_selectarrow,"PA")
                )
                labels = listOf(
                    ChartModelTask("0 Tasks", "Incomplete", color = LocalCustomColors.current.incompleteText),
                    ChartModelTask("0 Tasks", "Completed", color = LocalCustomColors.current.earnedText),
                    ChartModelTask("0 Tasks", "Approval Pending", color = LocalCustomColors.current.approvalPendingText),
                )
                isLoading = false
            }
            ApiResult.Loading ->{
                isLoading = true
            }else ->{
                // When no result has arrived yet, chart, list and labels stay empty, and noTasks
                // hides the chart card.
                noTasks= true
                Log.e("TasksErr2",tasks.toString())
                isLoading = false
            }
        }

        Column (modifier = Modifier
            .verticalScroll(scrollState)
            .padding(
                top = paddingValues.calculateTopPadding(),
                bottom = paddingValues.calculateBottomPadding()
            ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start){
            // These are remembered inside the Column, so they keep their values across
            // recompositions of this block.
            var statusSelected by remember { mutableStateOf("") }
            var selectedChild by remember { mutableStateOf("") }
            var selectedCardIndex by remember { mutableStateOf(0) }
            // The shared copy is refreshed on every composition of the Column, spinner or not.
            EarningsDashboard.childList = childList.toMutableList()
            if (isLoading) {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(16.dp),
                    contentAlignment = Alignment.Center
                ) {
                    CircularProgressIndicator(color = LocalCustomColors.current.primaryBlue)
                }
            } else {
                // Only the parent view shows the child dropdown; a child view shows nothing in its
                // place.
                when (type) {
                    EarningsType.isParent -> {
                        // Picking a child only updates state and the shared field, and fetches
                        // nothing itself. The new childSelected reaches the pending LaunchedEffect
                        // key the next time that block recomposes.
                        CardWithDropdown("drp_child", childList, 0) { item, _ ->
                            noTasks = false
                            selectedChild = item
                            EarningsDashboard.childSelected = selectedChild
                            Log.e("child", EarningsDashboard.childSelected)
                        }
                    }
                    EarningsType.isChild -> {}
                }
                // earnings must parse as a float; "12.5" with currency SGD becomes "SGD 12.50".
                val earningsText = "$currency ${String.format("%.2f", earnings.toFloat())}"
                // The chart card is shown only when there is at least one kind of task to display
                if (!noTasks && (!noEarnedTasks || !noCompletedTasks || !nopendingTasks)) {
                    val profileImage = if (childList.isNotEmpty()) {
                        // "ChildIndex" must be stored, numeric and within childList. `!!` throws
                        // if it is missing, and an index out of range gives an empty value.
                        childList.getOrNull(SharedPreferenceManager.get("ChildIndex")!!.toInt())?.profileImage ?: ""
                    } else {
                        ""
                    }
                    // This uses the same stored "ChildIndex" lookup as the image above, so both
                    // come from the same child.
                    val childName = if (childList.isNotEmpty()) {
                        childList.getOrNull(SharedPreferenceManager.get("ChildIndex")!!.toInt())?.name ?: ""
                    } else {
                        ""
                    }
                    val profile = CardDataProfile(
                        "crd_profile", profileImage, "lbl_child_name", "$childName Earnings",
                        "lbl_earning", earningsText
                    )
                    // The card receives the profile, the chart slices, the labels and the three
                    // cards. On a click, the chosen string is stored locally and in
                    // EarningsDashboard.statusSelected before onTaskList is called with it.
                    CardWithProfile(
                        profile, chart, labels, list,
                        onItemClick = {
                            statusSelected = it
                            EarningsDashboard.statusSelected = statusSelected
                            Log.e("status1", statusSelected)
                            onTaskList(statusSelected)
                        },
                        isDropdown = false,
                        currency = Constants.currency
                    )
                } else {
                    // The no-task branch builds the same profile, with the same "ChildIndex"
                    // rules, as the chart branch.
                    val profileImage = if (childList.isNotEmpty()) {
                        childList.getOrNull(SharedPreferenceManager.get("ChildIndex")!!.toInt())?.profileImage ?: ""
                    } else {
                        ""
                    }
                    val childName = if (childList.isNotEmpty()) {
                        childList.getOrNull(SharedPreferenceManager.get("ChildIndex")!!.toInt())?.name ?: ""
                    } else {
                        ""
                    }
                    val profile = CardDataProfile(
                        "crd_profile", profileImage, "lbl_child_name", "$childName Earnings",
                        "lbl_earning", earningsText
                    )
                    // The image is passed as the drawable id turned into a string, not as a
                    // painter. The add-task button shows only when childList has at least one
                    // entry, including the error placeholder.
                    CardWithProfilenoTask(
                        profile,
                        noTaskImage = R.drawable.p_noearnings.toString(),
                        onAddTask = { addTask() },
                        showAddTask = childList.isNotEmpty()
                    )
                }
            }
        }
    }
}
