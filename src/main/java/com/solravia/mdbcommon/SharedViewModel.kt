/*
 * Holds one nullable String event in a StateFlow shared by screens that use this ViewModel.
 * StateFlow keeps only the latest value and ignores an equal repeat, so sending the same string
 * twice without clearing emits once.
 */
package com.solravia.mdbcommon

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

@StabilityInferred(parameters = 0)
class SharedViewModel : ViewModel() {

    private val _eventFlow = MutableStateFlow<String?>(null)
    val eventFlow: StateFlow<String?> = _eventFlow.asStateFlow()

    fun sendEvent(event: String) {
        _eventFlow.value = event
    }

    /**
     * Clearing after handling lets the same event be sent again and keeps new collectors from
     * receiving the old one.
     */
    fun clearEvent() {
        _eventFlow.value = null
    }
}
