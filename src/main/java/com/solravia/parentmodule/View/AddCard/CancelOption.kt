/*
 * Draws a left-aligned cancel entry: a 33 dp cancel icon, a 20 dp gap, then the word Cancel in
 * black 18 sp text. It is declared on RowScope, so it can only be called from inside a Row, yet it
 * lays out its own nested Row that fills the available width.
 */
package com.solravia.parentmodule.View.AddCard

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.solravia.parentmodule.R

@Composable
fun RowScope.cancelOption() {
    Row(modifier = Modifier.fillMaxWidth().wrapContentHeight(), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
        Image(
            painter = painterResource(id = R.drawable.common_cancel),
            contentDescription = "Cancel",
            modifier = Modifier.size(33.dp)
        )
        Spacer(Modifier.size(20.dp))
        // The row aligns children to the top, so this modifier overrides that for the label alone
        // and centers it against the taller 33 dp icon.
        Text(
            text = "Cancel",
            modifier = Modifier.align(Alignment.CenterVertically),
            color = Color.Black,
            fontSize = 18.sp
        )
    }
}
