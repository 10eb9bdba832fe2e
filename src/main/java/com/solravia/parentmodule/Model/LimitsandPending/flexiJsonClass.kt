/*
 * Wraps a single string key in a data class, so instances compare by value.
 */
package com.solravia.parentmodule.Model.LimitsandPending

data class flexiJsonClass(val key: String)
