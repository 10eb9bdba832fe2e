/*
 * Draws the cancel entry of the profile photo options as a full-width row: a 33dp icon, a 20dp
 * gap, then a label. The label text comes from dynamicStringResource keyed by MFB_CHILD_CANCEL,
 * with the bundled string resource passed as its default. Font and colour come from AppFonts and
 * LocalCustomColors, read during composition.
 */
package com.solravia.parentmodule.View.profilePhoto

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.solravia.mdbcommon.language.dynamicStringResource
import com.solravia.mdbcommon.theme.AppFonts
import com.solravia.mdbcommon.theme.LocalCustomColors
import com.solravia.parentmodule.R

/**
 * Cancel option row. It shares the MFB_CHILD_CANCEL key with NicknameCancelLabel but is
 * coloured primaryBlack, not primaryBlue. The receiver goes unused since align binds to the inner
 * Row.
 */
@Composable
@Suppress("UnusedReceiverParameter")
internal fun RowScope.CancelPhotoOption() {
    // Height wraps the taller child, so with the 33dp icon and a 40dp-high label the row is 40dp
    // tall, and Top alignment keeps the icon at the top edge.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(), verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start
    ) {
        Image(
            painter = painterResource(id = R.drawable.common_cancel),
            contentDescription = "Cancel",
            modifier = Modifier.size(33.dp)
        )
        // The label therefore starts 53dp from the row's start edge (33dp icon plus 20dp gap).
        Spacer(modifier = Modifier.width(20.dp))
        // Only this child is centred vertically; the icon keeps the Row's Top alignment.
        Text(
            text = dynamicStringResource(
                key = "MFB_CHILD_CANCEL",
                defaultString = stringResource(id = R.string.MFB_CHILD_CANCEL),
            ),
            style = AppFonts.h13,
            color = LocalCustomColors.current.primaryBlack,
            modifier = Modifier.align(Alignment.CenterVertically)
        )

    }
}
