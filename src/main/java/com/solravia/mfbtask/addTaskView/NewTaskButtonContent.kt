/*
 * Draws an "OK" text button that forwards each click to the view model's onDialogShown.
 */
package com.solravia.mfbtask.addTaskView

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.solravia.mfbtask.viewModel.addTaskViewModel.GetTaskViewModel

/**
 * Text button whose click notifies the view model through onDialogShown.
 */
internal class NewTaskButtonContent(
    private val viewModel: GetTaskViewModel
) {

    @Composable
    operator fun invoke() {
        // The lambda is remembered against the view model, so recompositions reuse it until a
        // different view model instance is supplied.
        val onDialogShown = remember(viewModel) { { handleDialogShown(viewModel) } }

        TextButton(
            onClick = onDialogShown,
            content = { Text(text = "OK") }
        )
    }

    private companion object {
        fun handleDialogShown(model: GetTaskViewModel) {
            model.onDialogShown()
        }
    }
}
