/*
 * Holds one product's channel flags, its limit currency and amounts, a reference number and a date
 * as an immutable value in which every field is non-null.
 */
package com.solravia.parentmodule.Model.ML_Model.ResponseModel

data class SmUpdateResponseModel(
   val productCode : String,
    val allowAtmChannel :  Boolean,
    val productSubcode : String,
    val allowGatewayChannel : Boolean,
    val allowMobileChannel : Boolean,
    val allowWebChannel : Boolean,
    val limitCcy : String,
    val dailyLimit : Double,
    val limitMaxAmount :  Double,
    val refNo : String,
    val date : String
)
