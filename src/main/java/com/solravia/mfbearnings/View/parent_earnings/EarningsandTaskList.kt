/*
 * Shows one child's earnings or tasks and opens the task detail and task creation screens.
 * onCreate reads status and childID from the intent extras, copies them into shared companion and
 * Constants fields, and asks TransactionViewModel for data. Status "A" first loads tasks, writes
 * them as JSON to taskList.json in the app's files directory, then fetches earnings; any other
 * status fetches earnings directly. RenderComponentsList turns the view model's LiveData into
 * Compose state for EarningsandTaskListContent, and getTaskImageFromJson reads taskList.json back
 * to find a task's image. PaginatedTaskList is a generic composable that reveals a list in pages
 * with view more and view less buttons.
 */
package com.solravia.mfbearnings.View.parent_earnings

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
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.solravia.mdbcommon.apihandler.ApiResult
import com.solravia.mdbcommon.customComponents.CarddataListTaskPending
import com.solravia.mfbearnings.Constants.Companion.childId
import com.solravia.mfbearnings.Constants.Companion.parentCIF
import com.solravia.mfbearnings.Model.Task
import com.solravia.mfbearnings.Utils.filterRecords
import com.solravia.mfbearnings.ViewModel.TransactionViewModel
import com.solravia.mfbtask.Constants.Companion.createrUserId
import com.solravia.mfbtask.Constants.Companion.savingAcNo
import com.solravia.mfbtask.Constants.Companion.signeeUserID
import com.solravia.mfbtask.MainActivity
import com.solravia.mfbtask.theme.MbdbfgTheme
import com.solravia.otpmodule.Constants.Companion.parentAccountNum
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.io.File
import android.content.Context
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.gson.reflect.TypeToken
import com.solravia.mdbcommon.customComponents.AppBar
import com.solravia.mdbcommon.customComponents.CustomButton
import com.solravia.mdbcommon.customComponents.TaskGroup
import com.solravia.mdbcommon.customComponents.TitleType
import com.solravia.mdbcommon.customComponents.TransactionGroup
import com.solravia.mdbcommon.language.dynamicStringResource
import com.solravia.mdbcommon.theme.AppFonts
import com.solravia.mdbcommon.theme.LocalCustomColors
import com.solravia.mfbearnings.R

class EarningsandTaskList : ComponentActivity() {
    /**
     * Assigned in onCreate before any observer, coroutine or click handler uses it; reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: TransactionViewModel
    companion object {
        var taskListFinal: MutableList<CarddataListTaskPending>? = null
        /**
         * Sent as the taskID extra by both openTaskDetails and openMainActivity; this class only
         * reads it, so it carries whatever value was last stored in this process-wide field.
         */
        var taskID: String = ""
        var ChildID: String = ""

        /**
         * Set in onCreate from the status extra and read by openTaskDetails; being a companion
         * field, it keeps the last opened screen's value across activity instances.
         */
        var statusTaskList: String = ""
        var statuF: String = ""
        /**
         * Shared count that onCreate passes through filterRecords and onBackClicked resets to 5.
         */
        var showCounter = 5

        /**
         * Handles only a Success result; loading and error results fall through to the empty
         * branch. The coroutine runs in the activity's lifecycleScope, so it is cancelled if the
         * activity is destroyed during the 200 ms delay. Earnings are fetched only when the
         * written file exists and is not blank, and any exception while writing or reading is
         * printed and skips the fetch.
         */
        private fun onTaskResponse(
            activity: EarningsandTaskList,
            statusTaskList: String,
            ChildID: String,
            result: ApiResult<List<Task>>?
        ) {
            when (result) {
                is ApiResult.Success -> {
                    activity.lifecycleScope.launch {
                        val gson = Gson()
                        val json = gson.toJson(result.data)

                        try {
                            val file = File(activity.applicationContext.filesDir, "taskList.json")
                            file.writeText(json)
                            // The count is read through a reflective size() call
                            println("Data saved successfully. Total responses: ${result.data?.javaClass?.getMethod("size")?.invoke(result.data)}")
                            delay(200)

                            if (file.exists() && file.readText().isNotBlank()) {
                                activity.viewModel.fetchEarnings(statusTaskList, ChildID)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            println("Error saving data: ${e.message}")
                        }
                    }
                }

                else -> {}
            }
        }
    }


