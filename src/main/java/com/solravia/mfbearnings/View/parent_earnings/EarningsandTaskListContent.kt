/*
 * Renders a two-tab screen for one child: completed earnings and incomplete tasks, both built from
 * one shared transaction response. Each composition turns the report-code result into dropdown
 * labels, then turns the transaction result into day-grouped earnings (status "R") or day-grouped
 * task cards (status "A"), writing everything into state holders passed in by the caller. The
 * selected tab then sets the status, triggers a fetch through the view model, and draws a filter
 * dropdown, shimmer placeholders, an empty-state message or the list. State is also shared through
 * companion fields of EarningsandTaskList: showCounter, statusTaskList, taskID and the cached
 * taskListFinal. A translucent loading overlay is drawn last.
 */
package com.solravia.mfbearnings.View.parent_earnings

import android.content.Context
import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.ScrollState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.solravia.mdbcommon.apihandler.ApiResult
import com.solravia.mdbcommon.customComponents.CarddataListTaskPending
import com.solravia.mdbcommon.customComponents.DynamicDropdownRow
import com.solravia.mdbcommon.customComponents.ImageWithText
import com.solravia.mdbcommon.customComponents.SegmentedControl
import com.solravia.mdbcommon.customComponents.TaskGroup
import com.solravia.mdbcommon.customComponents.Transaction
import com.solravia.mdbcommon.customComponents.TransactionGroup
import com.solravia.mdbcommon.customComponents.TransactionItemShimmer
import com.solravia.mdbcommon.customComponents.TransactionList
import com.solravia.mdbcommon.theme.LocalCustomColors as localCustomColors
import com.solravia.mfbearnings.Constants
import com.solravia.mfbearnings.Model.ApiResponse
import com.solravia.mfbearnings.Model.ReportCode
import com.solravia.mfbearnings.R
import com.solravia.mfbearnings.Utils.FilterTask
import com.solravia.mfbearnings.Utils.FilterTransaction
import com.solravia.mfbearnings.Utils.formatDate
import com.solravia.mfbearnings.View.parent_earnings.EarningsandTaskList.Companion.showCounter
import com.solravia.mfbearnings.View.parent_earnings.EarningsandTaskList.Companion.statusTaskList
import com.solravia.mfbearnings.View.parent_earnings.EarningsandTaskList.Companion.taskID
import com.solravia.mfbearnings.View.parent_earnings.EarningsandTaskList.Companion.taskListFinal
import com.solravia.mfbearnings.ViewModel.TransactionViewModel
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit

/**
 * Owns no state of its own: every constructor value is a state holder or callback shared with the
 * caller, and invoke reads and writes them directly during composition.
 */
