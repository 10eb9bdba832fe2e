/*
 * Lays out the content of a break-goal button: a red 18dp icon and red 14sp "Break Goal" text,
 * centered both ways in a full-width row. The RowScope receiver means it can only be called inside
 * another Row, such as a button's content slot, where the inner Row fills the width and keeps the
 * pair centered.
 */
package com.solravia.mfg.mdbcommon.customComponents

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
internal fun RowScope.BreakGoalButtonContent(
    breakGoalsLogo: Painter
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = breakGoalsLogo,
            contentDescription = "Block Icon",
            modifier = Modifier.size(18.dp),
            tint = Color.Red
        )
        Text(
            text = "Break Goal",
            modifier = Modifier.padding(start = 4.dp),
            color = Color.Red,
            fontSize = 14.sp
        )
    }
}