    /**
     * Observes with this activity as the lifecycle owner, so delivery stops when it is destroyed;
     * LiveData also hands over a value already held at registration. RenderComponentsList reacts
     * to the same apiResponse with its own file write and earnings fetch.
     */
    private fun observeTaskResponseImages(statusTaskList: String, ChildID: String) {
        viewModel.apiResponse.observe(this) { result ->

            onTaskResponse(this, statusTaskList, ChildID, result)
        }
    }

    /**
     * Restores the default count of 5 before leaving, so the next screen that reads showCounter
     * starts from it.
     */
    private fun onBackClicked() {

        showCounter = 5
        onBackPressedDispatcher.onBackPressed()

    }

    // No-op handler passed to the list
    private fun ignoreEvent() {

    }

    /**
     * Sends the shared taskID and statusTaskList plus the given child id. FLAG_ACTIVITY_CLEAR_TOP
     * makes Android close the activities above an existing Taskdetails in the task and deliver to
     * it, instead of stacking another copy.
     */
    private fun openTaskDetails(ChildID: String) {

        Log.e("Earnings","Earnings")
        val intent = Intent(this@EarningsandTaskList, Taskdetails::class.java)
        intent.putExtra("taskID", taskID)
        intent.putExtra("status", statusTaskList)
        intent.putExtra("childID", ChildID)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

        startActivity(intent)

    }

    /**
     * Writes the parent account, parent CIF and child id into the task module's shared constants
     * before the start, so they hold this family's values when MainActivity opens; only the task
     * id and status go as extras. A ClassNotFoundException is printed and no screen opens.
     */
    private fun openMainActivity(ChildID: String ,  status : String) {

        try {
            savingAcNo = parentAccountNum
            createrUserId = parentCIF
            signeeUserID = ChildID
            val intent = Intent(this@EarningsandTaskList, MainActivity::class.java)
            intent.putExtra("taskID", taskID)
            intent.putExtra("status", status)

            startActivity(intent)
        } catch (e: ClassNotFoundException) {
            e.printStackTrace()
        }
    }


