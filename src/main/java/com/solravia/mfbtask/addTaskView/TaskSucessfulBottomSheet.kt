/*
 * Shows a success bottom sheet filled with fixed sample text, colours, amounts and an icon, and a
 * preview function displays it in the IDE.
 */
package com.solravia.mfbtask.addTaskView

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import com.solravia.mdbcommon.customComponents.SuccessBottomSheet
import com.solravia.mdbcommon.customComponents.SuccessType
import com.solravia.mfbtask.R

@Composable
fun SuccessFullBottomSheet() {
    // Arguments are positional, so their order must match SuccessBottomSheet's parameters. The
    // first is an empty callback, so acting on the sheet has no effect here.
    SuccessBottomSheet(
        {},
        SuccessType.WITH_FUND_AMOUNT,
        Color.White,
        "Jordan",
        Color.Blue,
        painterResource(id = R.drawable.common_task_trash),
        "Goals",
        "Amount",
        "1200",
        "2000",
        "This is a note",
        "COnfirm",
        Color.Yellow,
        null
    )
}


@Preview
@Composable
fun SuccessFullBottomSheetPreview() {
    SuccessFullBottomSheet()
}
