/*
 * One audit step: who authorized it, when, at which matrix stage, with status.
 */
package com.solravia.mfbearnings.Model

data class AuditTrailSDO (
	val authorizedBy: String,

	val authorizedDate: String,

	val matrixStage: Int,

	val status: String,

	val lastAction: String,

	val authorizerOrg: String

)
