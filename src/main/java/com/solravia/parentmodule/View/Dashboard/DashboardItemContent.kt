/*
 * Renders one dashboard entry as a full-width row, with an icon and a word-capitalized label
 * grouped at the start and a right arrow pushed to the far end. The icon comes from the holder's
 * resId but falls back to a bundled drawable when that id is 0. Text color and style come from the
 * shared theme through LocalCustomColors and AppFonts.
 */
package com.solravia.parentmodule.View.Dashboard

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

import unnamed.ResIdHolder

/**
 * As a ColumnScope extension, it can only be called inside a Column's content lambda.
 */
@Composable
fun ColumnScope.DashboardItemContent(
    upperString: String,
    imageRes: ResIdHolder,
    item: NavItems
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(5.dp),
        verticalAlignment = Alignment.CenterVertically,                // vertically center both items
        horizontalArrangement = Arrangement.SpaceBetween               // push label and arrow to opposite ends
    ) {
        Row(
            modifier = Modifier
                .padding(start = 10.dp),
            verticalAlignment = Alignment.CenterVertically,                // vertically center both items
            horizontalArrangement = Arrangement.Start               // pack icon and text at the start
        ) { // Left: Image icon
            // A resId of 0 counts as missing and draws p_footer_close instead; any other id goes
            // straight to painterResource. The accessibility text uses item.title, not the shown
            // label.
            Image(
                painter = painterResource(imageRes.resId.takeIf { it != 0 } ?: R.drawable.p_footer_close),
                contentDescription = item.title,
                modifier = Modifier.padding(end = 12.dp)                // spacing between icon and text
            ) // Right: Text
            // The visible label is built from upperString rather than item.title, so the two can
            // differ.
            Text(
                text = upperString.capitalizeWords(),
                color = LocalCustomColors.current.primaryBlack,
                style = AppFonts.h21
            )
        }

        // The arrow's description embeds the capitalized label after the "dashboard_more_" prefix,
        // so each row's arrow gets its own description.
        Image(
            painter = painterResource(R.drawable.common_bluearrow_right),
            contentDescription = "dashboard_more_${upperString.capitalizeWords()}")
    }
}
