/*
 * Suspends for 30000 ms, which is 30 seconds, then sets the shared CVV flag to false. If the scope
 * is cancelled first, the flag is never reset.
 */
package com.solravia.parentmodule.View.pCard

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class CvvToggleResetCoroutine(
    private val isCvvVisible: MutableState<Boolean>
) {
    suspend operator fun CoroutineScope.invoke(){
        kotlinx.coroutines.delay(30000)
        isCvvVisible.value = false
    }
}
