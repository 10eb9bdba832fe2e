/*
 * Contract for loading a list of MobeixImg records from a suspending source.
 */
package com.solravia.mfg.mdbcommon.imageCMS

interface ImageRepository {
    suspend fun getMarsPhotos(): List<MobeixImg>
}
