/*
 * Provides two Compose buttons: a floating action button of a caller-given square size showing one
 * tinted icon, and a Material 3 button showing a text label, optionally with a drawable resource
 * image on the left, the right, or both. CustomButton reads the current configuration's screen
 * width to pick the image size, and derives its container and content colours from the enabled
 * flag and the optional color. Neither function keeps state, and clicks go straight to the
 * caller's onClick.
 */
package com.solravia.mfg.mdbcommon.customComponents

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.solravia.mdbcommon.theme.AppFonts

@Composable
fun CommonFloatingActionButton(
    onClick: () -> Unit,
    icon: ImageVector,
    containerColor: Color,
    contentColor: Color,
    size: Float
) {
    FloatingActionButton(
        onClick = onClick,
        modifier = Modifier.size(size = size.dp),
        containerColor = containerColor,
        contentColor = contentColor
    ) {
        // The icon is tinted with the same contentColor passed to the button.
        Icon(imageVector = icon, contentDescription = "", tint = contentColor)
    }
}

@Composable
fun CustomButton(
    onClick: () -> Unit,
    enabled: Boolean,
    text: String,
    enabledContentColor: Color,
    fontSize: TextUnit = 16.sp,
    textStyle: TextStyle = AppFonts.h13,
    color: Color?=null,
    painter: Int? = null,
    isImageLeft: Boolean,
    isImageRight: Boolean,
    modifier: Modifier,
    shape: RoundedCornerShape,
    size: Dp
) {
    val configuration = LocalConfiguration.current
    val screenWidth = configuration.screenWidthDp.dp
    val screenHeight = configuration.screenHeightDp.dp
    // When enabled, a null color gives a transparent container. When disabled, this value is
    // LightGray.
    val containerColor = if (enabled) color?:Color.Transparent else Color.LightGray
    // The disabled background is LightGray only when the caller supplied a color, so a colourless
    // button stays transparent while disabled.
    val disabledContainerColor = if (color != null) Color.LightGray else Color.Transparent
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        shape = shape,

        colors = ButtonDefaults.buttonColors(
            containerColor = containerColor,
            contentColor = if (enabled) enabledContentColor else Color.White,
            disabledContainerColor = disabledContainerColor,
            disabledContentColor = Color.White
        ),

        contentPadding = PaddingValues(0.dp)
    ) {
        if (painter != null) {
            // Image size depends on the screen width bucket
            val imageSize = when {
                // For example, a 360dp-wide screen gives 20.dp images, a 340dp screen gives 14.dp,
                // and a 400dp screen gives 24.dp.
                screenWidth < 370.dp && screenWidth > 350.dp -> 20.dp
                screenWidth < 350.dp -> 14.dp
                else -> 24.dp
            }
            val spacingBetweenImageText = when {
                screenWidth < 370.dp && screenWidth > 350.dp -> 12.sp
                screenWidth >= 350.dp -> 14.sp
                else -> 10.sp
            }

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(8.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // Both flags may be true. The same painter resource is then drawn on both sides of
                // the text.
                if (isImageLeft) {
                    Image(
                        painter = painterResource(id = painter),
                        contentDescription = null,
                        modifier = Modifier.size(imageSize)
                    )
                    // The left image gets a 4.dp gap, while the right image uses an 8.dp spacer.
                    Spacer(modifier = Modifier.width(4.dp))
                }

                Text(
                    text = text,
                    maxLines = 1,
                    style = textStyle,
                )

                if (isImageRight) {
                    Spacer(Modifier.size(8.dp))
                    Image(
                        painter = painterResource(id = painter),
                        contentDescription = null,
                        modifier = Modifier.size(imageSize),
                    )
                }

            }

        } else {
            // Without an image, the text has no line limit and is centred vertically in the
            // Button's own row.
            Text(
                text = text,
                modifier = Modifier
                    .align(Alignment.CenterVertically),
                style = textStyle
            )
        }
    }
}
