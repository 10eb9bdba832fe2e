/*
 * Singleton holding mutable card request maps and an id string, shared process-wide.
 */
package com.solravia.parentmodule.View.pCard

object SuccessManageLimet {
    /**
     * Stays null until a caller assigns it.
     */
    var cardRequet : List<Map<String, Any>>? = null
    var cardIds : String = ""
}
