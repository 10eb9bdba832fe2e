/*
 * An immutable wrapper holding a single integer, flexiNumericField.
 */
package com.solravia.mfbearnings.Model

data class FlexiJson(
    val flexiNumericField: Int
)
