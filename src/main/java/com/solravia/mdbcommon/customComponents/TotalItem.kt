/*
 * Holds one titled total, with its currency and amount both kept as strings.
 */
package com.solravia.mdbcommon.customComponents

data class TotalItem(
    val title: String, val currency: String, val amount: String
)
