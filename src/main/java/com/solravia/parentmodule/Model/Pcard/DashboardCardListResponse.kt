/*
 * Holds the dashboard card list read from the "cardResponse" key; both the list and its items may
 * be null.
 */
package com.solravia.parentmodule.Model.Pcard

import com.google.gson.annotations.SerializedName

data class DashboardCardListResponse(
    @SerializedName("cardResponse")
    val cardResponse: List<CardResponseItem?>? = null
)
