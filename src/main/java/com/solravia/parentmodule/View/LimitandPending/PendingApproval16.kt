package com.solravia.parentmodule.View.LimitandPending

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import com.solravia.mdbcommon.customComponents.CarddataListTaskPending
import com.solravia.mdbcommon.customComponents.PendingItem
import com.solravia.mdbcommon.customComponents.PendingType

/**
 * Composable displaying a list of tasks as [PendingType.IS_DECLINED] items.
 *
 * @param onTaskClick Lambda triggered when a task is selected.
 */
class PendingApproval16(private val onTaskClick: () -> Unit) {

    @Composable
    operator fun invoke(itemsToDisplay: List<CarddataListTaskPending>) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Uses the same IS_DECLINED rendering as PendingApproval14. An empty list leaves the
            // column empty.
            itemsToDisplay.forEach { task ->
                PendingItem(task, { taskId, recordName, cardNumber, childBalance ->
                    onTaskSelected(onTaskClick, taskId, recordName, cardNumber, childBalance)
                }, PendingType.IS_DECLINED)
            }
        }
    }

    companion object {

        /**
         * Assigns the selected task's details to [PendingForApproval] and invokes the click lambda.
         *
         * @param onTaskClick Lambda to trigger after assigning data.
         * @param taskId ID of the selected task.
         * @param recordName Record name of the task.
         * @param cardNumber Card number of the task.
         * @param childBalance Current balance of the child.
         */
        fun onTaskSelected(onTaskClick: () -> Unit, taskId: String, recordName: String, cardNumber: String, childBalance: String) {
            // The callback takes no arguments, so these shared fields are the only way the
            // selected task reaches whoever handles the click.
            PendingForApproval.taskID = taskId
            PendingForApproval.recordName = recordName
            PendingForApproval.cardNumber = cardNumber
            PendingForApproval.childBalance = childBalance
            // Called only after every field is set, so the handler never sees these fields left
            // over from an earlier selection.
            onTaskClick.invoke()
        }
    }
}
