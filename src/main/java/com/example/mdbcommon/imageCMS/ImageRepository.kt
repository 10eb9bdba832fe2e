package com.example.mdbcommon.imageCMS

interface ImageRepository {
    /**
     * Suspends, so callers must invoke it from a coroutine.
     */
    suspend fun getMarsPhotos(): List<MobeixImg>

}

// Maps a size code ("sm", "md") to its pixel size; anything else is treated as large.
fun sortSize(size: String): Int {
    if (size == "sm") {
        return 40
    }
    if (size == "md") {
        return 100
    }
    return 500
}
