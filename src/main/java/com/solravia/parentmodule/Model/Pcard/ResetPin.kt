/*
 * Carries a reset-PIN result: a list of dynamic fields plus status message and code.
 */
package com.solravia.parentmodule.Model.Pcard

data class ResetPin(val dynamicFields: List<DynamicField>, val statusMessage: String, val statuscode: String)
