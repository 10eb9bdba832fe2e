/*
 * Immutable attribute record with one value slot per data type, plus status and audit metadata.
 */
package com.solravia.parentmodule.Model.Child

/**
 * No property has a default, so all seventeen values must be passed; data-class equality compares
 * every one, version and flag included.
 */
data class PromoAttributeJson(
    val attributeId: String,
    val attributeType: String,
    val dataString: String,
    val dataNumeric: Long,
    val dataDate: String,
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
    val version: Long,
    val flag: Long
)
