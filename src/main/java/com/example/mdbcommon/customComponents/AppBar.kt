/*
 * Builds a center-aligned top app bar from caller-supplied parts: the title branch follows the
 * TitleType variant, the left button is always shown, and the right button appears only when
 * isRightAction is true. Both buttons only forward taps to the given callbacks, and containerColor
 * sets just the bar background.
 */
package com.example.mdbcommon.customComponents

import androidx.compose.foundation.Image
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp

import com.solravia.mdbcommon.theme.AppFonts
import com.solravia.mdbcommon.theme.LocalCustomColors

@Composable
fun AppBar(
    titleType: TitleType,
    leftImage: Painter,
    rightImage: Painter?,
    onLeftClick: () -> Unit,
    onRightClick: () -> Unit,
    isRightAction: Boolean,
    containerColor: Color
) {
    CenterAlignedTopAppBar(
        title = {
            when (titleType) {
                is TitleType.Text -> {
                    // Text titles are colored from the theme's primaryBlack, independent of
                    // containerColor.
                    Text(
                        text = titleType.text,
                        color = LocalCustomColors.current.primaryBlack,
                        style = AppFonts.h4,
                    )
                }

                is TitleType.Image -> {
                    Icon(painter = titleType.painter, contentDescription = "Title Icon")
                }
            }
        },
        modifier = Modifier.shadow(2.dp),
        navigationIcon = {
            IconButton(onClick = { onLeftClick() }) {
                // Announced to accessibility services as Back whatever leftImage shows.
                Image(painter = leftImage, contentDescription = "Back")
            }
        },
        actions = {
            if (isRightAction) {
                IconButton(onClick = { onRightClick() }) {
                    // With isRightAction true but rightImage null, the button still takes space
                    // and reacts to taps but draws nothing.
                    rightImage?.let {
                        Image(painter = it, contentDescription = "More Options")
                    }
                }
            }
        },
        colors = TopAppBarDefaults.centerAlignedTopAppBarColors(
            containerColor = containerColor
        )
    )
}
