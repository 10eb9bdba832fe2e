/*
 * Maps a prepaid transaction record for a dependent from JSON, including the host's nested
 * financial response.
 */
package com.solravia.parentmodule.Model.LimitsandPending

import com.google.gson.annotations.SerializedName

/**
 * amount is typed Any?, so Gson keeps the JSON's own shape: a number arrives as Double, a quoted
 * value as String and an object as a map, and readers must check its type before using it;
 * hostFinTxnResponseSDO is parsed into its own type.
 */
data class PrePaidSdoObj(
    @SerializedName("reason") val reason: String? = null,
    @SerializedName("amount") val amount: Any? = null,
    @SerializedName("dependentAccountNo") val dependentAccountNo: String? = null,
    @SerializedName("debitCurrency") val debitCurrency: String? = null,
    @SerializedName("dependentUuid") val dependentUuid: String? = null,
    @SerializedName("txnRefNo") val txnRefNo: String? = null,
    @SerializedName("cardId") val cardId: String? = null,
    @SerializedName("purposeOfPayment") val purposeOfPayment: String? = null,
    @SerializedName("hostFinTxnResponseSDO") val hostFinTxnResponseSDO: HostFinTxnResponseSDO? = null,
    @SerializedName("txnType") val txnType: String? = null,
    @SerializedName("userId") val userId: String? = null
)
