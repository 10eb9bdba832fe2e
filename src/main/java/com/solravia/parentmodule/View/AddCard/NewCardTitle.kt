/*
 * Sets the title to Add Card in black, exactly as customizeCardTitle does, and leaves other AppBar
 * options at their defaults.
 */
package com.solravia.parentmodule.View.AddCard

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.solravia.mdbcommon.customComponents.AppBar
import com.solravia.mdbcommon.customComponents.TitleType

@Composable
fun newCardTitle() {
    AppBar(titleType = TitleType.Text("Add Card"), titleColor = Color.Black)
}
