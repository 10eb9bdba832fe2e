/*
 * Immutable record of one image entry, compared and copied by value.
 */
package com.solravia.mfg.mdbcommon.imageCMS

data class MobeixImg(
    val mxtID: String,
    val RIBWEB: String,
    val size: String,
    val filename: String,
    val appId: String
)
