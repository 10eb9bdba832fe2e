/*
 * Shows the empty state for the earnings and task list as an image above bold 14.sp text, wrapped
 * in 80.dp padding on every side.
 */
package com.solravia.mfbearnings.View.parent_earnings

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.solravia.mdbcommon.customComponents.ImageWithText
import com.solravia.mdbcommon.language.dynamicStringResource
import com.solravia.mfbearnings.R

@Composable
fun EarningsandTaskListNoEarnings(){
    ImageWithText(
        content_des = R.drawable.p_noearnings.toString(),
        content_text = dynamicStringResource("no_task_filter", stringResource(R.string.no_task_filter)),
        imageHeight = 100.dp,
        textFontWeight = FontWeight.Bold,
        textFontSize = 14.sp,
        modifier = Modifier.padding(80.dp)
    )
}