    /**
     * Example: extras status "A" and childID "C1" set statusTaskList to "A" and Constants.childId
     * to "C1", then call getTask() and register the observer. Status "R" calls fetchEarnings("R",
     * "C1") and gives the title "Earnings". With no extras, only the report code is fetched and
     * both local strings stay empty.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        var status: String = ""
        var ChildID: String=""

        viewModel = ViewModelProvider(this)[TransactionViewModel::class.java]
        // Retrieve the intent and extract the arguments
        val bundle = intent.extras
        if (bundle != null) {
            with(bundle) {
                // The !! throws NullPointerException when the extras exist but lack status or
                // childID, so callers must send both keys.
                status = getString("status")!!
                ChildID = getString("childID")!!

            }
            println("Child ID Task${bundle.getString("childID")}")
            statusTaskList = status
            childId = ChildID
            if (status == "A") {
                viewModel.getTask()

                // childId was just copied from ChildID, so the observer receives the same child as
                // the extras.
                observeTaskResponseImages(statusTaskList,childId)

            } else {
                viewModel.fetchEarnings(status, ChildID)
            }
        }
        // Runs whatever the extras contain, including when there are none.
        viewModel.fetchReportCode()

        // Combines the current shared count with EarningsDashboard's incomplete total through
        // filterRecords; the result replaces showCounter for later reads.
        showCounter = filterRecords(showCounter, EarningsDashboard.incompleteTotalcount)
        Log.e("counter", showCounter.toString())
        enableEdgeToEdge()
        setContent {
            MbdbfgTheme {
                // The title comes from the local status, so a missing bundle gives "Tasks".
                // statusTaskList and ChildID are passed positionally as the status and child
                // parameters.
                Scaffold(modifier = Modifier.fillMaxSize()) { innerPadding ->

                   var titlebar: String = if (status=="R") "Earnings" else "Tasks"
                    RenderComponentsList(
                        onBackClick ={ onBackClicked() },
                        stat = titlebar,
                        statusTaskList,
                        viewModel = viewModel,
                        onTaskClick = { openTaskDetails(ChildID)},
                        onAddTaskClick = {openMainActivity(ChildID,status)},
                        onViewMore = { ignoreEvent()},
                        ChildID ,
                        innerPadding
                    )

                }
            }
        }
    }
}

/**
 * shownCount is remembered with allItems as the key, so a new list resets it to min(initialCount,
 * size). showLess is keyed on both the list and shownCount and is recomputed whenever either
 * changes. Example with 12 items, initialCount 5 and pageSize 5: 5 items show, View more gives 10
 * and then 12, and showLess becomes true; View less returns to 5.
 */
@Composable
fun <T> PaginatedTaskList(
    allItems: List<T>,
    initialCount: Int = 5,
    pageSize: Int = 5,
    listRenderer: @Composable (List<T>) -> Unit,
    emptyContent: @Composable (() -> Unit)? = null
) {
    var shownCount by remember(allItems) { mutableStateOf(minOf(initialCount, allItems.size)) }
    // True only when the whole list is visible and is longer than initialCount, so a list of
    // initialCount items or fewer never gets a View less button.
    var showLess by remember(allItems, shownCount) {
        mutableStateOf(allItems.isNotEmpty() && shownCount == allItems.size && allItems.size > initialCount)
    }

    val visibleItems = allItems.take(shownCount)

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // When nothing is visible, the optional emptyContent is drawn instead; a null emptyContent
        // leaves only the spacer.
        if (visibleItems.isNotEmpty()) {
            listRenderer(visibleItems)
        } else {
            emptyContent?.invoke()
        }

        Spacer(modifier = Modifier.height(16.dp))

        if (allItems.isNotEmpty()) {
            when {
                // showLess is tested first, so a fully expanded list offers View less instead of
                // falling into the empty branch.
                showLess -> CustomButton(
                    "viewLess_btn",
                    onClick = {
                        shownCount = minOf(initialCount, allItems.size)
                        showLess = false
                    },
                    true,
                    text = dynamicStringResource(
                        "VIEW_LESS",
                        stringResource(id = R.string.VIEW_LESS)
                    ),
                    contentColor = LocalCustomColors.current.primaryBlue,
                    textStyle = AppFonts.h18,
                    textSize = 14.sp,
                    null,
                    null,
                    false,
                    true,
                    modifier = Modifier.fillMaxWidth(),
                    shape = RoundedCornerShape(0.dp),)

                // Each tap adds pageSize, capped at the list size; reaching the end of a list
                // longer than initialCount switches to View less.
                shownCount < allItems.size -> CustomButton(
                    "viewMore_btn",
                    onClick = {
                        shownCount = minOf(shownCount + pageSize, allItems.size)
                        if (shownCount == allItems.size && allItems.size > initialCount)
                            showLess = true
                    },
                    true,
                    text = dynamicStringResource(
                        "VIEW_MORE",
                        stringResource(id = R.string.VIEW_MORE)
                    ),
                    contentColor = LocalCustomColors.current.primaryBlue,
                    textStyle = AppFonts.h18,
                    textSize = 13.sp,
                    null,
                    null,
                    false,
                    true,
                    modifier = Modifier.fillMaxWidth(),
                    shape = RoundedCornerShape(0.dp),)

                else -> {}
            }
        }

    }
}

/**
 * Turns the view model's LiveData into Compose state, keeps local dialog, filter and loading
 * state, and passes all of it to EarningsandTaskListContent. That call returns a composable, which
 * is invoked with the padding of the inner Scaffold.
 */
