/*
 * Pairs a profileType with a value string, either of which may be null.
 */
package com.solravia.parentmodule.Model.settingsModel

import com.google.gson.annotations.SerializedName

data class toggleData(
    @SerializedName("profileType")
    var profileType: String? = null,

    @SerializedName("value")
    var value: String? = null
)
