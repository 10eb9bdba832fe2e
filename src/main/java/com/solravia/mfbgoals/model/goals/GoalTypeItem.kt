/*
 * Immutable record describing one goal type; as a data class it gets value equality and copy(),
 * and every field, the nested FlexiJson included, is non-null.
 */
package com.solravia.mfbgoals.model.goals

data class GoalTypeItem(
    val appSelection: String,
    val createdBy: String,
    val createdDate: String,
    val flag: Int,
    val flexiJson: FlexiJson,
    val goalTypeDesc: String,
    val goalTypeId: String,
    val goalTypeImage: String,
    val goalTypeImageName: String,
    val goalTypeName: String,
    val lastAction: String,
    val modifiedDate: String,
    val status: String,
    val statusChangeDate: String,
    val version: Int
)
