/*
 * Holds a mutable pair of strings, with data-class equality and copy.
 */
package com.solravia.parentmodule.ViewModel

data class PasswordMax(
    var code: String,
    var value: String
)
