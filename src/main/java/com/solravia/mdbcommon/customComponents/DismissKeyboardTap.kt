/*
 * Clears focus on every tap in this pointer-input area, so a focused text field loses focus.
 */
package com.solravia.mdbcommon.customComponents

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.input.pointer.PointerInputScope

suspend fun PointerInputScope.awaitDismissTap(focusManager: FocusManager) {
    detectTapGestures(onTap = {
        focusManager.clearFocus()
    })
}
