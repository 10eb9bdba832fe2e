/*
 * Draws the remove-photo entry: a full-width row with the common_removephoto icon, a 20dp spacer
 * and a primaryBlack h13 label fetched by dynamicStringResource under REMOVE_PHOTO, defaulting to
 * the bundled string.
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
 * Uses the same layout as the choose, take and cancel rows, so changing the 33dp icon size or 20dp
 * gap here alone would put this label out of line with theirs.
 */
@Composable
@Suppress("UnusedReceiverParameter")
internal fun RowScope.RemovePhotoOption() {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(), verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start
    ) {
        // The icon's fixed 33dp box sets the row's minimum height.
        Image(
            painter = painterResource(id = R.drawable.common_removephoto),
            contentDescription = "Remove Photo",
            modifier = Modifier.size(33.dp)
        )
        Spacer(modifier = Modifier.width(20.dp))
        // CenterVertically overrides the Row's Top alignment for this child only: in a 33dp-high
        // row, a 19dp label sits 7dp below the top.
        Text(
            text = dynamicStringResource(
                key = "REMOVE_PHOTO",
                defaultString = stringResource(id = R.string.REMOVE_PHOTO),
            ),
            style = AppFonts.h13,
            color = LocalCustomColors.current.primaryBlack,
            modifier = Modifier.align(Alignment.CenterVertically)
        )

    }
}
