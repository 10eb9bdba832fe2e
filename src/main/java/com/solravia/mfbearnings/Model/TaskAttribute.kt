/*
 * Holds an immutable task attribute record whose payload is a string blob.
 */
package com.solravia.mfbearnings.Model

/**
 * taskAttrKey, version and flag have no defaults and must be passed.
 */
data class TaskAttribute(

     val taskAttrKey: Int,
     val attributeId: String? = null,
     val attributeType: String? = null,
     val dataBlob: String? = null,
     val status: String? = null,
     val statusChangeDate: String? = null,
     val createdBy: String? = null,
     val createdDate: String? = null,
     val lastAction: String? = null,
     val version: Int,
     val flag: Int
)
