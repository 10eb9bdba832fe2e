package com.solravia.mfbtask.model.responseModel.addTask

import com.google.gson.annotations.SerializedName

/**
 * Task fields and error fields share this one class, so a caller checks whichever the server
 * filled. Gson leaves any absent key null. A non-integer value for totalCount or remainingCount
 * fails the whole parse. Only status is var and can change after parsing.
 */
data class CreateTaskResponse(
    @SerializedName("taskTypeKey") val taskTypeKey: String?,
    @SerializedName("taskTypeId") val taskTypeId: String?,
    @SerializedName("taskType") val taskType: String?,
    @SerializedName("taskName") val taskName: String?,
    @SerializedName("taskDescription") val taskDescription: String?,
    @SerializedName("rewardCurrency") val rewardCurrency: String?,
    @SerializedName("rewardAmount") val rewardAmount: Double?,
    @SerializedName("creatorUserId") val creatorUserId: String?,
    @SerializedName("assigneeUserId") val assigneeUserId: String?,
    @SerializedName("taskFreq") val taskFreq: String?,
    @SerializedName("startDate") val startDate: String?,
    @SerializedName("endDate") val endDate: String?,
    @SerializedName("totalCount") val totalCount: Int?,
    @SerializedName("remainingCount") val remainingCount: Int?,
    @SerializedName("txnDebitAccountNumber") val txnDebitAccountNumber: String?,
    @SerializedName("txnCreditAccountNumber") val txnCreditAccountNumber: String?,
    @SerializedName("flexiJson") val flexiJson: FlexiJson?,
    @SerializedName("status") var status: String?,
    @SerializedName("errorCode") val errorCode: String?,
    @SerializedName("errorMessage") val errorMessage: String?,
    @SerializedName("errorDetails") val errorDetails: List<ErrorDetail>?
)
