/*
 * Holds one observable string, starting empty; updateValue replaces it and collectors of value get
 * the latest, with an equal string not re-emitted.
 */
package com.solravia.mdbcommon.viewModel

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class DataManager {
    private val _value = MutableStateFlow("")
    val value: StateFlow<String> get() = _value

    fun updateValue(newValue: String) {
        _value.value = newValue
    }
}
