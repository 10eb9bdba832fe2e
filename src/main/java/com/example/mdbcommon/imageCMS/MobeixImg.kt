/*
 * Immutable record describing one image by its IDs, size string, filename and app ID.
 */
package com.example.mdbcommon.imageCMS

data class MobeixImg(val mxtID: String, val RIBWEB: String, val size: String,val filename: String, val appId:String )
