/*
 * Draws a hard-coded "0.00" in 30sp bold black text; with no parameters or state, the shown value
 * never changes.
 */
package com.solravia.mfg.mdbcommon.customComponents

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

@Composable
fun DetailsBottomSheetZeroAmount(){
    Text("0.00", color = Color.Black, fontSize = 30.sp, fontWeight = FontWeight.Bold)
}
