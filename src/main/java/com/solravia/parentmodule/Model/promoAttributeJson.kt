/*
 * Flat attribute record with string data fields plus integer dataNumeric, version and flag; no
 * field is nullable, so every value must be supplied at construction.
 */
package com.solravia.parentmodule.Model

data class promoAttributeJson(
    val attributeID: String,
    val attributeType: String,
    val dataString: String,
    val dataNumeric: Int,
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
    val version: Int,
    val flag: Int
)
