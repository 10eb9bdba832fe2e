/*
 * Pairs a control type with a string value; both fields are mutable and null by default.
 */
package com.solravia.parentmodule.Model.settingsModel

data class Attributes(
    var controlType:String? = null,
    var value:String? = null
)
