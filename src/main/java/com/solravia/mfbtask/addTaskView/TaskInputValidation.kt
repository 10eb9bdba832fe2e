package com.solravia.mfbtask.addTaskView

import androidx.compose.runtime.MutableState
import unnamed.ie1

/**
 * Sets isError when the current task input is rejected by ie1.e0.
 */
internal suspend fun validateTaskInput(
    taskInput: MutableState<String>,
    isError: MutableState<Boolean>,
) {
    // This only ever sets the error. An input that passes leaves it unchanged.
    if (ie1.e0(taskInput.value)) {
        isError.value = true
    }
}
