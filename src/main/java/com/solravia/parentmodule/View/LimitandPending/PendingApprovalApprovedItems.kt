package com.solravia.parentmodule.View.LimitandPending

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import com.solravia.mdbcommon.customComponents.CarddataListTaskPending
import com.solravia.mdbcommon.customComponents.PendingItem
import com.solravia.mdbcommon.customComponents.PendingType

/**
 * Displays a list of approved tasks.
 *
 * @param onTaskClick A lambda to handle when a task is clicked.
 */
class PendingApprovalApprovedItems(private val onTaskClick: () -> Unit) {

    @Composable
    operator fun invoke(itemsToDisplay: List<CarddataListTaskPending>) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // An empty list renders an empty column. Items appear in list order, each shown as
            // approved.
            itemsToDisplay.forEach { task ->
                PendingItem(task, { taskId, recordName, cardNumber, childBalance ->
                    onTaskSelected(onTaskClick, taskId, recordName, cardNumber, childBalance)
                }, PendingType.IS_APPROVED)
            }
        }
    }

    companion object {

        /**
         * Handles a task click by assigning task data to [PendingForApproval] and invoking the callback.
         *
         * @param onTaskClick Lambda triggered after data assignment.
         * @param taskId ID of the task.
         * @param recordName Name of the record.
         * @param cardNumber Card number.
         * @param childBalance Child's current balance.
         */
        fun onTaskSelected(
            onTaskClick: () -> Unit,
            taskId: String,
            recordName: String,
            cardNumber: String,
            childBalance: String
        ) {
            // These fields are shared, so each selection overwrites the previous one. The values
            // stay set after this call returns.
            PendingForApproval.taskID = taskId
            PendingForApproval.recordName = recordName
            PendingForApproval.cardNumber = cardNumber
            PendingForApproval.childBalance = childBalance
            // Invoked only after all four fields are assigned. The callback takes no arguments, so
            // it must read this task from PendingForApproval.
            onTaskClick.invoke()
        }
    }
}
