/*
 * Draws the take-photo entry as a full-width row: the common_takephoto icon at 33dp, a 20dp gap,
 * and a label from dynamicStringResource under TAKE_PHOTO. The bundled TAKE_PHOTO string is passed
 * as its default, and the label is styled h13 in primaryBlack.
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
 * The unused RowScope receiver ties calls to a Row; the alignment below uses the inner Row's own
 * scope.
 */
@Composable
@Suppress("UnusedReceiverParameter")
internal fun RowScope.TakePhotoOption() {
    // fillMaxWidth takes the parent's full width, while Arrangement.Start keeps the contents
    // packed at the start.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(), verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start
    ) {
        Image(
            painter = painterResource(id = R.drawable.common_takephoto),
            contentDescription = "ChoosePhoto",
            modifier = Modifier.size(33.dp)
        )
        Spacer(modifier = Modifier.width(20.dp))
        // LocalCustomColors.current is read during composition, so a change to that local
        // recomposes this label with the new colour.
        Text(
            text = dynamicStringResource(
                key = "TAKE_PHOTO",
                defaultString = stringResource(id = R.string.TAKE_PHOTO),
            ),
            style = AppFonts.h13,
            color = LocalCustomColors.current.primaryBlack,
            modifier = Modifier.align(Alignment.CenterVertically)
        )

    }
}
