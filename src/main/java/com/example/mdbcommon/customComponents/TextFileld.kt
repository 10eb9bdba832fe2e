/*
 * Wraps the Material 3 TextField in a full-width, padded, shadowed field of fixed height, with
 * colors, shape and font size supplied by the caller. It keeps no state of its own: the caller
 * owns the TextFieldValue and must pass each value from onValueChange back in as value for typed
 * text to appear.
 */
package com.example.mdbcommon.customComponents

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun CustomTextField(
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    modifier: Modifier = Modifier,

    hintText: String,
    containerColor: Color,
    textColor: Color,
    cursorColor: Color,
    placeholderColor: Color,
    shape: Shape = RoundedCornerShape(16.dp),
    elevation: Dp = 4.dp,
    fontSize: TextUnit = 16.sp
) {
    // Focused and unfocused containers share one color, so the background does not change on
    // focus, and transparent indicator colors hide the underline, leaving the shape and shadow as
    // the only visible edge.
    val colors = TextFieldDefaults.colors(
        focusedTextColor = textColor,
        focusedContainerColor = containerColor,
        unfocusedContainerColor = containerColor,
        cursorColor = cursorColor,
        focusedIndicatorColor = Color.Transparent,
        unfocusedIndicatorColor = Color.Transparent
    )

    // Modifier order matters: padding comes before shadow, so the shadow is drawn inside the 16 dp
    // margin, and height then fixes the inner box, giving a total height of 56 + 2 × 16 = 88 dp.
    TextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier
            .fillMaxWidth()
            .padding(16.dp)
            .shadow(elevation = elevation, shape = shape)
            .height(56.dp),
        readOnly = false,
        textStyle = TextStyle(color = textColor, fontSize = fontSize),
        placeholder = { Text(text = hintText, color = placeholderColor, fontSize = fontSize) },
        shape = shape,
        colors = colors
    )
}
