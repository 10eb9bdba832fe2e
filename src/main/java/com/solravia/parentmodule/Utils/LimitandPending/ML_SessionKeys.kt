/*
 * A process-wide singleton of mutable limit figures, identifiers, reference data and update flags
 * that callers read and write directly. Values persist until overwritten and have no
 * synchronization, so state set by one step remains visible to later steps. Integer limits start
 * at 0, most strings start empty, the product codes have fixed defaults and the flags start false.
 */
package com.solravia.parentmodule.Utils.LimitandPending

object ML_SessionKeys {

    var alTransLimits : Int = 0
    var alPerLimits : Int = 0
    var alTransMaxLimits : Int = 0
    var alPerMaxLimits : Int = 0
    var productCode : String = "FTSM"
    var productSubCode : String = "BTRF"
    var parentUUID = ""
    var childUUID = ""

    var smDailyMaxLimits = ""
    var smDailyCurrentLimits = ""
    var smDailyRemainingLimits = ""

    var smPerMaxLimits = ""
    var smPerCurrentLimits = ""
    var smPerRemainingLimits = ""

    var updatedNewLimit = ""
    var updatedRemaningLimit = ""

    var existingdailylmt = ""
    var existingtransactionLmt = ""

    var refNo = ""
    var date = ""
    var currencyCode = ""

    var dailyLimitSet = 0
    var transacationLimitSet = 0

    // Request Approval Limit
    var updatedApprovalPerTrans = ""
    var updatedApprovalPerDay = ""

    var apPerTransUpdate = false
    var apPerDayUpdate = false

    var sMvalueUpdate = false
    var sMPerTxnvalueUpdate = false

    var limitId = ""
    var limitRefId = ""
    var limitDate = ""

    // modules: the label of the limits screens' alert button
    val okay = "OK"
}
