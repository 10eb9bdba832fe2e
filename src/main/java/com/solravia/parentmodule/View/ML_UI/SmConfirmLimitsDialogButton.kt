/*
 * Invoking an instance inside a composition shows a TextButton whose tap calls onDialogShown on
 * the view model passed at construction.
 */
package com.solravia.parentmodule.View.ML_UI

import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable

import com.solravia.parentmodule.ViewModel.ML_ViewModel.MlLimitsViewModel

internal class SmConfirmLimitsDialogButton(
    private val model: MlLimitsViewModel
) {
    @Composable
    operator fun invoke() {
        TextButton(
            onClick = { model.onDialogShown() },
        ) {

        }
    }
}
