/*
 * Gives a list of ReportCodeItem entries its own named type.
 */
package com.solravia.mfbearnings.Model

class ReportCode : ArrayList<ReportCodeItem>()
