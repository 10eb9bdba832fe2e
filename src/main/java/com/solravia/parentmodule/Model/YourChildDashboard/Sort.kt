/*
 * Wraps a list of orders whose elements are untyped (Any).
 */
package com.solravia.parentmodule.Model.YourChildDashboard

data class Sort(
    val orders: List<Any>
)
