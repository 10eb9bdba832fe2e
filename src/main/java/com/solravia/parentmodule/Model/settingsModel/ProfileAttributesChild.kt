/*
 * One profile attribute as a type/value pair, with both fields optional and null by default.
 */
package com.solravia.parentmodule.Model.settingsModel

import com.google.gson.annotations.SerializedName

data class ProfileAttributesChild(
    @SerializedName("profileType")  var profileType: String? = null,
    @SerializedName("value")  var value: String? = null
)