internal class EarningsandTaskListContent(
private val scrollState: ScrollState,
private val stat: String,
private val isLoadingState: MutableState<Boolean>,
private val viewModel: TransactionViewModel,
private val child: String,
private val onTaskClick: () -> Unit,
private val context: Context,
private val reportCodeResponse: State<ApiResult<ReportCode>>,
private val reportCodeItems: MutableState<List<String>>,
private val statusFinal: MutableState<String>,
private val apiResponse: State<ApiResult<ApiResponse>>,
private val noEarnings: MutableState<Boolean>,
private val earningsCounter: MutableState<String>,
private val earningsItems: MutableState<List<TransactionGroup>>,
private val isTasksLoading: MutableState<Boolean>,
private val taskItems: MutableState<List<TaskGroup>>,
private val noTasks: MutableState<Boolean>,
private val selectedTask: MutableState<String>,
private val ischanged: MutableState<Boolean>
    ) {
        /**
         * Response handling runs before the tab content on every recomposition, so the tab
         * branches read lists already updated in the same pass; innerPadding supplies only the top
         * and bottom insets.
         */
        @Composable
        operator fun invoke(innerPadding: PaddingValues) {
            // Seeded once from stat; because of remember, a later change to stat does not switch
            // the tab.
            val selectedTab = remember { mutableStateOf(stat) }

            // Holds the last id handed back by a list click, copied into taskID just before
            // onTaskClick fires.
            val statusChange = remember { mutableStateOf("") }
            // These labels must match the "Earnings" and "Tasks" branches of the when on
            // selectedTab, or no tab content is drawn.
            val tabOptions = listOf("Earnings", "Tasks")
            // verticalScroll comes before the insets padding, so the padding sits inside the
            // scrolled content rather than around the viewport.
            val contentModifier =
            Modifier.fillMaxSize().background(Color(0xFFFCFCFC)).verticalScroll(scrollState)
            .navigationBarsPadding().padding(top = innerPadding.calculateTopPadding(), bottom = innerPadding.calculateBottomPadding())
            Column(
                modifier = contentModifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
                ) {
                run {
                    // Picking a tab marks loading, resets showCounter to 5 and clears the view
                    // model's earnings response; the actual fetch starts later in the matching tab
                    // branch.
                    SegmentedControl(
                        "earningstask",
                        options = tabOptions,
                        selectedOption = selectedTab.value,
                        onOptionSelected = { newTab ->
                            selectedTab.value = newTab
                            selectedTab.value = newTab
                            isLoadingState.value = true
                            showCounter = 5
                            viewModel._earningsResponse.value = null
                        }
                    )
                }
                Spacer(modifier = Modifier.Companion.height(2.dp))

                // Only a Success replaces the dropdown labels; Error, Loading and null leave the
                // previous reportCodeItems untouched.
                val earningResponse = (reportCodeResponse).value
                when (earningResponse) {
                    is ApiResult.Success -> {
                        val getReportCode = earningResponse.data
                        // The dropdown shows descriptions only, one per report code and in
                        // response order.
                        val jsonDescriptions = getReportCode.map { it.description }
                        reportCodeItems.value = jsonDescriptions
                    }
                    is ApiResult.Error -> {
                    }
                    ApiResult.Loading -> {
                    }
                    null -> {
                    }
                }
                println("Status  ${statusFinal.value}")

                    val transactionList = (apiResponse.value)
                    // One response serves both tabs, so statusFinal, not the tab, decides whether
                    // the data becomes earnings or task cards.
                    when (transactionList) {
                        is ApiResult.Success -> {
                            Log.e("here Success",showCounter.toString())
                            Log.e("success","here")
                            val apiResponse = transactionList.data
                            // A null taskList means "nothing to show"; an empty but non-null list
                            // takes the normal path, e.g. for "R" it gives earningsCounter "0",
                            // noEarnings false and an empty group list.
                            if (apiResponse.taskList != null) {
                                if (statusFinal.value=="R"){
                                    val taskList = apiResponse.taskList
                                    taskList.sortedByDescending { it.statusChangeDate ?: "" }
                                    // statusChangeDate must be a parseable ISO zoned date-time
                                    // (a space for the offset's "+" is fixed); a missing one counts
                                    // as now. Amounts always get two decimals, so 12.5 becomes
                                    // "12.50".
                                    val transactions = taskList
                                        .mapIndexed { index, item ->
                                            Transaction(
                                                id = item.taskId?:"",
                                                title = item.taskName ?: "",
                                                description = item.taskDescription ?: "",
                                                amount =  String.format(
                                                    "%.2f", // Always show 2 decimal places
                                                    item.rewardAmount
                                                ),
                                                isPositive = true,
                                                dateTime = ZonedDateTime.parse(item.statusChangeDate?.replace(" ","+") ?: ZonedDateTime.now().toOffsetDateTime().toString())
                                            ) }
                                    // earningsCounter counts all earnings before any date filter,
                                    // so 3 items give "3" whatever filter is chosen.
                                    noEarnings.value = false
                                    earningsCounter.value=transactions.size.toString()
                                    // Sorting before grouping makes the groups come out newest day
                                    // first, because groupBy keeps the order in which each key
                                    // first appears. Two entries at 09:30 and 18:10 on the same
                                    // day land in one group keyed at 00:00 of that day, in the
                                    // entry's own offset.
                                    val groupedTransactions = transactions
                                        .sortedByDescending { it.dateTime }
                                        .groupBy { it.dateTime.truncatedTo(ChronoUnit.DAYS) } // group by date only
                                        .map { (date, txns) ->
                                            TransactionGroup(
                                                date = date.toString(),
                                                dateSort = date,
                                                transactions = txns
                                            )
                                        }
                                    // Stored in shared state so the Earnings branch and later
                                    // recompositions read the grouped list without recomputing it.
                                    earningsItems.value = groupedTransactions
                                    Log.e("List112222",earningsItems.value.toString())
                                }
                                else if (statusFinal.value=="A"){
                                    var selectedTaskType by remember { mutableStateOf("") }
                                    val taskListApi = apiResponse.taskList
                                    Log.e("counter",showCounter.toString())
                                    // Task loading ends as soon as any task response arrives,
                                    // before the cards are built.
                                    isTasksLoading.value=false
                                    // The card list is cached in the companion and built only when
                                    // it is null or empty; a later non-empty response does not
                                    // replace cached cards.
                                    if (taskListFinal==null||taskListFinal!!.isEmpty()) {
                                        // Each card falls back to an empty icon when there is no
                                        // image name or the lookup yields null. Its amount is the
                                        // currency, a space and two decimals, so a reward of 7.5
                                        // shows as the currency followed by " 7.50". Its sort time
                                        // is endDate, or now when endDate is missing.
                                        taskListFinal = taskListApi.map { item ->
                                            CarddataListTaskPending(
                                                icon = (if (!item.taskTypeImageName.isNullOrEmpty())
                                                    getTaskImageFromJson(context, item.taskTypeImageName!!) else null) ?:"",
                                                taskID = item.taskId ?: "",
                                                taskname = item.taskName ?: "",
                                                taskdesc = item.taskDescription ?: "",
                                                uniqueACNo= "",
                                                amount = item.rewardCurrency + " " + String.format(
                                                    "%.2f", // Always show 2 decimal places
                                                    item.rewardAmount
                                                ),
                                                date = item.endDate?.let { formatDate(it.replace(" ","+")) } ?: "",
                                                actionicon = R.drawable.common_selectarrow,
                                                dateTime = ZonedDateTime.parse(item.endDate?.replace(" ","+") ?: ZonedDateTime.now().toOffsetDateTime().toString()),
                                                onClick = {
                                                    taskID = item.taskId ?: ""
                                                    onTaskClick()
                                                }
                                            )
                                        }.toMutableList()
                                    }

                                    // Unlike earnings, tasks are not sorted here, so day groups
                                    // follow the order of taskListFinal.
                                    val groupedTask = taskListFinal!!
                                        .groupBy { it.dateTime.truncatedTo(ChronoUnit.DAYS) } // group by date only
                                        .map { (date, txns) ->
                                            TaskGroup(
                                                date = date.toString(),
                                                dateSort = date,
                                                transactions = txns
                                            )
                                        }
                                    taskItems.value = groupedTask
                                    noTasks.value=false


                                }
                                // Reached for "R", "A" and any other status alike whenever
                                // taskList is present, so the overlay clears after any non-null
                                // list.
                                isLoadingState.value = false
                            } else {
                                // Any status other than "R" is treated as the task tab.
                                if (statusFinal.value=="R"){
                                    noEarnings.value=true
                                }
                                else{
                                    isTasksLoading.value=false
                                    noTasks.value=true
                                }
                                isLoadingState.value = false
                            }
                            // Clears the consumed result so the same Success is not processed
                            // again on later recompositions.
                            viewModel._apiResponse.postValue(null)
                        }
                        is ApiResult.Error -> {
                            Log.e("here Error",showCounter.toString())
                            Log.e("error","here")
                            // Errors show the empty state for the current status rather than an
                            // error message.
                            if (statusFinal.value=="R"){
                                isLoadingState.value = false
                                noEarnings.value=true
                            }
                            else{
                                isLoadingState.value = false
                                noTasks.value=true
                            }
                            viewModel._apiResponse.postValue(null)
                        }
                        // Loading keeps the overlay up until a Success or Error arrives.
                        ApiResult.Loading -> isLoadingState.value = true
                        // Having no result yet is treated the same as Loading.
                        null -> isLoadingState.value = true
                    }
                // Read after the response handling above, so these snapshots already include any
                // groups stored in this pass.
                val transactionItems = earningsItems.value
                val taskItemsFinal = taskItems.value
                when (selectedTab.value) {
                    "Earnings" -> {
                        // Entering this branch always sets status "R" and mirrors it into the
                        // companion statusTaskList for code outside this class.
                        showCounter = 5
                        statusFinal.value="R"
                        statusTaskList=statusFinal.value
                        // selectedTask remembers the last fetched status, so fetchEarnings runs
                        // once per switch to this tab instead of on every recomposition.
                        if (selectedTask.value!= statusFinal.value) {
                            selectedTask.value=statusFinal.value
                            println("LogTask List2")
                            viewModel.fetchEarnings(statusFinal.value,child)
                        }
                        // Remembered inside this branch, so leaving the tab drops it and returning
                        // starts again from "Till Now".
                        var typesetquery by remember { mutableStateOf("Till Now") }
                        // ────────────────────────────  EARNINGS TAB  ────────────────────────────
                        run {
                            // The label reads "Earnings Transactions"; choosing an entry only
                            // changes the local filter and does not refetch.
                            DynamicDropdownRow(name = "earningslist_filter_drpdwn", selectedText = "${selectedTab.value} Transactions",
                            reportCodeItems = reportCodeItems.value){
                            typesetquery=it
                            }
                            println("Earnings value${noEarnings.value}isLoading ${isLoadingState.value}")
                            // Shimmer appears only while loading with nothing cached; if earlier
                            // groups exist they stay visible under the overlay.
                            if (isLoadingState.value && earningsItems.value.isEmpty()) {
                                TransactionItemShimmer(true)
                            } else {
                                // The filter is applied to the whole grouped list on each
                                // recomposition, using a start date derived from the chosen label.
                                val filteredTransactions = FilterTransaction.filterTransactionsByDate(transactionItems,FilterTransaction.getStartDate(typesetquery))
                                println("Earnings value12${noEarnings.value}")
                                // The no-earnings flag takes priority over the list, so an error
                                // or missing list hides any earlier groups.
                                if (noEarnings.value) {
                                    Column(
                                        verticalArrangement = Arrangement.Center,
                                        horizontalAlignment = Alignment.CenterHorizontally
                                    ) {
                                        ImageWithText(
                                            R.drawable.p_noearnings.toString(),
                                            "This Child has no earnings",
                                            100.dp,
                                            FontWeight.Companion.Bold,
                                            14.sp,
                                            modifier = Modifier.Companion.padding(80.dp)
                                        )
                                    }
                                } else {
                                    Log.e("List1133333",filteredTransactions.toString())
                                    if (filteredTransactions.isNotEmpty()) {
                                        // The clicked value is stored in statusChange and the
                                        // companion taskID before onTaskClick runs, so the
                                        // callback can read taskID.
                                        TransactionList(Constants.currency,filteredTransactions,{
                                            statusChange.value = it
                                            taskID = statusChange.value
                                            onTaskClick()
                                        },false)
                                    } else {
                                        ImageWithText(
                                            R.drawable.p_noearnings.toString(),
                                            "This Child has no earnings for selected filter.",
                                            100.dp,
                                            FontWeight.Companion.Bold,
                                            14.sp,
                                            modifier = Modifier.Companion.padding(80.dp)
                                        )
                                    }
                                }
                            }
                        }
                    }
                    "Tasks" -> {
                        // Status "A" selects incomplete tasks; as with earnings, it is mirrored
                        // into statusTaskList.
                        statusFinal.value = "A"
                        statusTaskList=statusFinal.value
                        // Switching here shows the task shimmer until a response arrives.
                        if (selectedTask.value != statusFinal.value) {
                            selectedTask.value = statusFinal.value
                            isTasksLoading.value=true
                       }
                        // Keyed on selectedTask, so the fetch runs when this branch enters
                        // composition and again whenever the selected status changes.
                        LaunchedEffect(selectedTask.value) {
                            viewModel.fetchEarnings(statusFinal.value,child)
                        }
                        // As on the earnings tab, this filter resets to "Till Now" whenever the
                        // tab is left.
                        var typesetquery by remember { mutableStateOf("Till Now") }
                        // The dropdown appears only once the card cache exists, so the first load
                        // shows shimmer without a filter row.
                        if (taskListFinal!=null) {
                            // The count is the size of the whole cache, not of the filtered list,
                            // so 7 cached tasks give "Incomplete Tasks (7)" under any filter,
                            // while noTasks forces "(0)".
                            val LabelIncomplete: String
                            if (noTasks.value){
                                LabelIncomplete =  "Incomplete " + selectedTab.value+" ("+0+")"
                            }
                            else{LabelIncomplete =  "Incomplete " + selectedTab.value+" ("+taskListFinal!!.size+")"}
                            DynamicDropdownRow(name = "earningstask_filter_drpdwn",
                                selectedText = LabelIncomplete,
                                reportCodeItems = reportCodeItems.value){
                                typesetquery = it
                                // Besides the local filter, a change sets the shared ischanged
                                // flag and resets showCounter to 5.
                                ischanged.value = true
                                showCounter = 5
                            }
                        }
                        // Tasks are filtered by a start date, an end date and the label itself,
                        // all derived from the chosen option.
                        val filteredTasks = FilterTask.filterTasksByDate(taskItemsFinal,FilterTask.getStartDateTask(typesetquery),FilterTask.getEndDateTask(typesetquery),typesetquery)
                        // Three shimmer rows stand in for the list while isTasksLoading is true.
                        if (isTasksLoading.value) {
                            repeat(3) {
                                TransactionItemShimmer(true)
                            }
                        } else {
                            // Day groups are flattened into one list so the pager can show items 5
                            // at a time regardless of day boundaries.
                            val flattenedList = filteredTasks.flatMap { it.transactions }
                            // As with earnings, the empty flag overrides any cached cards.
                            if (noTasks.value) {
                                ImageWithText(
                                    R.drawable.p_noearnings.toString(),
                                    "No tasks available",
                                    100.dp,
                                    FontWeight.Companion.Bold,
                                    14.sp,
                                    modifier = Modifier.Companion.padding(80.dp)
                                )
                            } else {
                                // Transaction List with Pagination
                                        PaginatedTaskList(
                                            allItems = flattenedList,
                                            initialCount = 5,
                                            pageSize = 5,
                                            listRenderer = { items -> TaskItemsColumn(items, onTaskClick, statusChange) }
                                        )
                            }
                        }
                    }
                }
            }

            // Loading overlay

            if (isLoadingState.value) {
                // A translucent white layer with a centred spinner shown whenever isLoadingState
                // is true, including while the result is null or Loading.
                Box(
                    modifier = Modifier.fillMaxSize()
                    .background(Color.White.copy(alpha = 0.6f)),
                    contentAlignment = Alignment.Center
                ) {
                    CircularProgressIndicator(
                        color = localCustomColors.current.primaryDarkBlue,
                        strokeWidth = 6.dp
                    )
                }
            }
        }
    }
