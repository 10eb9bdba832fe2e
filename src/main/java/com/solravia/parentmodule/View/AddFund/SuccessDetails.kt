/*
 * Process-wide singleton of mutable fields for an add-fund result; each field starts empty.
 */
package com.solravia.parentmodule.View.AddFund

object SuccessDetails {
    var fundrefID: String = ""
    var fundremarks: String = ""
    var funcurr: String = ""
    var fundamount: String = ""
    var funddate: String = ""
    var fundacctname: String = ""
    var fundUUID: String = ""
}
