/*
 * Holds a host's reply to a financial transaction, with each property bound by Gson's
 * SerializedName to the JSON key of the same name.
 */
package com.solravia.parentmodule.Model.LimitsandPending

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and defaults to null, so JSON keys missing from the reply stay null;
 * txnXAmount is typed Any, so it keeps whatever JSON type arrives.
 */
data class HostFinTxnResponseSDO(

    @SerializedName("hostRefDate")
    val hostRefDate: String? = null,

    @SerializedName("txnXRate")
    val txnXRate: Int? = null,

    @SerializedName("txnXAmount")
    val txnXAmount: Any? = null,

    @SerializedName("hostStatusCode")
    val hostStatusCode: String? = null,

    @SerializedName("hostRefNo")
    val hostRefNo: String? = null,

    @SerializedName("localXRate")
    val localXRate: Int? = null,

    @SerializedName("status")
    val status: String? = null
)
