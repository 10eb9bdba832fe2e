/*
 * Holds one image record's identifiers, size code and file name as immutable values.
 */
package com.solravia.mdbcommon.imageCMS

data class MobeixImg(
    val mxtID: String,
    val RIBWEB: String,
    val size: String, //sm, md, ...
    val filename: String,
    val appId: String
)
