/*
 * Lays out a centred column of TaskItem rows under a 10 dp spacer. A tap stores the tapped id in
 * both the caller's selectedTabIndex state and EarningsandTaskList.taskID, then calls onTaskClick.
 */
package com.solravia.mfbearnings.View.parent_earnings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.solravia.mdbcommon.customComponents.CarddataListTaskPending
import com.solravia.mdbcommon.customComponents.TaskItem

@Composable
fun TaskItemsColumn(itemsToDisplay:List<CarddataListTaskPending>,onTaskClick: () -> Unit,selectedTabIndex: MutableState<String>){
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.height(10.dp))

        itemsToDisplay.forEach { item ->
            TaskItem(item) { taskId ->
                selectedTabIndex.value = taskId
                // Set before onTaskClick so whatever that callback opens can read the id from the
                // shared field.
                EarningsandTaskList.taskID = taskId
                onTaskClick()
            }
        }
    }
}
