/*
 * One chart value, possibly null, with its fill and outline colors.
 */
package com.solravia.mdbcommon.customComponents

import androidx.compose.ui.graphics.Color

data class ChartModel(val value: Float?, val color: Color, val outlineColor: Color)
