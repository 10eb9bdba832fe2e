/*
 * Carries a card limit's bounds, its current, remaining and new values, and flags marking it as
 * domestic or international.
 */
package com.solravia.parentmodule.Model.Pcard

/**
 * Only curLimit and status are var, so they can change after construction while every other field
 * stays fixed.
 */
data class ConfirmLimitRequest(
    val ccyCode:String,
    var curLimit:Int,
    val id:String,
    val info:String,
    val label:String,
    val maxLimit:Int,
    val minLimit:Int,
    val remainingLimit:Int,
    var status:Boolean,
    val newLimit:Int,
    val isDomesticLimit:Boolean,
    val isInternationalLimit: Boolean
)
