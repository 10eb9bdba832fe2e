/*
 * Result of an image upload, read through Gson; nickName may be null, while profileImage defaults
 * to an empty string.
 */
package com.solravia.parentmodule.Model.LimitsandPending.ProfileModel

import com.google.gson.annotations.SerializedName

data class UploadImageResponse(
    val nickName: String?,

    @SerializedName("profileImage")
    val profileImage: String = ""
)
