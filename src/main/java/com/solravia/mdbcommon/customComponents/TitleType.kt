/*
 * Represents a title as either plain text or a Compose painter image.
 */
package com.solravia.mdbcommon.customComponents

import androidx.compose.ui.graphics.painter.Painter

sealed class TitleType {
    data class Text(val text: String) : TitleType()
    data class Image(val painter: Painter) : TitleType()
}
