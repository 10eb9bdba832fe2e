/*
 * Shows a white AppBar with the fixed text "Add Child" and the common_back drawable as its left
 * image, and passes the string "appbar_tnc" as its title argument alongside that text title type.
 */
package com.solravia.parentmodule.View.AddChild

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.solravia.mdbcommon.customComponents.AppBar
import com.solravia.mdbcommon.customComponents.TitleType
import com.solravia.parentmodule.R

@Composable
fun ChildernDetailsAppBar() {
    AppBar(
        title = "appbar_tnc",
        titleType = TitleType.Text("Add Child"),
        backgroundColor = Color.White,
        onLeftClick = {},
        leftImage = painterResource(R.drawable.common_back))
}
