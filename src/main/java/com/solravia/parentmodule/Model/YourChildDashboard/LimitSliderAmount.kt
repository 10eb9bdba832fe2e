/*
 * Pairs a code with a value; the value is text, not a number.
 */
package com.solravia.parentmodule.Model.YourChildDashboard

data class LimitSliderAmount(
    val code: String,
    val value: String
)
