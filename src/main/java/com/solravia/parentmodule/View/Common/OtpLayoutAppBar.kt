package com.solravia.parentmodule.View.Common

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.solravia.mdbcommon.customComponents.AppBar
import com.solravia.mdbcommon.customComponents.TitleType

@Composable
fun OtpLayoutAppBar() {
    // Shows the shared AppBar with the fixed text title "Authentication" on white. The function
    // takes no parameters, so every call renders the same bar.
    AppBar(
        titleType = TitleType.Text("Authentication"),
        backgroundColor = Color.White,)
}
