/*
 * Holds one mutable key and value string pair with data class equality.
 */
package com.solravia.mdbcommon

data class Headers(
    var key: String,
    var value: String,
)
