/*
 * Immutable row record: two integer icons plus amount, label and status strings.
 */
package com.solravia.mdbcommon.customComponents

data class CarddataList(
    val icon:Int,
    val amount:String,
    val label:String,
    val actionicon:Int,
    val status:String
)
