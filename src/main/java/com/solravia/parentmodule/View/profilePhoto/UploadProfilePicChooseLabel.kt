/*
 * Shows a plain label for the CHOOSE key, fetched by dynamicStringResource with the bundled string
 * as its default.
 */
package com.solravia.parentmodule.View.profilePhoto

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.solravia.mdbcommon.language.dynamicStringResource
import com.solravia.parentmodule.R

@Composable
@Suppress("UnusedReceiverParameter")
internal fun RowScope.UploadProfilePicChooseLabel() {
    // No style or colour is given, so the Material3 Text defaults apply.
    Text(
        text = dynamicStringResource(
            key = "CHOOSE",
            defaultString = stringResource(id = R.string.CHOOSE),
        ),
    )
}
