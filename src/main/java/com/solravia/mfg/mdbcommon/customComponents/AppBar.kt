/*
 * Draws a centered top app bar with a left navigation button, a title and an optional right action
 * button. The title is either text or an icon, chosen by which TitleType variant is passed. The
 * caller supplies the painters, the click callbacks and a flag that decides whether the right
 * button appears. The id string is set as the bar's accessibility content description.
 */
package com.solravia.mfg.mdbcommon.customComponents

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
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
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.unit.dp
import com.solravia.mdbcommon.theme.AppFonts
import com.solravia.mdbcommon.theme.LocalCustomColors

/**
 * Holds no state of its own: each value and callback comes from the caller, and nothing is
 * remembered between recompositions.
 */
@Composable
fun AppBar(
    id: String,
    titleType: TitleType,
    leftImage: Painter,
    rightImage: Painter,
    onLeftClick: () -> Unit,
    onRightClick: () -> Unit,
    isRightAction: Boolean
) {
    CenterAlignedTopAppBar(
        title = {
            when (titleType) {
                is TitleType.Text -> Text(
                    text = titleType.text,
                    color = LocalCustomColors.current.primaryBlack,
                    style = AppFonts.h4
                )

                is TitleType.Image -> Icon(
                    painter = titleType.painter,
                    contentDescription = "Title Icon",
                )
            }
        },
        navigationIcon = {
            IconButton(onClick = onLeftClick) {
                // The left button is drawn whatever isRightAction is, and screen readers announce
                // it as "Back".
                Image(
                    painter = leftImage,
                    contentDescription = "Back"
                )
            }
        },
        actions = {
            // The right action button is only shown when requested
            if (isRightAction) {
                // When isRightAction is false, the actions slot stays empty, so rightImage and
                // onRightClick must still be passed but are never used.
                IconButton(onClick = onRightClick) {
                    Image(
                        painter = rightImage,
                        contentDescription = "More Options"
                    )
                }
            }
        },
        colors = TopAppBarDefaults.centerAlignedTopAppBarColors(
            containerColor = Color.White
        ),
        modifier = Modifier
            .shadow(2.dp)
            .background(LocalCustomColors.current.whiteBg)
            .semantics {
                contentDescription = id // Exposes the id as the content description
            }

    )
}
