package com.solravia.parentmodule.Model.LimitsandPending

/**
 * One request waiting for the guardian (a workflow record of [PendingTaskList]): a task the child
 * reports done or a top-up, with the amount in decimalFlexField1 and the task's fields in the flex
 * fields (3 task id, 4 task type, 5 name, 6 description, 7 image name, 8 remarks).
 */
data class PendingTask(
    val uniqueKey: String = "",
    val workflowId: String? = null,
    val recordName: String? = null,
    val transactionType: String? = null,
    val transactionName: String? = null,
    val status: String? = null,
    val statusChangeDate: String? = null,
    val authorizedDate: String? = null,
    val decimalFlexField1: String = "0",
    val flexField1: String? = null,
    val flexField2: String? = null,
    val flexField3: String? = null,
    val flexField4: String? = null,
    val flexField5: String? = null,
    val flexField6: String? = null,
    val flexField7: String? = null,
    val flexField8: String? = null,
    val dataBlob: String? = null
)
