/*
 * Gson fills these nullable fields from the status, baseResponse, errorCode and errorDesc keys. A
 * no-argument construction starts baseResponse as a new BaseResponse, not null.
 */
package com.solravia.parentmodule.Model.settingsModel

import com.google.gson.annotations.SerializedName

data class listOfNotificationModel(
    @SerializedName("status")
    var status: String?=null,
    @SerializedName("baseResponse")
    var baseResponse: BaseResponse?= BaseResponse(),
    @SerializedName("errorCode")
    var errorCode: String?=null,
    @SerializedName("errorDesc")
    var errorDesc: String?=null
)
