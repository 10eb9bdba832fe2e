/*
 * Maps a size code to an integer; unrecognised codes fall back to 500.
 */
@file:JvmName("ImageRepositoryKt")

package com.solravia.mfg.mdbcommon.imageCMS

fun sortSize(size: String): Int{
    return when(size){
        "sm" -> 40
        "md" -> 100
        else -> 500
    }
}
