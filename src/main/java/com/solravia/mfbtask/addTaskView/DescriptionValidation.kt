package com.solravia.mfbtask.addTaskView

import androidx.compose.runtime.MutableState

/**
 * Sets descriptionIsError when the current description input is blank.
 */
internal suspend fun validateDescriptionInput(
    discripctionInput: MutableState<String>,
    descriptionIsError: MutableState<Boolean>,
) {
    // This never clears descriptionIsError. An input that passes keeps any earlier error flag.
    if (discripctionInput.value.isBlank()) {
        descriptionIsError.value = true
    }
}
