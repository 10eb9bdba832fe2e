/*
 * Draws a Material3 button whose content is a row holding an optional picture, a label and another
 * optional picture. The first function takes a drawable resource id and the second an ImageVector.
 * Both pick container and content colours from the enabled flag and from whether a colour was
 * passed, and both drop the button's inner padding so the passed modifier and shape alone set the
 * button's size.
 */
package com.solravia.mdbcommon.customComponents

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp

import com.solravia.mdbcommon.theme.AppFonts

/**
 * The fontFamily parameter is not read here; the label's look comes from AppFonts.h13, with only
 * its size replaced by textSize.
 */
@Composable
fun CustomButtonWithImage(
    onClick: () -> Unit,
    enabled: Boolean,
    text: String,
    textColor: Color,
    textSize: TextUnit,
    color: Color?,
    painter: Int?,
    isImageLeft: Boolean,
    isImageRight: Boolean,
    modifier: Modifier,
    shape: RoundedCornerShape,
    imageSize: Dp,
    fontFamily: FontFamily = FontFamily.Default
) {
    // This colour is applied only while enabled; a null colour then gives a transparent button.
    val buttonColor = if (enabled) color ?: Color.Transparent else Color.Gray
    // Material3 draws a disabled button with disabledContainerColor, so this value is what a
    // disabled button shows: for example, enabled false with color Blue gives Gray, and enabled
    // false with a null color gives Transparent.
    val backgroundColor = if (color != null) Color.Gray else Color.Transparent
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        shape = shape,
        colors = ButtonDefaults.buttonColors(
            containerColor = buttonColor,
            contentColor = if (enabled) textColor else Color.LightGray,
            disabledContainerColor = backgroundColor,
            disabledContentColor = Color.LightGray
        ),
        contentPadding = PaddingValues(0.dp)
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // A null painter hides both pictures whatever the side flags say; if both flags are
            // true, the same picture appears on each side.
            if (painter != null && isImageLeft) {
                Image(
                    painter = painterResource(id = painter),
                    contentDescription = null,
                    modifier = Modifier.size(imageSize)
                )
                Spacer(modifier = Modifier.width(10.dp))
            }
            // The colour is passed directly as textColor, so the label does not take the button's
            // content colour and keeps textColor in both states.
            Text(
                text = text
                , color = textColor
                , fontSize = textSize
                , style = AppFonts.h13
            )
            // Modifier.size also sets the spacer's height to 8dp, but inside a row only its 8dp
            // width adds a gap.
            if (painter != null && isImageRight) {
                Spacer(modifier = Modifier.size(8.dp))
                Image(
                    painter = painterResource(id = painter),
                    contentDescription = null,
                    modifier = Modifier.size(imageSize)
                )
            }
        }
    }
}

/**
 * Takes a non-null ImageVector, so each picture is shown only according to isImageLeft and
 * isImageRight.
 */
@Composable
fun CustomButtonWithImageVector(
    onClick: () -> Unit,
    enabled: Boolean,
    text: String,
    textColor: Color,
    textSize: TextUnit,
    color: Color?,
    painter: ImageVector,
    isImageLeft: Boolean,
    isImageRight: Boolean,
    modifier: Modifier,
    shape: RoundedCornerShape,
    imageSize: Dp,
    textFontFamily: FontFamily = FontFamily.Default
) {
    val buttonColor = if (enabled) color ?: Color.Transparent else Color.Gray
    val backgroundColor = if (color != null) Color.Gray else Color.Transparent
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        shape = shape,
        colors = ButtonDefaults.buttonColors(
            containerColor = buttonColor,
            contentColor = if (enabled) textColor else Color.LightGray,
            disabledContainerColor = backgroundColor,
            disabledContentColor = Color.LightGray
        ),
        contentPadding = PaddingValues(0.dp)
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Icon tints the vector with the button's content colour, which is textColor when
            // enabled and LightGray when disabled.
            if (isImageLeft) {
                Icon(
                    imageVector = painter,
                    contentDescription = null,
                    modifier = Modifier.size(imageSize)
                )
                Spacer(modifier = Modifier.width(10.dp))
            }
            // No colour is set, so the label takes the content colour and turns LightGray when the
            // button is disabled.
            Text(
                text = text
                , fontFamily = textFontFamily
                , fontSize = textSize
            )
            if (isImageRight) {
                Spacer(modifier = Modifier.width(8.dp))
                // Unlike the left Icon, Image draws the vector without tinting, so the two sides
                // can differ in colour.
                Image(
                    imageVector = painter,
                    contentDescription = null,
                    modifier = Modifier.size(imageSize)
                )
            }
        }
    }
}
