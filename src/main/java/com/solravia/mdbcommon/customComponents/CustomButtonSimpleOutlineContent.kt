/*
 * Renders an outlined button's inner content as a padded row: an optional tinted leading image,
 * the text, then an optional untinted trailing image. All values are fixed at construction. The
 * invoke operator is an extension on RowScope, so it can only be called where a RowScope receiver
 * exists, such as a RowScope content lambda. It nests its own Row with 10 dp of top and bottom
 * padding.
 */
package com.solravia.mdbcommon.customComponents

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import com.solravia.mdbcommon.theme.LocalCustomColors

// Button content: optional leading icon, text, optional trailing icon (0 means no icon)
internal class CustomButtonSimpleOutlineContent(
    private val leadingIcon: Int,
    private val text: String,
    private val textColor: Color,
    private val textStyle: TextStyle,
    private val trainlingIcon: Int
) {
    /**
     * As a member extension, invoke needs both this instance and a RowScope in scope as receivers.
     */
    @Composable
    operator fun RowScope.invoke() {
        Row(
            modifier = Modifier.padding(top = 10.dp, bottom = 10.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A resource id of 0 means no icon, so painterResource is never called with 0.
            if (leadingIcon != 0) {
                // The leading image is always tinted with primaryDarkBlue from LocalCustomColors,
                // whatever textColor is.
                Image(
                    painterResource(id = leadingIcon),
                    "Leading icon",
                    modifier = Modifier.padding(start = 10.dp, end = 5.dp),
                    contentScale = ContentScale.Fit,
                    colorFilter = ColorFilter.tint(color = LocalCustomColors.current.primaryDarkBlue)
                )
            }
            // The explicit color argument overrides any color set inside textStyle.
            Text(text = text, style = textStyle, color = textColor)
            if (trainlingIcon != 0) {
                // There is no colorFilter, so the trailing drawable keeps its own colors. Both
                // images use 10 dp padding before and 5 dp after.
                Image(
                    painterResource(id = trainlingIcon),
                    "Trainling icon",
                    modifier = Modifier.padding(start = 10.dp, end = 5.dp),
                    contentScale = ContentScale.Fit
                )
            }
        }
    }
}
