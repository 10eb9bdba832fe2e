package com.solravia.mfbearnings.View.parent_earnings

import com.solravia.mfbearnings.Constants

/**
 * A singleton of mutable fields that any caller can read or overwrite, and they keep their values
 * for the whole process.
 */
object EarningCommonKeys {
    /**
     * Copied from Constants once, when the object is first used.
     */
    var guardianUuid: String = Constants.parentUUid
    var taskid: String= ""
    var actionKey: String = "REJECTED"
    var status: String = "Completed Task"
    var remark: String= "Remarks"
    var isPendingTask : Boolean = true
    var isIncompleteTask: Boolean = false
}
