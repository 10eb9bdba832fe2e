/*
 * Provides two Compose buttons: a sized floating action button that shows a vector icon, and a
 * text button that can place one drawable resource before and/or after its label. CustomButton
 * first works out its enabled and disabled container colors from the nullable containerColor. It
 * then passes them to the Material3 Button, whose Row lays out the icon, label and icon in order.
 */
package com.example.mdbcommon.customComponents

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.solravia.mdbcommon.theme.AppFonts

/**
 * The Float size is read as dp and sets both width and height, so 56f gives a 56×56 dp button;
 * contentColor also tints the icon.
 */
@Composable
fun CommonFloatingActionButton(
    onClick: () -> Unit,
    icon: ImageVector,
    containerColor: Color,
    contentColor: Color,
    size: Float,
) {
    FloatingActionButton(
        onClick = onClick,
        modifier = Modifier.size(size.dp),
        containerColor = containerColor,
        contentColor = contentColor,
        ) {
        Icon(
            imageVector = icon,
            contentDescription = "",
            tint = contentColor
        )
    }
}

// fontSize and fontFamily are accepted but not applied; the text is styled by textStyle.
@Composable
fun CustomButton(
    onClick: () -> Unit,
    enabled: Boolean,
    text: String,
    contentColor: Color,
    fontSize: TextUnit? = 16.sp,
    containerColor: Color?,
    iconRes: Int?,
    isImageLeft: Boolean,
    isImageRight: Boolean,
    contentDescription: String = "btn",
    modifier: Modifier,
    shape: RoundedCornerShape,
    imageSize: Dp,
    fontFamily: FontFamily = FontFamily.Default,
    textStyle: TextStyle = AppFonts.h14,
) {
    // When enabled, a null containerColor falls back to Transparent. The Gray branch is set here,
    // but while enabled is false Material3 draws disabledContainerColor instead.
    val containerColorFinal = if (enabled) containerColor ?: Color.Transparent else Color.Gray
    // A null containerColor keeps a disabled button transparent, while any given color turns Gray
    // when disabled.
    val disabledContainerColor =
        if (containerColor != null) Color.Gray else Color.Transparent

    // Zero content padding leaves the sizing to the caller's modifier and shape. The semantics
    // block gives the whole button one accessibility label, which defaults to "btn".
    Button(
        onClick = onClick,
        modifier = modifier.semantics { this.contentDescription = contentDescription },
        enabled = enabled,
        shape = shape,
        colors = ButtonDefaults.buttonColors(
            containerColor = containerColorFinal,
            contentColor = if (enabled) contentColor else Color.LightGray,
            disabledContainerColor = disabledContainerColor,
            disabledContentColor = Color.LightGray
        ),
        contentPadding = PaddingValues(0.dp)
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {

            // Both icon checks need a non-null iconRes; if isImageLeft and isImageRight are both
            // true, the same drawable appears on both sides.
            if (iconRes != null && isImageLeft) {
                Image(
                    painter = painterResource(id = iconRes),
                    contentDescription = null,
                    modifier = Modifier.size(imageSize)
                )
                Spacer(modifier = Modifier.width(4.dp))
            }

            // This explicit color overrides the button's content color, so the label keeps
            // contentColor even when the button is disabled.
            Text(
                text = text,
                color = contentColor,
                style = textStyle,
            )

            if (iconRes != null && isImageRight) {
                // size(8.dp) sets both dimensions, but in this Row only its 8 dp width acts as the
                // gap, twice the 4 dp gap on the left.
                Spacer(modifier = Modifier.size(8.dp))
                Image(
                    painter = painterResource(id = iconRes),
                    contentDescription = null,
                    modifier = Modifier.size(imageSize)
                )
            }
        }
    }
}
