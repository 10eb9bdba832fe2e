/*
 * Shows an OK text button that tells the GetTaskViewModel the dialog has been shown.
 */
package com.solravia.mfbtask.addTaskView

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import com.solravia.mfbtask.viewModel.addTaskViewModel.GetTaskViewModel

class MarkDialogShownButton(private val viewModel: GetTaskViewModel) {
    @Composable
    operator fun invoke() {
        TextButton(onClick = { markDialogShown(viewModel) }) {
            Text("OK")
        }
    }

    companion object {
        /**
         * The button only forwards to onDialogShown; any dismissing depends on that call.
         */
        private fun markDialogShown(model: GetTaskViewModel) {
            model.onDialogShown()
        }
    }
}
