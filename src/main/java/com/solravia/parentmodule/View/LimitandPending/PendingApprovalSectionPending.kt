/*
 * Renders pending tasks the same way as the approved section, but each row is a PendingItem of
 * type PendingType.IS_PENDING. A row click passes its task ID, record name, card number and child
 * balance to this file's own private selectTask. That function writes to the same
 * PendingForApproval fields the approved section uses, then calls onTaskClick.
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
fun PendingApprovalSectionPending(
    itemsToDisplay: List<CarddataListTaskPending>,
    onTaskClick: (() -> Unit),
) {
    Column (verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // Builds one row per entry, in list order. An empty list renders nothing.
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
                typeOfTask = PendingType.IS_PENDING)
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
    // These are stored before onTaskClick runs, so whatever that callback reads is already
    // current.
    PendingForApproval.taskID = taskId
    PendingForApproval.recordName = recordName
    PendingForApproval.cardNumber = cardNumber
    PendingForApproval.childBalance = childBalance
    onTaskClick()
}
