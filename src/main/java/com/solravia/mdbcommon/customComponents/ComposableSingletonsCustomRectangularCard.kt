/*
 * Holds one reassignable column-scope composable lambda that draws a centered share row: a white
 * share icon, then the "Share QR Code" label in the themed text color and h18 style.
 */
package com.solravia.mdbcommon.customComponents

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.solravia.mdbcommon.R
import com.solravia.mdbcommon.theme.AppFonts
import com.solravia.mdbcommon.theme.LocalCustomColors

object ComposableSingletonsCustomRectangularCard {
    /**
     * The padding wraps the row's content, so the icon and label center within a box 20dp wider
     * and 8dp taller than themselves.
     */
    internal var lambda1: @Composable ColumnScope.() -> Unit = {
        Row(
            modifier = Modifier.padding(horizontal = 10.dp, vertical = 4.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The padding falls inside the 32dp size, leaving a 17dp by 32dp area for the drawable
            // (32 - 10 - 5 horizontally). Fit scales the drawable into that area without cropping.
            Image(
                painter = painterResource(R.drawable.common_sharewhite),
                contentDescription = "QR Code",
                modifier = Modifier
                    .size(32.dp)
                    .padding(start = 10.dp, end = 5.dp),
                contentScale = ContentScale.Fit
            )
            // The color is read from LocalCustomColors during composition, so it follows the
            // palette the enclosing theme provides. This 5dp start padding plus the icon's 5dp end
            // padding gives a 10dp gap.
            Text(
                text = "Share QR Code",
                modifier = Modifier.padding(start = 5.dp, end = 15.dp),
                color = LocalCustomColors.current.ctextcolor,
                style = AppFonts.h18
            )
        }
    }
}
