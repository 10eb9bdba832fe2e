package com.solravia.parentmodule.View.profilePhoto

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.solravia.mdbcommon.language.dynamicStringResource
import com.solravia.mdbcommon.theme.AppFonts
import com.solravia.mdbcommon.theme.LocalCustomColors

/**
 * Text-only cancel label drawn in primaryBlue. The RowScope receiver only limits callers to Row
 * content. CancelPhotoOption uses the same key in black.
 */
@Composable
internal fun RowScope.NicknameCancelLabel() {
    Text(
        text = dynamicStringResource(
            "MFB_CHILD_CANCEL",
            stringResource(id = com.solravia.parentmodule.R.string.MFB_CHILD_CANCEL),
        ),
        color = LocalCustomColors.current.primaryBlue,
        style = AppFonts.h13,
    )
}
