/*
 * Holds one attribute record tied to a task through taskKey, with its value spread over several
 * typed data fields alongside status, audit and version fields.
 */
package com.solravia.parentmodule.Model.LimitsandPending

data class taskAttributesList(
    val taskAttrKey: Int,
    val taskKey: Int,
    val attributeId: String,
    val dataString: String,
    val dataNumeric: Double,
    val dataFqcn: String,
    val dataClob: String,
    val dataBlob: String,
    val status: String,
    val statusChangeDate: String,
    val createdBy: String,
    val createdDate: String,
    val lastAction: String,
    val modifiedBy: String,
    val modifiedDate: String,
    val version: Int,
    val flag: Int
)