@RequiresApi(Build.VERSION_CODES.O)
@Composable
fun RenderComponentsList(
    onBackClick: () -> Unit,
    stat : String,
    status : String,
    viewModel: TransactionViewModel,
    onTaskClick: () -> Unit,
    onAddTaskClick: () -> Unit,
    onViewMore: () -> Unit,
    child : String,
    innerPadding: PaddingValues
) {

    // Remembered without a key, so it keeps the first status for the life of this composition and
    // ignores later values of the status argument.
    val statusFinal = remember { mutableStateOf(status) }
    val earningsList by viewModel.earningsResponse.observeAsState()
    val reportCode by viewModel.reportCodeResponse.observeAsState()
    val taskResponse by viewModel.apiResponse.observeAsState()
    val tasks = remember { mutableStateOf<List<TaskGroup>>(emptyList()) }
    val transactions = remember { mutableStateOf<List<TransactionGroup>>(emptyList()) }

    val showStatusDialog = remember { mutableStateOf(false) }
    val showTaskTypeDialog = remember { mutableStateOf(false) }
    val isBottomSheetVisible_task = remember { mutableStateOf(false) }
    val taskTypeName = remember { mutableStateOf(listOf<String>()) }
    val selectedRadioOption_1 = remember { mutableStateOf("0") }
    val selectedRadioOption = remember { mutableStateOf("0") }
    val selectedCheckboxes = rememberSaveable { mutableStateOf(false) }
    val itemCounts = rememberSaveable { mutableStateOf(true) }

    val context = LocalContext.current
    var showResults = remember { mutableStateOf<String?>(null) }
    var isLoading = remember { mutableStateOf(false) }
    val scrollState = rememberScrollState()

    // Restarts each time taskResponse changes. A new value cancels a running effect, including one
    // paused in delay, so only the latest Success reaches fetchEarnings; values other than Success
    // do nothing.
    LaunchedEffect(taskResponse) {

        when (val result = taskResponse) {
            is ApiResult.Success -> {
                // Serialized once before saving; this result is not used
                Gson().toJson(result.data)
                try {
                    val taskListResponse = result.data
                    val gson = Gson()
                    val json = gson.toJson(taskListResponse)

                    // Save as JSON text file in internal storage
                    val fileName = "taskList.json"
                    // Uses the application context, so the file lands in the same filesDir that
                    // getTaskImageFromJson and onTaskResponse use.
                    val appContext: Context = context.applicationContext
                    val file = File(appContext.filesDir, fileName)
                    file.writeText(json)
                    // Waits 200 ms after writing taskList.json before requesting earnings for the
                    // remembered status and this child.
                    delay(200)
                    viewModel.fetchEarnings(statusFinal.value, child)
                } catch (e: Exception) {
                    e.printStackTrace()
                    println("Error saving data: ${e.message}")
                }
            }


            else -> Unit
        }
    }
    println("CHILD ID task$child")

    // The content call passes newly remembered states by position, so their meaning depends on the
    // parameter order of EarningsandTaskListContent; reordering them here changes which state each
    // parameter receives.
    Scaffold(
        topBar = {
            AppBar(
                titleType = TitleType.Text("Earnings & Tasks"),
                leftImage = painterResource(id = R.drawable.common_back),
                onBackClick = onBackClick,
            )
        }
    ) { innerPadding ->
        EarningsandTaskListContent(
            scrollState, stat, isLoading, viewModel, child, onTaskClick, context,
            viewModel.reportCodeResponse.observeAsState(ApiResult.Loading), remember { mutableStateOf(listOf()) },
            statusFinal, viewModel.earningsResponse.observeAsState(ApiResult.Loading), remember { mutableStateOf(false) },
            remember { mutableStateOf("") }, transactions, remember { mutableStateOf(false) }, tasks,
            remember { mutableStateOf(false) }, remember { mutableStateOf("") }, remember { mutableStateOf(false) }
        )(innerPadding)
    }
}


/**
 * Returns the taskTypeImage of the first task whose taskTypeImageName equals imageName, read from
 * the taskList.json that the task response handlers save. It returns null when the file is missing
 * or blank, no task matches, the match has null or empty image data, or reading or parsing throws.
 * Each call reads and parses the whole file again.
 */
fun getTaskImageFromJson(context: Context, imageName: String): String? {
    val TAG = "SVG_DEBUG"
    return try {
        val file =
            File(context.applicationContext.filesDir, "taskList.json")

        if (!file.exists()) {
            return null
        }

        val jsonString = file.readText()

        if (jsonString.isBlank()) {
            return null
        }

        val gson = Gson()
        val taskList = gson.fromJson<List<Task>>(
            jsonString,
            object : TypeToken<List<Task>>() {}.type
        )

        // find stops at the first match, so when names repeat, the earliest task in the saved list
        // wins.
        val matchedTask = taskList.find { it.taskTypeImageName == imageName }

        if (matchedTask != null) {
            val imageBase64 = matchedTask.taskTypeImage
            if (!imageBase64.isNullOrEmpty()) {
                val preview = imageBase64!!
                // Format check whose result is not used
                val isKnownFormat = preview.contains("<svg", true) ||
                        preview.contains("svg+xml", true) ||
                        preview.startsWith("/9j/") ||
                        preview.startsWith("iVBOR")
                imageBase64
            } else {
                Log.w(TAG, "Task found but no image data available")
                null
            }
        } else {
            Log.e(TAG, "No task found with image name: $imageName")
            // Logs the distinct non-null names in the file so they can be compared with the
            // requested one.
            Log.e(TAG, "Available image names: ${taskList.mapNotNull { it.taskTypeImageName }.distinct()}")
            for (task in taskList) {
            }
            null
        }

    } catch (e: Exception) {
        // Reaching this line means a read error or malformed JSON; the call logs it and returns
        // null.
        Log.e(TAG, "Error loading image from JSON: ${e.message}", e)
        e.printStackTrace()
        null
    }
}
