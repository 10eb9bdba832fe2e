/*
 * Lets a title be supplied either as an image painter or as plain text.
 */
package com.solravia.mfg.mdbcommon.customComponents

import androidx.compose.ui.graphics.painter.Painter

sealed class TitleType {
    data class Image(val painter: Painter) : TitleType()
    data class Text(val text: String) : TitleType()
}
