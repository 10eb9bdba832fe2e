package com.solravia.mfbtask.addTaskView

import androidx.compose.runtime.MutableState

/**
 * Sets isError when the current task input is blank.
 */
internal suspend fun validateTaskInput(
    taskInput: MutableState<String>,
    isError: MutableState<Boolean>,
) {
    // This only ever sets the error. An input that passes leaves it unchanged.
    if (taskInput.value.isBlank()) {
        isError.value = true
    }
}
