/*
 * Counts requests that want the shared isLoading flag on, setting it at the first and clearing it
 * when the count returns to zero. In manual mode the counted calls are ignored, and leaving that
 * mode or forcing a hide clears the count.
 */
package com.solravia.mdbcommon

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

// Object to manage loader visibility globally
object LoaderManager {
    val isLoading: MutableState<Boolean> = mutableStateOf(false)
    private var activeRequests = 0

    private var isManuallyControlled = false

    @Synchronized
    fun showLoader() {
        if (isManuallyControlled) return
        activeRequests++
        if (activeRequests == 1) {
            isLoading.value = true
        }
    }

    @Synchronized
    fun hideLoader() {
        if (isManuallyControlled) return
        // Two requests raise the count to 2; the first hide leaves 1 with the flag still on, and
        // the second reaches 0 and clears it.
        activeRequests--
        if (activeRequests <= 0) {
            // A hide with no matching show, such as one arriving after a reset, is clamped back to
            // 0.
            activeRequests = 0
            isLoading.value = false
        }
    }

    @Synchronized
    fun showManualLoader() {
        isManuallyControlled = true
        isLoading.value = true
    }

    @Synchronized
    fun hideManualLoader() {
        isManuallyControlled = false
        activeRequests = 0
        isLoading.value = false
    }

    @Synchronized
    fun forceHideLoader() {
        isManuallyControlled = false
        activeRequests = 0
        isLoading.value = false
    }
}
