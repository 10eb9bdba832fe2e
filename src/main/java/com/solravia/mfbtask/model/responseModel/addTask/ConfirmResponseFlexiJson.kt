/*
 * Wraps the single integer extra nested under a confirmed task's flexiJson property.
 */
package com.solravia.mfbtask.model.responseModel.addTask

data class ConfirmResponseFlexiJson(
    val flexiNumericField: Int
)
