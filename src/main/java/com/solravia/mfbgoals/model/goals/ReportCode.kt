/*
 * Typed ArrayList of ReportCodeItem entries with no members of its own.
 */
package com.solravia.mfbgoals.model.goals

class ReportCode : ArrayList<ReportCodeItem>()
