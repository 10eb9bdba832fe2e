/*
 * Immutable data record of one attribute attached to a task, linked through taskKey, with value
 * fields of several kinds plus status and audit fields.
 */
package com.solravia.mfbearnings.Model

data class taskAttributesList(
    val taskAttrKey:Int,
    val taskKey:Int,
    val attributeId:String,
    val dataString:String,
    val dataNumeric:Double,
    val dataFqcn:String,
    val dataClob:String,
    val dataBlob:String,
    val status:String,
    val statusChangeDate:String,
    val createdBy:String,
    val createdDate:String,
    val lastAction:String,
    val modifiedBy:String,
    val modifiedDate:String,
    val version:Int,
    val flag:Int


)
