/*
 * Immutable record pairing an Int image id with title, currency and amount strings.
 */
package com.solravia.mfbtask

data class Total(val imageId: Int, val title: String,val currency:String,val amount:String)
