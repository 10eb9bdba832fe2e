/*
 * Shows the shared AppBar with the text title Your Card in black; any other AppBar settings keep
 * their defaults.
 */
package com.solravia.parentmodule.View.AddCard

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.solravia.mdbcommon.customComponents.AppBar
import com.solravia.mdbcommon.customComponents.TitleType

@Composable
fun existingCardTitle(){
    AppBar(titleType = TitleType.Text("Your Card"), titleColor = Color.Black)
}
