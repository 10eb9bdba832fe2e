/*
 * Draws the choose-photo entry as a full-width row holding a 33dp icon, a 20dp gap and a label
 * looked up by dynamicStringResource under CHOOSE_PHOTO, with the bundled string as its default.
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
 * The RowScope receiver only restricts callers to Row content; the align modifier below resolves
 * against the inner Row's scope instead.
 */
@Composable
@Suppress("UnusedReceiverParameter")
internal fun RowScope.ChoosePhotoOption() {
    // With Top alignment the icon sits at the top; if a large font makes the label 45dp tall, the
    // row grows to 45dp and the icon leaves 12dp free below it.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(), verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start
    ) {
        Image(
            painter = painterResource(id = R.drawable.common_choosephoto),
            contentDescription = "ChoosePhoto",
            modifier = Modifier.size(33.dp)
        )
        Spacer(modifier = Modifier.width(20.dp))
        Text(
            text = dynamicStringResource(
                key = "CHOOSE_PHOTO",
                defaultString = stringResource(id = R.string.CHOOSE_PHOTO),
            ),
            style = AppFonts.h13,
            color = LocalCustomColors.current.primaryBlack,
            modifier = Modifier.align(Alignment.CenterVertically)
        )

    }
}
