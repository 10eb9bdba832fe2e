/*
 * Holds a profile's image reference and nickname, each defaulting to an empty string when not
 * given.
 */
package com.solravia.parentmodule.Model.LimitsandPending.ProfileModel

data class GetProfileResponse(
    val profileImage: String = "",
    val nickName: String = ""
)
