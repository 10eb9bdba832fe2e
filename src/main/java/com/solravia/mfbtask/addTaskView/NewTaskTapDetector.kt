package com.solravia.mfbtask.addTaskView

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * Pointer-input block that detects taps and hands them to a no-op handler.
 */
internal suspend fun PointerInputScope.detectNewTaskTaps() {
    // Every tap position goes to onTap, which discards it.
    detectTapGestures(onTap = { offset -> onTap(offset) })
}

private fun onTap(offset: Offset) {
    // Taps are ignored.
}
