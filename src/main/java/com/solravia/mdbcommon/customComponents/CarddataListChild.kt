/*
 * Immutable child-account record holding type, number, status text and two Int icons.
 */
package com.solravia.mdbcommon.customComponents

data class CarddataListChild(
    val icon: Int,
    val accntType: String,
    val accntNum: String,
    val actionicon: Int,
    val status: String,
)
