/*
 * Draws an "approved" status label: a success icon, a 4dp gap, then localised text in the theme's
 * approvedGreen colour and h33 style.
 */
package com.solravia.mdbcommon.customComponents

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.solravia.mdbcommon.R
import com.solravia.mdbcommon.language.dynamicStringResource
import com.solravia.mdbcommon.theme.AppFonts
import com.solravia.mdbcommon.theme.LocalCustomColors

/**
 * The RowScope receiver means this can only be called inside a Row. The icon has no size modifier,
 * so it is drawn at the drawable's own size.
 */
internal val TransactionHistoryApproveLabel: @Composable RowScope.() -> Unit =  {
    // Leading icon
    Image(
        painter = painterResource(id = R.drawable.approve_success),
        contentDescription = "Custom Image"
    )
    // Space between image and text
    Spacer(modifier = Modifier.width(4.dp))

    // Label text
    val text = dynamicStringResource( "APPROVE", stringResource(id = R.string.APPROVE) )
    Text(
        text = text,
        color = LocalCustomColors.current.approvedGreen,
        style = AppFonts.h33
    )
}
