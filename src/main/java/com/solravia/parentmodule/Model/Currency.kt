/*
 * Pairs a currency code with its value, both kept as strings.
 */
package com.solravia.parentmodule.Model

data class Currency(val code: String, val value: String)
