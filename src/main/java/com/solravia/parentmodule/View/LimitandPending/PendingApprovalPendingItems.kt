/*
 * Renders the given tasks as a top-aligned column of PendingItem rows marked IS_PENDING. When a
 * row reports a click, onTaskSelected copies its task ID, record name, card number and child
 * balance into the shared PendingForApproval fields and only then calls onTaskClick, so whatever
 * handles the click can read the selected task from there.
 */
package com.solravia.parentmodule.View.LimitandPending

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import com.solravia.mdbcommon.customComponents.CarddataListTaskPending
import com.solravia.mdbcommon.customComponents.PendingItem
import com.solravia.mdbcommon.customComponents.PendingType

// Renders the list of pending tasks
class PendingApprovalPendingItems(private val onTaskClick: () -> Unit) {

    // Composable invoke function to render the pending tasks
    @Composable
    operator fun invoke(itemsToDisplay: List<CarddataListTaskPending>) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // An empty list draws an empty column, and nothing here can trigger onTaskClick.
            itemsToDisplay.forEach { taskPending ->
                // Render pending item with PendingType.IS_PENDING
                PendingItem(
                    taskPending,
                    { taskId, recordName, cardNumber, childBalance ->
                        onTaskSelected(onTaskClick, taskId, recordName, cardNumber, childBalance)
                    },
                    PendingType.IS_PENDING
                )
            }
        }
    }

    /**
     * Kept in the companion so it needs no instance; callers must pass the click lambda
     * explicitly.
     */
    companion object {
        // Function to handle the task selection
        fun onTaskSelected(onTaskClick: () -> Unit, taskId: String, recordName: String, cardNumber: String, childBalance: String) {
            // Store the selected task's details in PendingForApproval
            PendingForApproval.taskID = taskId
            // These fields are shared across selections, so each click overwrites the previous
            // task's values.
            PendingForApproval.recordName = recordName
            PendingForApproval.cardNumber = cardNumber
            PendingForApproval.childBalance = childBalance
            // Called last so the handler sees all four fields already set for this task.
            onTaskClick.invoke()
        }
    }
}
