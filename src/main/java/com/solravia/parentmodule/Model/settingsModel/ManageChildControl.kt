package com.solravia.parentmodule.Model.settingsModel

/**
 * The Kotlin name profileAttributesChild is read from and written to the JSON key
 * "profileAttributes". Keep that annotation when renaming.
 */
data class ManageChildControl(
    @com.google.gson.annotations.SerializedName("userId")
    var userId: String? = null,
    @com.google.gson.annotations.SerializedName("userUuid")
    var userUuid: String? = null,
    @com.google.gson.annotations.SerializedName("profileAttributes")
    var profileAttributesChild: ArrayList<ProfileAttributesChild> = arrayListOf(),
    @com.google.gson.annotations.SerializedName("status")
    var status: String? = null,

    )
