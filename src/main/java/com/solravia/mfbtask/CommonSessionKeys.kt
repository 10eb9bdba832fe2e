package com.solravia.mfbtask

/**
 * The task form's fields, kept while the task module is open: set by the create and new-task
 * screens (and the add-child form's date), read when the task is confirmed.
 */
object CommonSessionKeys {
    var chooseExistingFlaf: Boolean = false
    var taskName: String = ""
    var taskDescription: String = ""
    var selectedImageKey: String = ""
    var getTaskType: String = ""
    var getTaskTypeKey: Int = 0
    var getTaskTypeId: Int = 0
    var dueDate: String = ""
    /** the due date in the server's form (start and end of the task) */
    var startDateEndDate: String = ""
    var rewardsAmount: Double = 0.0
    var stringTypeRewardsAmount: String = ""
    var taskFreq: String = "ONCE"
    var totalCount: Int = 1
    var remainingCount: Int = 1
    var txnDebitAccountNumber: String = ""
    var txnCreditAccountNumber: String = ""
    var key: String = ""
    var onCreateGetTaskHit: Boolean = false
    var selectedAssignee: String = ""
    var selectedWifey: String = ""
    var selectedMaid: String = ""

    @JvmName("chooseExistingFlafSet") fun setChooseExistingFlaf(value: Boolean) { chooseExistingFlaf = value }
    @JvmName("taskNameSet") fun setTaskName(value: String) { taskName = value }
    @JvmName("taskDescriptionSet") fun setTaskDescription(value: String) { taskDescription = value }
    @JvmName("selectedImageKeySet") fun setSelectedImageKey(value: String) { selectedImageKey = value }
    @JvmName("getTaskTypeSet") fun setGetTaskType(value: String) { getTaskType = value }
    @JvmName("dueDateSet") fun setDueDate(value: String) { dueDate = value }
    @JvmName("startDateEndDateSet") fun setStartDateEndDate(value: String) { startDateEndDate = value }
    @JvmName("rewardsAmountSet") fun setRewardsAmount(value: Double) { rewardsAmount = value }
    @JvmName("stringTypeRewardsAmountSet") fun setStringTypeRewardsAmount(value: String) { stringTypeRewardsAmount = value }
}
