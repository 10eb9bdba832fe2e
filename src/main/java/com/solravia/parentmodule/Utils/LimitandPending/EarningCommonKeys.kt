/*
 * Holds process-wide mutable earnings values, so a write anywhere is seen everywhere. guardianUuid
 * reads Constants.parentUuid once, on first access.
 */
package com.solravia.parentmodule.Utils.LimitandPending

import com.solravia.parentmodule.Constants

object EarningCommonKeys {
    var guardianUuid = Constants.parentUuid
    var taskid = "20241217120336840"
    var actionKey = "REJECTED"
    var listName = ""
    var status ="Completed Task"
    var remark ="Remarks"

    var isPendingTask = true
    var isIncompleteTask = false
}
