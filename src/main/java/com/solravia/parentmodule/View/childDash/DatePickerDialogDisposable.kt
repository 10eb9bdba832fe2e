/*
 * Adapts a DatePickerDialog to Compose's DisposableEffectResult, so the dialog is dismissed
 * whenever the effect is disposed.
 */
package com.solravia.parentmodule.View.childDash

import android.app.DatePickerDialog

import androidx.compose.runtime.DisposableEffectResult

class DatePickerDialogDisposable(private val datePickerDialog: DatePickerDialog) :
    DisposableEffectResult {
    override fun dispose() {
        datePickerDialog.dismiss()
    }
}
