/*
 * Declares a suspending source of image records, plus a size-code lookup where "sm" gives 40, "md"
 * gives 100 and any other code gives 500.
 */
package com.solravia.mdbcommon.imageCMS

interface ImageRepository {
    suspend fun getMarsPhotos(): List<MobeixImg>
}

fun sortSize(size:String): Int {
    if(size == "sm")
    {
        return 40
    }else if(size == "md"){
        return 100
    }else{
        return 500
    }
}
