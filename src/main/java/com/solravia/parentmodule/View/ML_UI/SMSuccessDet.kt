/*
 * Keeps per-transaction and daily limit text in mutable fields of a process-wide singleton.
 */
package com.solravia.parentmodule.View.ML_UI

object SMSuccessDet{
    var perTxnLimits=""
    var dailyTxnLimits=""
}
