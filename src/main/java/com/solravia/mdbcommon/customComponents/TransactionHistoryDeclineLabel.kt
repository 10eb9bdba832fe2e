package com.solravia.mdbcommon.customComponents

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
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
 * Same layout as TransactionHistoryApproveLabel but for a decline, in red. Here the icon is fixed at
 * 20dp instead of drawing at its own size. The key passed to dynamicStringResource matches the
 * resource name.
 */
internal val TransactionHistoryDeclineLabel: @Composable RowScope.() -> Unit =  {
    // Leading icon
    Image(
        painter = painterResource(id = R.drawable.approve_decline),
        contentDescription = "Custom Image",
        modifier = Modifier
            .size(20.dp)
    )
    // Space between image and text
    Spacer(modifier = Modifier.width(4.dp))

    // Label text
    val text = dynamicStringResource("DECLINE", stringResource(id = R.string.DECLINE))
    Text(
        text = text,
        color = LocalCustomColors.current.declineRed,
        style = AppFonts.h33
    )
}
