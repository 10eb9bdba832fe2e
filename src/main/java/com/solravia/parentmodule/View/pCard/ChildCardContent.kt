/*
 * Draws one row of a card inside a column, with an icon and a label on the left and a
 * right-pointing arrow on the right. The label text is upperString passed through capitalizeWords.
 * The icon's content description is item.title, so it can differ from the visible label.
 */
package com.solravia.parentmodule.View.pCard

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.solravia.mdbcommon.theme.AppFonts
import com.solravia.mdbcommon.theme.LocalCustomColors
import com.solravia.parentmodule.R
import com.solravia.parentmodule.Utils.capitalizeWords
import com.solravia.parentmodule.View.Dashboard.NavItems

import unnamed.ImageResource

@Composable
fun ColumnScope.ChildCardContent(upperString: String, imageRes: ImageResource, item: NavItems) {
    // SpaceBetween places the icon-and-label group at the start of the full-width row and the
    // arrow at the end.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(5.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(
            modifier = Modifier.padding(start = 10.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The 12 dp end padding is the only gap between the icon and the label.
            Image(
                painter = painterResource(imageRes.resId),
                contentDescription = item.title, modifier = Modifier.padding(
                    end = 12.dp
                )
            )
            Text(
                text = capitalizeWords(upperString),
                color = LocalCustomColors.current.primaryBlack, style =
                AppFonts.h21
            )
        }
        // The description is "dashboard_more_" followed by the transformed label, so each row's
        // arrow gets its own description.
        Image(
            painter = painterResource(R.drawable.common_bluearrow_right),
            contentDescription = "dashboard_more_${capitalizeWords(upperString)}"
        )
    }
}
