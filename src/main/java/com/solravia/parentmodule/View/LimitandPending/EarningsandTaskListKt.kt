/*
 * Renders a two-tab summary screen, Earnings and Tasks, for one child from a TransactionViewModel,
 * and provides helpers that look up stored task images. RenderComponentsList observes the view
 * model's LiveData results and turns a successful earnings response into either day-grouped
 * transactions or task cards, depending on the selected tab. It keeps them in remembered state,
 * which each tab branch then filters by the dropdown's period and draws. Entering a tab launches a
 * fetch with status "R" or "A" and the child id from EarningsandTaskList, whose static fields also
 * carry the clicked task id, the visible task count and the last built task cards. The two
 * functions at the end decode a Gson task list from shared preferences and find an image by its
 * name in it.
 */
package com.solravia.parentmodule.View.LimitandPending

import android.content.Context
import android.os.Build
import android.util.Log
import androidx.annotation.RequiresApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.solravia.mdbcommon.apihandler.ApiResult
import com.solravia.mdbcommon.customComponents.AppBar
import com.solravia.mdbcommon.customComponents.CarddataListTaskPending
import com.solravia.mdbcommon.customComponents.CustomButton
import com.solravia.mdbcommon.customComponents.CustomButtonSimple
import com.solravia.mdbcommon.customComponents.DynamicDropdownRow
import com.solravia.mdbcommon.customComponents.ImageWithText
import com.solravia.mdbcommon.customComponents.SegmentedControl
import com.solravia.mdbcommon.customComponents.TaskGroup
import com.solravia.mdbcommon.customComponents.TasksList
import com.solravia.mdbcommon.customComponents.TitleType
import com.solravia.mdbcommon.customComponents.TransactionGroupNew
import com.solravia.mdbcommon.customComponents.TransactionListNew
import com.solravia.mdbcommon.customComponents.TransactionNew
import com.solravia.mdbcommon.datamanagement.SharedPreferenceManager
import com.solravia.mdbcommon.language.dynamicStringResource
import com.solravia.mdbcommon.theme.AppFonts
import com.solravia.mdbcommon.theme.LocalCustomColors
import com.solravia.mfbearnings.Model.Task
import com.solravia.mfbearnings.View.parent_earnings.getTaskImageFromJson
import com.solravia.parentmodule.Constants
import com.solravia.parentmodule.Model.LimitsandPending.ApiResponse
import com.solravia.parentmodule.Model.LimitsandPending.ReportCode
import com.solravia.parentmodule.R
import com.solravia.parentmodule.Utils.LimitandPending.FilterTask
import com.solravia.parentmodule.Utils.LimitandPending.FilterTransactionsPendingLimit
import com.solravia.parentmodule.Utils.LimitandPending.filterRecords
import com.solravia.parentmodule.Utils.LimitandPending.tasksFilter
import com.solravia.parentmodule.ViewModel.PendingActionViewModel.TransactionViewModel
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit

/**
 * java.time's ZonedDateTime, used to parse and group dates below, needs API 26, hence the
 * annotation; stat picks the starting tab and must be "Earnings" or "Tasks" to show either branch,
 * and onTaskClick is always called after EarningsandTaskList.taskID has been written.
 */
