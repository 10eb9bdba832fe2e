/*
 * Shows an AppBar whose black title is the fixed text "Add Child" rather than a localized
 * resource.
 */
package com.solravia.parentmodule.View.AddChild

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.solravia.mdbcommon.customComponents.AppBar
import com.solravia.mdbcommon.customComponents.TitleType

@Composable
fun ChildPasswordAppBar(
) {
    AppBar(
        titleType = TitleType.Text("Add Child"),
        titleColor = Color.Black)
}
