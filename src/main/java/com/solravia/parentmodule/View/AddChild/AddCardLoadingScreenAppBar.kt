/*
 * Renders an AppBar with a black title whose text comes from dynamicStringResource, given the key
 * "ADD_CARD" and the bundled R.string.ADD_CARD string, and takes no parameters of its own.
 */
package com.solravia.parentmodule.View.AddChild

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.solravia.mdbcommon.customComponents.AppBar
import com.solravia.mdbcommon.customComponents.TitleType
import com.solravia.mdbcommon.language.dynamicStringResource
import com.solravia.parentmodule.R

@Composable
fun AddCardLoadingScreenAppBar(
) {
    AppBar(
        titleType = TitleType.Text(
            text = dynamicStringResource(
                "ADD_CARD",
                stringResource(R.string.ADD_CARD)
            )
        ),
        titleColor = Color.Black)
}
