/*
 * A title is either an image drawn from a Painter or a plain text string.
 */
package com.example.mdbcommon.customComponents

import androidx.compose.ui.graphics.painter.Painter

sealed class TitleType {
    data class Image(val painter: Painter) : TitleType()
    data class Text(val text: String) : TitleType()
}
