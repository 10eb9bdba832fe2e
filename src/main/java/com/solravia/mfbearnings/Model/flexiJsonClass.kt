/*
 * Wraps a single non-null string key, held in TaskModel.flexiJson.
 */
package com.solravia.mfbearnings.Model

data class flexiJsonClass(
    val key: String )
