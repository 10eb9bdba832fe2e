/*
 * Holds one page of Content records, with counters and first/last flags that place the page within
 * the full result set.
 */
package com.solravia.parentmodule.Model.YourChildDashboard

data class Transactions(
    val content: List<Content>,
    val first: Boolean,
    val last: Boolean,
    val number: Int,
    val numberOfElements: Int,
    val size: Int,
    val sort: Sort,
    val totalElements: Int,
    val totalPages: Int
)
