/*
 * Wraps one integer, nested in Goal as its flexiJson property.
 */
package com.solravia.parentmodule.Model.YourChildDashboard

data class FlexiJson(
    val flexiNumericField: Int
)
