/*
 * Draws a 20dp close icon tinted with primaryDarkBlue from LocalCustomColors, so the tint follows
 * the theme in effect where it is composed. The Image gets "Close Icon" as its description, and
 * its modifier sets a second, fixed contentDescription through the private helper below.
 */
package com.solravia.mfg.mdbcommon.customComponents

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.solravia.mdbcommon.theme.LocalCustomColors

@Composable
internal fun CloseButtonIcon(painter: Painter) {
    val colorFilter = ColorFilter.tint(LocalCustomColors.current.primaryDarkBlue)
    Image(
        painter = painter,
        contentDescription = "Close Icon",
        modifier = Modifier
            .size(20.dp)
            .semantics { setCloseButtonSemantics() },
        colorFilter = colorFilter
    )
}

/**
 * Written as a SemanticsPropertyReceiver extension so it can only be called inside a semantics
 * block.
 */
private fun SemanticsPropertyReceiver.setCloseButtonSemantics() {
    contentDescription = "goalSeeTrans_close_btn"
}
