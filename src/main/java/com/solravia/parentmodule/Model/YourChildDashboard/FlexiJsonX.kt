/*
 * Same single integer field as FlexiJson, yet a separate type.
 */
package com.solravia.parentmodule.Model.YourChildDashboard

data class FlexiJsonX(
    val flexiNumericField: Int
)
