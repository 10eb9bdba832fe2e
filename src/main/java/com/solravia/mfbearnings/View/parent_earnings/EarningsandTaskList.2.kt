package com.solravia.mfbearnings.View.parent_earnings

import android.content.Context
import android.os.Build
import android.util.Log
import androidx.annotation.RequiresApi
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
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.solravia.mdbcommon.apihandler.ApiResult
import com.solravia.mdbcommon.customComponents.AppBar
import com.solravia.mdbcommon.customComponents.CustomButton
import com.solravia.mdbcommon.customComponents.TaskGroup
import com.solravia.mdbcommon.customComponents.TitleType
import com.solravia.mdbcommon.customComponents.TransactionGroup
import com.solravia.mdbcommon.language.dynamicStringResource
import com.solravia.mdbcommon.theme.AppFonts
import com.solravia.mdbcommon.theme.LocalCustomColors
import com.solravia.mfbearnings.Model.Task
import com.solravia.mfbearnings.R
import com.solravia.mfbearnings.ViewModel.TransactionViewModel
import java.io.File
import kotlinx.coroutines.delay

@Composable
fun <T> PaginatedTaskList(
    allItems: List<T>,
    initialCount: Int = 5,
    pageSize: Int = 5,
    listRenderer: @Composable (List<T>) -> Unit,
    emptyContent: @Composable (() -> Unit)? = null
) {
    // Keyed on allItems, so a new list resets the view to the first page. If initialCount exceeds
    // the size, every item shows and no button appears.
    var shownCount by remember(allItems) { mutableStateOf(minOf(initialCount, allItems.size)) }
    // Recomputed on every change to shownCount, so it becomes true only when the whole list is
    // shown and the list is longer than the first page.
    var showLess by remember(allItems, shownCount) {
        mutableStateOf(allItems.isNotEmpty() && shownCount == allItems.size && allItems.size > initialCount)
    }

    // Example with 12 items and the defaults: 5, then 10, then 12 shown, after which View Less
    // returns to 5.
    val visibleItems = allItems.take(shownCount)

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // An empty list shows emptyContent, or nothing when that is null, and no button.
        if (visibleItems.isNotEmpty()) {
            listRenderer(visibleItems)
        } else {
            emptyContent?.invoke()
        }

        Spacer(modifier = Modifier.height(16.dp))

        // When all items already fit in the first page, neither branch matches and no button is
        // drawn.
        if (allItems.isNotEmpty()) {
            when {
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
                    false,
                    true,
                    modifier = Modifier.fillMaxWidth(),
                    shape = RoundedCornerShape(0.dp),)

                // The last page is clamped to the list size, so shownCount never passes
                // allItems.size.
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
                    false,
                    true,
                    modifier = Modifier.fillMaxWidth(),
                    shape = RoundedCornerShape(0.dp),)

                else -> {}
            }
        }

    }
}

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

    // Remembered without a key, so it keeps the first status even if the caller passes a new one
    // later.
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

    // Restarts for each new taskResponse value. Only a Success writes the file and then requests
    // earnings.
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
                    val appContext: Context = context.applicationContext
                    val file = File(appContext.filesDir, fileName)
                    // Overwrites the previous file, so it only holds the most recent task list.
                    file.writeText(json)
                    // Earnings are requested only after the file is written. Any failure in this
                    // block skips fetchEarnings entirely.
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
    // Runs on every recomposition, not once.
    println("CHILD ID task$child")

    Scaffold(
        topBar = {
            AppBar(
                titleType = TitleType.Text("Earnings & Tasks"),
                leftImage = painterResource(id = R.drawable.common_back),
                onBackClick = onBackClick,
            )
        }
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .padding(innerPadding)
                .verticalScroll(scrollState)
        ) {
        }
    }
}


/**
 * Returns the stored image string for the first task whose taskTypeImageName equals imageName.
 * Returns null when the file is missing or blank, no task matches, the image is empty, or reading
 * or parsing fails.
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
        // The saved JSON must be a list of Task-shaped objects. Any other shape ends in the catch
        // and returns null.
        val taskList = gson.fromJson<List<Task>>(
            jsonString,
            object : TypeToken<List<Task>>() {}.type
        )

        val matchedTask = taskList.find { it.taskTypeImageName == imageName }

        if (matchedTask != null) {
            val imageBase64 = matchedTask.taskTypeImage
            if (!imageBase64.isNullOrEmpty()) {
                // The null-or-empty check above guarantees this cannot throw.
                val preview = imageBase64!!
                // Format check whose result is not used
                val isKnownFormat = preview.contains("<svg", true) ||
                        preview.contains("svg+xml", true) ||
                        preview.startsWith("/9j/") ||
                        preview.startsWith("iVBOR")
                // Returned exactly as stored, without decoding.
                imageBase64
            } else {
                Log.w(TAG, "Task found but no image data available")
                null
            }
        } else {
            Log.e(TAG, "No task found with image name: $imageName")
            // Listing the stored names shows why imageName failed to match.
            Log.e(TAG, "Available image names: ${taskList.mapNotNull { it.taskTypeImageName }.distinct()}")
            for (task in taskList) {
            }
            null
        }

    } catch (e: Exception) {
        Log.e(TAG, "Error loading image from JSON: ${e.message}", e)
        e.printStackTrace()
        null
    }
}
