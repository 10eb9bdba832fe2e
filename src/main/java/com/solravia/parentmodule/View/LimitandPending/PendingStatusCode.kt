/*
 * Pairs each task status with its short code, held in stat.
 */
package com.solravia.parentmodule.View.LimitandPending

enum class PendingStatusCode(val stat :String) {
    Approved("REL"),
    Declined("REJ"),
    Pending("PA")
}
