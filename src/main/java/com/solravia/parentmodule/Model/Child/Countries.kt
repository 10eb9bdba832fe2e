/*
 * Pairs a country name with its code; both are required non-null strings.
 */
package com.solravia.parentmodule.Model.Child

data class Countries(
    val name: String,
    val code: String,
)
