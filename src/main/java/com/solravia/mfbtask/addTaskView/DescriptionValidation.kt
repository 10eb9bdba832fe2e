package com.solravia.mfbtask.addTaskView

import androidx.compose.runtime.MutableState
import unnamed.ie1

/**
 * Sets descriptionIsError when the current description input is rejected by ie1.e0.
 */
internal suspend fun validateDescriptionInput(
    discripctionInput: MutableState<String>,
    descriptionIsError: MutableState<Boolean>,
) {
    // This never clears descriptionIsError. An input that passes keeps any earlier error flag.
    if (ie1.e0(discripctionInput.value)) {
        descriptionIsError.value = true
    }
}
