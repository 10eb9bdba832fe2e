/*
 * Gives a list of ReportCodeItem its own type with all ArrayList behaviour.
 */
package com.solravia.parentmodule.Model.Child

class ReportCode : ArrayList<ReportCodeItem>()
