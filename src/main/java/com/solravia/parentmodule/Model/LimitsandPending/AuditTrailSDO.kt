/*
 * Value record of an authorizer, date, status, lastAction and authorizerOrg, with matrixStage as
 * its only numeric field.
 */
package com.solravia.parentmodule.Model.LimitsandPending

data class AuditTrailSDO(
    val authorizedBy: String,
    val authorizedDate: String,
    val matrixStage: Int,
    val status: String,
    val lastAction: String,
    val authorizerOrg: String
)
