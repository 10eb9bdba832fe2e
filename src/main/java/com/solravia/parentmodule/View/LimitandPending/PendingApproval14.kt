package com.solravia.parentmodule.View.LimitandPending

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import com.solravia.mdbcommon.customComponents.CarddataListTaskPending
import com.solravia.mdbcommon.customComponents.PendingItem
import com.solravia.mdbcommon.customComponents.PendingType

/**
 * Composable displaying a list of declined tasks.
 *
 * @param onTaskClick Lambda triggered when a task is selected.
 */
class PendingApproval14(private val onTaskClick: () -> Unit) {

    @Composable
    operator fun invoke(itemsToDisplay: List<CarddataListTaskPending>) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // An empty list renders an empty column. Every item is shown as declined, in list
            // order.
            itemsToDisplay.forEach { task ->
                PendingItem(task, { taskId, recordName, cardNumber, childBalance ->
                    onTaskSelected(onTaskClick, taskId, recordName, cardNumber, childBalance)
                }, PendingType.IS_DECLINED)
            }
        }
    }

    companion object {

        /**
         * Handles task selection and assigns data to [PendingForApproval] before invoking the click lambda.
         *
         * @param onTaskClick Lambda triggered after setting data.
         * @param taskId Task ID.
         * @param recordName Record name.
         * @param cardNumber Card number.
         * @param childBalance Current balance of the child.
         */
        fun onTaskSelected(onTaskClick: () -> Unit, taskId: String, recordName: String, cardNumber: String, childBalance: String) {
            // These fields are shared, so each selection replaces the previous task's values. The
            // values remain after this call returns.
            PendingForApproval.taskID = taskId
            PendingForApproval.recordName = recordName
            PendingForApproval.cardNumber = cardNumber
            PendingForApproval.childBalance = childBalance
            // Runs last so the click handler reads all four fields from this selection, not a mix
            // with an earlier one.
            onTaskClick.invoke()
        }
    }
}
