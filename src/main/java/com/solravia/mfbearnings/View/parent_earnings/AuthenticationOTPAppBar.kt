/*
 * Shows a top bar titled Authentication through the shared AppBar, with only a text title passed.
 */
package com.solravia.mfbearnings.View.parent_earnings

import androidx.compose.runtime.Composable
import com.solravia.mdbcommon.customComponents.AppBar
import com.solravia.mdbcommon.customComponents.TitleType

@Composable
fun AuthenticationOTPAppBar(){
    AppBar(titleType = TitleType.Text(text = "Authentication"))
}
