/*
 * Describes one chart task entry: its label, task text and color.
 */
package com.solravia.mdbcommon.customComponents

import androidx.compose.ui.graphics.Color

data class ChartModelTask(
    val label: String,
    val task: String,
    val color: Color
)
