/*
 * Renders approved tasks as a top-aligned column with one PendingItem of type
 * PendingType.IS_APPROVED per list entry. When a row is clicked, its task ID, record name, card
 * number and child balance go to selectTask. selectTask writes them onto PendingForApproval and
 * then calls onTaskClick, which is why the callback takes no arguments.
 */
package com.solravia.parentmodule.View.LimitandPending

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import com.solravia.mdbcommon.customComponents.CarddataListTaskPending
import com.solravia.mdbcommon.customComponents.PendingItem
import com.solravia.mdbcommon.customComponents.PendingType

@Composable
fun PendingApprovalSectionApproved(
    itemsToDisplay: List<CarddataListTaskPending>,
    onTaskClick: (() -> Unit)
) {
    Column (verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // Rows follow the list's order. An empty list leaves the column blank.
        for (i in itemsToDisplay){
            PendingItem(
                currentItem = i,
                onItemClick ={taskId,recordName,cardNumber,childBalance->
                    selectTask(
                        onTaskClick,
                        taskId,
                        recordName,
                        cardNumber,
                        childBalance
                    )
                } ,
                typeOfTask = PendingType.IS_APPROVED)
        }
    }
}

// Stores the selected task's details on PendingForApproval, then notifies the caller.
private fun selectTask(
    onTaskClick: (() -> Unit),
    taskId : String,
    recordName : String,
    cardNumber : String,
    childBalance : String
) {
    // These run before onTaskClick so the details are set when the callback fires. Each click
    // replaces the previous values.
    PendingForApproval.taskID = taskId
    PendingForApproval.recordName = recordName
    PendingForApproval.cardNumber = cardNumber
    PendingForApproval.childBalance = childBalance
    onTaskClick()
}
