/*
 * Keeps two mutable strings in one process-wide singleton object.
 */
package com.solravia.parentmodule.View.ML_UI

object ALSuccessDetails {

    /**
     * Any caller can overwrite these; readers see the last write.
     */
    var pertranstrans = ""
    var perdaytrans = ""

}
