/*
 * Draws a horizontal row of text tabs, one per option string, inside a rounded background taken
 * from the theme's custom colors. The caller owns the selection: it passes the current value in
 * and gets each tap back as the tapped option's text. Font size is picked once from the screen
 * width, then shared by every tab.
 */
package com.solravia.mfg.mdbcommon.customComponents

import androidx.compose.ui.unit.times
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.solravia.mfg.mdbcommon.R
import com.solravia.mdbcommon.theme.LocalCustomColors


/**
 * A tab counts as selected when its text equals selectedOption, so duplicate option strings would
 * all be highlighted together.
 */
@Composable
fun SegmentedControl(
    options: List<String>,
    selectedOption: String,
    onOptionSelected: (String) -> Unit
) {
    // Slightly smaller text on screens between 350dp and 370dp wide
    val fontsize = if (LocalConfiguration.current.screenWidthDp.dp < 370.dp && LocalConfiguration.current.screenWidthDp.dp > 350.dp) {
        // Both bounds are exclusive: a 360dp screen gets 13sp, while a screen of exactly 350dp or
        // 370dp falls through to 15sp.
        13.sp
    }else{
        15.sp
    }
    Row(
        modifier = Modifier
            .padding(14.dp)
            .background(shape = RoundedCornerShape(16.dp), color = LocalCustomColors.current.screenBackground  ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top,

        ) {

        // Each tab gets weight 1f, so the tabs split the row width equally whatever their text
        // length.
        options.forEach { option ->

            Box(
                modifier = Modifier
                    .weight(1f)
                    .semantics {
                        // The test tag is built from the option text, so "Daily" gives
                        // "goalsTransaction_Daily_tab".
                        contentDescription = "goalsTransaction_${option}_tab"
                    }
                    .clickable { onOptionSelected(option) }
                    .padding(horizontal = 10.dp, vertical = 4.dp),
                contentAlignment = Alignment.Center

            ) {
                // The pill width grows with character count: a 5-character option gets 5 × 10dp =
                // 50dp of colored background. The selected tab pairs the blue fill with ctextcolor
                // text, while the others show blue text on a transparent fill.
                Text(
                    text = option,
                    modifier = Modifier
                        .padding(horizontal = 2.dp)
                        .width((option.length * 10.dp))
                        .background(shape = RoundedCornerShape(8.dp), color = if (option == selectedOption) LocalCustomColors.current.primaryBlue else Color.Transparent)
                        .padding(vertical = 2.dp),
                    color = if (option == selectedOption) LocalCustomColors.current.ctextcolor else LocalCustomColors.current.primaryBlue,
                    fontSize = fontsize,
                    fontFamily = FontFamily(Font(R.font.outfitmedium)),
                    textAlign = TextAlign.Center,
                )
            }



        }

    }

}
