/*
 * Holds one goal's fields as immutable values; as a data class, its equality, hashCode and copy()
 * cover all fifteen properties.
 */
package com.solravia.mfbgoals.model.goals

data class CreateSuccess(
    val createdBy: String,
    val createdDate: String,
    val flexiJson: FlexiJson,
    val goalAmount: Double,
    val goalBalance: Double,
    val goalCurrency: String,
    val goalDescription: String,
    val goalId: String,
    val goalName: String,
    val goalType: Int,
    val lastAction: String,
    val status: String,
    val statusChangeDate: String,
    val userId: String,
    val virtualAccountNumber: String
)
