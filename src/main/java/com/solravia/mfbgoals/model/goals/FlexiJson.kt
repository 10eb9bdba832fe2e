/*
 * Wraps a single Int, which CreateSuccess nests as its flexiJson property.
 */
package com.solravia.mfbgoals.model.goals

data class FlexiJson(
    val flexiNumericField: Int
)