@RequiresApi(Build.VERSION_CODES.O)
@Composable
fun RenderComponentsList(onBackClick:() -> Unit,stat:String,status:String,
                         viewModel: TransactionViewModel,onTaskClick: () -> Unit,onAddTaskClick: () -> Unit,onViewMore: () -> Unit,) {

    // Status code of the list being fetched ("R" earnings, "A" incomplete tasks)
    var statusFinal = status

    // observeAsState yields null until the LiveData holds a value, which is why every when over
    // these results also handles null.
    val earningsResponse by viewModel.earningsResponse.observeAsState()
    // Report code results only feed the dropdown entries shown on both tabs.
    val reportCodeResponse by viewModel.reportCodeResponse.observeAsState()

    val apiResponse by viewModel.apiResponse.observeAsState()

    // Built lists live in remembered state, so they survive recompositions and are replaced only
    // when a Success response is processed for the matching tab.
    val earningsItems = remember { mutableStateOf<List<TransactionGroupNew>>(emptyList()) }
    val taskItems = remember { mutableStateOf<List<TaskGroup>>(emptyList()) }

    // noEarnings and noTasks switch the tabs between their list and an empty-state image; they
    // start false, so a list is drawn before the first response.
    val noEarnings = remember { mutableStateOf(false) }
    // Variable to track if there are no tasks
    val noTasks = remember { mutableStateOf(false) }
    val dateFilter = remember { mutableStateOf("Till Now") }
    // Holds the descriptions taken from the last successful report code response and keeps them
    // through later Error or Loading results.
    val reportCodeItems = remember { mutableStateOf<List<String>>(emptyList()) }

    // Counters are kept as text because they are only spliced into the tab captions.
    var taskCounter = remember { mutableStateOf("0") }
    var earningsCounter = remember { mutableStateOf("0") }
    // Starts true, so the spinner covers the screen until the first Success or Error result clears
    // it.
    val isLoading = remember { mutableStateOf(true) }

    val scrollState = rememberScrollState()

    Scaffold(
        topBar = {
            AppBar(
                titleType = TitleType.Text(Constants.summary),
                leftImage = painterResource(R.drawable.common_back),
                onLeftClick = onBackClick
            )
        }
    ) { paddingValues ->

        var selectedTab by remember { mutableStateOf(stat) }
        // Receives the id passed back by a clicked row before it is copied into
        // EarningsandTaskList.taskID.
        var searchText by remember { mutableStateOf("") }
        // Passed to the date filter helpers of both tabs and shared between them, so a period
        // chosen on one tab still applies after switching.
        var filterText by remember { mutableStateOf("Till Now") }

        // These labels must match the strings tested in the when over selectedTab further down.
        val tabs = listOf("Earnings", "Tasks")

        // Top and bottom padding come from the Scaffold so the scrolling content starts below the
        // app bar.
        Column(
            modifier = Modifier
                .verticalScroll(scrollState)
                .padding(
                    top = paddingValues.calculateTopPadding(),
                    bottom = paddingValues.calculateBottomPadding()
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Tabs
            SegmentedControl(
                tabs = tabs,
                selected = selectedTab,
                onSelect = { selectedTab = it }
            )
            Spacer(modifier = Modifier.height(2.dp))
            // Runs on every recomposition, so the dropdown items are re-derived each time rather
            // than only when the response changes.
            when (reportCodeResponse) {
                is ApiResult.Success -> {
                    // Access the data directly since it's now of type ReportCode
                    val reportCodeData = (reportCodeResponse as ApiResult.Success<ReportCode>).data
                    // Each report code entry contributes only its description text as a dropdown
                    // option.
                    reportCodeItems.value = reportCodeData.map { it.description } // Extract descriptions
                }

                is ApiResult.Error, ApiResult.Loading, null -> {
                }
            }
            // Both tabs fetch into the same earningsResponse, so the currently selected tab
            // decides whether the result is read as earnings ("R") or incomplete tasks ("A").
            statusFinal = if (selectedTab == "Tasks") "A" else "R"
            // The state writes below happen during composition, and they repeat on every
            // recomposition while the response stays Success.
            when (earningsResponse) {
                is ApiResult.Success -> {
                    // Clears the overlay whether the response holds a list or not.
                    isLoading.value = false

                    Log.e(
                        "here Success",
                        EarningsandTaskList.showCounter.toString()
                    )
                    Log.e(
                        "success",
                        "here"
                    )

                    val earningsData =
                        (earningsResponse as ApiResult.Success<ApiResponse>).data
                    // A null taskList falls through to the empty-state flags set further down.
                    if (earningsData.taskList != null) {
                        // statusFinal was set from the selected tab just above, so this check
                        // follows the tab being shown.
                        if(statusFinal == "R"){

                                 // Convert tasks to transactions
                                val count = earningsData.taskList.size // Count the number of items

                                // Each task becomes a transaction whose date field shows the task
                                // description and whose amount joins currency and value with a
                                // space, so a currency "USD" and an amount 10 give "USD 10".
                                val transactions = earningsData.taskList.map { rule ->
                                    val dateTime = ZonedDateTime.parse(rule.statusChangeDate.replace(" ","+"))
                                    TransactionNew(
                                        id = rule.taskId,
                                        title = rule.taskName,
                                        date = rule.taskDescription,
                                        amount = "${rule.rewardCurrency} ${rule.rewardAmount}",
                                        isPromotion = true,
                                        dateTime = dateTime
                                    )
                                }.also {
                                    // This also block runs only after the whole map finishes, so
                                    // the flag and counter change only if every date parsed.
                                    noEarnings.value = false // Update no earnings flag
                                    earningsCounter.value = count.toString() // Update count
                                }

                                // Transactions are grouped by calendar day in their own offset,
                                // with groups in the order their days first appear; three
                                // transactions, two on one day, give two groups while the caption
                                // counter still reads 3.
                                earningsItems.value = transactions.groupBy { transaction ->
                                    transaction.dateTime.truncatedTo(ChronoUnit.DAYS)
                                }.map { (date, transactions) ->
                                    TransactionGroupNew(
                                        date = date.toString(),
                                        rawDate = date,
                                        items = transactions
                                    )
                                }
                        }
                        else if(statusFinal == "A"){
                            // Because this remember sits inside a conditional branch, its state is
                            // kept only while this branch stays in composition; every card's
                            // onClick copies its current value into EarningsandTaskList.taskID.
                            val selectedTaskId = remember { mutableStateOf("") }
                            val taskList = earningsData.taskList
                            Log.e("counter", EarningsandTaskList.showCounter.toString())

                            // map is inline, so the composable read of LocalContext.current inside
                            // its lambda is allowed here.
                            val cardItems = taskList.map { task ->
                                val dateTime = ZonedDateTime.parse(task.endDate.replace(" ","+"))

                                val context = LocalContext.current
                                println("Image Name task${task.taskTypeImageName}")
                                val imageName = task.taskTypeImageName
                                // When the task has no image name, or the lookup returns null, the
                                // card gets an empty image string.
                                val bitmap = if (!imageName.isNullOrEmpty()) {
                                    getTaskImageFromJson(context, imageName)
                                } else {
                                    null
                                }
                                val image = bitmap ?: ""
                                Log.e("image", image)
                                // The card's dateTime comes from endDate, while the shown end date
                                // is formatted from statusChangeDate.
                                CarddataListTaskPending(
                                    image = image,
                                    id = task.taskId,
                                    title = task.taskName,
                                    date = task.taskDescription,
                                    duration = "",
                                    amount = "${task.rewardCurrency} ${task.rewardAmount}",
                                    dateEnd = formatDate(task.statusChangeDate),
                                    leftIcon = R.drawable.common_selectarrow,
                                    dateTime = dateTime,
                                    onClick = {
                                        EarningsandTaskList.taskID = selectedTaskId.value
                                        onTaskClick()
                                    }
                                )
                            }
                            // Store the list in your companion object
                            EarningsandTaskList.taskListFinal = cardItems
                            // Use the dashboard helper to filter tasks
                            val filteredTasks = tasksFilter(EarningsandTaskList.showCounter, EarningsandTaskList.taskListFinal!!)
                            // Counts every card that was built, not only what tasksFilter kept, so
                            // the caption shows the full incomplete total.
                            taskCounter.value =  cardItems.size.toString()
                            taskItems.value = filteredTasks

                            // Update states
                            noTasks.value = false

                        }

                    }
                    else{
                        // A Success response without a task list marks only the currently selected
                        // tab as empty.
                        if(statusFinal == "R") {
                            // Update UI states for no earnings
                            noEarnings.value = true
                        }else{
                            noTasks.value = true
                        }
                    }
                }

                is ApiResult.Error -> {
                    // An error also ends loading and shows the empty state of whichever tab is
                    // selected.
                    isLoading.value = false
                    Log.e(
                        "here Error",
                        EarningsandTaskList.showCounter.toString()
                    )


                    Log.e(
                        "error",
                        "here"
                    )
                    if(statusFinal == "R") {
                        // Update UI states for no earnings
                        noEarnings.value = true
                    }else{
                        noTasks.value = true
                    }

                }

                // A Loading result or no result leaves all state as it was, so the spinner stays
                // if nothing has arrived yet.
                ApiResult.Loading, null -> {
                }
            }
            // These are read once here and passed to the filters of the selected tab.
            val earningsItemsState = earningsItems.value // Observe your earnings items state
            val taskItemsState = taskItems.value // Observe your task items state
            // Show content based on the selected tab
            when (selectedTab) {
                "Earnings" -> {
                    // Every composition of the Earnings branch resets the task page size to 5, so
                    // the expansion made with View more starts over after a visit to Earnings.
                    EarningsandTaskList.showCounter = 5
                    statusFinal = "R"
                    EarningsandTaskList.statusTaskList = "R"

                    // The fetch runs once each time this tab is selected, not on every
                    // recomposition of the Earnings branch.
                    LaunchedEffect(selectedTab) {
                        // Uses the child id stored in EarningsandTaskList, so it must be set
                        // before this screen is shown.
                        viewModel.fetchEarnings(
                            statusFinal,
                            EarningsandTaskList.childID
                        )
                    }
                    // Display the selected tab name along with the count
                    val selectedTabCaptionEarning = "$selectedTab Transactions (${earningsCounter.value})"
                    // Picking an entry stores it in filterText, which recomposes the screen and
                    // re-runs the date filter below.
                    DynamicDropdownRow(
                        caption =  selectedTabCaptionEarning,
                        dropdownItems =  reportCodeItems.value,
                        onFilterChanged = {
                            filterText = it
                        }
                    )

                    // The date cut-off comes from the selected dropdown text, so the list narrows
                    // without a new fetch.
                    val transactionsNow = earningsItemsState
                    // Filter transactions based on the selected date filter
                    val filteredTransactions =
                        FilterTransactionsPendingLimit.filterTransactionsByDateLimit(
                            transactionsNow,
                            FilterTransactionsPendingLimit.getStartDateLimit(
                                filterText
                            )
                        )

                    // Only an "R" list with a task list sets noEarnings back to false.
                    if (noEarnings.value) {
                        // The drawable id is passed as its decimal number in text form, as
                        // ImageWithText takes a string.
                        ImageWithText(
                            imageResId = R.drawable.p_noearnings.toString(),
                            text = "This Child has no earnings",
                            iconSize = 100.dp,
                            weight = FontWeight.Bold,
                            fontSize = 14.sp,
                            modifier = Modifier.padding(80.dp)
                        )
                    } else {
                        // Render the transaction list
                        TransactionListNew(
                            groups = filteredTransactions,
                            onClick = {
                                searchText = it
                                EarningsandTaskList.taskID = searchText
                                onTaskClick()
                            },
                            showExpandCollapseButtonsPending = true
                        )
                    }


                }

                // Display the selected tab name along with the count
                "Tasks" -> {
                    // Mirrors the Earnings branch with status "A"; statusTaskList records the
                    // tab's status in the shared object.
                    statusFinal = "A"
                    EarningsandTaskList.statusTaskList = "A"
                    // Keyed on selectedTab, so coming back to Tasks from Earnings launches a new
                    // fetch.
                    LaunchedEffect(selectedTab) {
                        viewModel.fetchEarnings(
                            statusFinal,
                            EarningsandTaskList.childID
                        )
                    }
                    // The stored task groups have already been cut by tasksFilter and are now
                    // filtered again by the selected period.
                    val transactions2 = taskItemsState

                    val filteredTransactions2 = FilterTask.filterTasksByDate(
                        transactions2,
                        FilterTask.getStartDateTask(
                            filterText
                        )
                    )
                    // With 7 incomplete cards built, the caption reads "Incomplete Tasks (7)".
                    val selectedTabCaption = "Incomplete $selectedTab (${taskCounter.value})"

                    DynamicDropdownRow(
                        caption =  selectedTabCaption,
                        dropdownItems =  reportCodeItems.value,
                        onFilterChanged = {
                            filterText = it
                        }
                    )
                    // noTasks is set to true by an error or an empty list, and back to false when
                    // an "A" list with a task list arrives.
                    if (noTasks.value) {
                        // Shown when an error or a list-less response arrives while on Tasks,
                        // together with a button that starts adding a task.
                        Column(horizontalAlignment = Alignment.CenterHorizontally,verticalArrangement = Arrangement.Center) {
                            ImageWithText(
                                imageResId = R.drawable.p_noearnings.toString(),
                                text = "No tasks are available for this child",
                                iconSize = 100.dp,
                                weight = FontWeight.Bold,
                                fontSize = 14.sp,
                                modifier = Modifier.padding(80.dp)
                            )
                            // Hands control to the caller through onAddTaskClick.
                            CustomButtonSimple(
                                onClick = { onAddTaskClick() },
                                text = "Add Task"
                            )
                        }

                    } else {
                        // Render the task list
                        TasksList(
                            tasks = filteredTransactions2,
                            onClick = {
                                searchText = it
                                EarningsandTaskList.taskID = searchText
                                onTaskClick()
                            },
                        )

                    }

                    // View more / view less buttons
                        if (EarningsDashboard.incompleteTotalcount > EarningsandTaskList.showCounter) {
                            // View more appears while the dashboard's incomplete total is above
                            // the page size; with a total of 12 and showCounter 5 it is shown.
                            Column(modifier = Modifier.fillMaxWidth(),
                                horizontalAlignment = Alignment.CenterHorizontally,
                                verticalArrangement = Arrangement.Top) {
                                // Adds 5 to the page size, bounded through filterRecords by the
                                // incomplete total; setting isLoading then recomposes the screen,
                                // and on that pass the Success branch runs tasksFilter again with
                                // the new showCounter and clears isLoading.
                                CustomButton(
                                    onClick = {
                                        EarningsandTaskList.showCounter = filterRecords(
                                            EarningsandTaskList.showCounter + 5,
                                            EarningsDashboard.incompleteTotalcount
                                        )
                                        tasksFilter(EarningsandTaskList.showCounter, EarningsandTaskList.taskListFinal!!)
                                        isLoading.value = true
                                    },
                                    text = dynamicStringResource(
                                        "VIEW_MORE", stringResource(com.solravia.mfbearnings.R.string.VIEW_MORE)),
                                    containerColor = LocalCustomColors.current.primaryBlue,
                                    textSize = 13.sp,)
                            }
                        }
                        // View less appears only when the total is above 5 and the page size has
                        // reached exactly that total, for example 12 and 12.
                        if ((EarningsDashboard.incompleteTotalcount > 5) && (EarningsDashboard.incompleteTotalcount == EarningsandTaskList.showCounter)) {
                            Column(modifier = Modifier.fillMaxWidth(),
                                horizontalAlignment = Alignment.CenterHorizontally,
                                verticalArrangement = Arrangement.Top) {
                                // Subtracts 4 from the page size before bounding it through
                                // filterRecords, so a page size of 12 is passed on as 8.
                                CustomButton(
                                    onClick = {
                                        EarningsandTaskList.showCounter = filterRecords(
                                            EarningsandTaskList.showCounter - 4,
                                            EarningsDashboard.incompleteTotalcount
                                        )
                                        tasksFilter(EarningsandTaskList.showCounter, EarningsandTaskList.taskListFinal!!)
                                        isLoading.value = true
                                    },
                                    text = dynamicStringResource(
                                        "VIEW_LESS", stringResource(R.string.VIEW_LESS)),
                                    containerColor = LocalCustomColors.current.primaryBlue,
                                    textStyle = AppFonts.h18,
                                    textSize = 14.sp,)
                            }

                        }


                }

                else -> {
                }
            }
        }
        // Show loading indicator if isLoading is true
        if (isLoading.value) {
            // Drawn after the Column inside the same Scaffold content, so the spinner sits on top
            // of the whole screen while loading.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(16.dp),
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator(color = colorResource(id = com.solravia.parentmodule.R.color.ButtonBgColor))
            }
        }
    }
}

