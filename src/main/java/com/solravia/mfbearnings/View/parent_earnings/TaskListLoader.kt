/*
 * Runs only when selectedTask is "A": it waits 200 ms, then fetches earnings for statusFinal and
 * child if taskList.json in filesDir has non-blank content. Otherwise it requests the task list,
 * which PendingForApproval's observer caches to that file.
 */
package com.solravia.mfbearnings.View.parent_earnings

import android.content.Context
import androidx.compose.runtime.MutableState
import com.solravia.mfbearnings.ViewModel.TransactionViewModel
import kotlinx.coroutines.delay
import java.io.File

suspend fun loadTaskListOrEarnings(
    context: Context,
    viewModel: TransactionViewModel,
    child: String,
    selectedTask: MutableState<String>,
    statusFinal: MutableState<String>
) {
    if (selectedTask.value != "A") return

    val file = File(context.filesDir, "taskList.json")
    delay(200)

    // Earnings are fetched only once a cached task list is present
    if (file.exists() && file.readText().isNotBlank()) {
        viewModel.fetchEarnings(statusFinal.value, child)
    } else {
        viewModel.getTask()
    }
}