/**
 * The context argument is not read; the data comes from SharedPreferenceManager alone.
 */
fun getStoredTaskImages(context: Context): List<Task> {
    val gson = Gson()
    // A missing "tasklist" key yields null, which leads to the empty list below.
    val jsonString = SharedPreferenceManager.getString("tasklist", null)

    // Convert JSON string to a list of Task objects
    return if (jsonString != null) {
        // The anonymous TypeToken subclass keeps the generic List<Task> type, which erasure would
        // otherwise lose, so Gson builds Task objects and not maps.
        val type = object : TypeToken<List<Task>>() {}.type
        // If Gson produces null from the stored text, the !! throws NullPointerException;
        // malformed JSON makes Gson throw instead.
        gson.fromJson<List<Task>>(jsonString, type)!!
    } else {
        // With nothing stored, callers get an empty list, and lookups then find nothing.
        emptyList()
    }
}

/**
 * Returns the stored image of the first task whose image name matches, or null when no task
 * matches or nothing is stored.
 */
fun getTaskImageFromLocalStorage(context: Context, imageName: String): String? {
    // Every call reads and parses the whole stored list again.
    val taskList = getStoredTaskImages(context)
    return taskList.find { task ->
        println("Image Name task 123 ${task.taskTypeImageName}" )
        // The comparison is exact and case-sensitive, and a log line is printed for each task
        // checked until the first match.
        task.taskTypeImageName == imageName
    }?.taskTypeImage
}
