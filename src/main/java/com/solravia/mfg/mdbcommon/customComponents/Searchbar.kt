/*
 * Renders a single-line Material 3 text field styled as a search bar that the caller fully
 * controls. The caller owns the query string: edits go out through onQueryChange and appear only
 * once the caller passes the new query back in. The clear icon also reports through onClearClick
 * and does not empty the text itself. Size, padding, shape and colors come in as parameters,
 * except the container, which is fixed to white.
 */
package com.solravia.mfg.mdbcommon.customComponents

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.Icon
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit

@Composable
fun SearchBar(
    query: String,
    onQueryChange: (String) -> Unit,
    painter: Painter,
    height: Dp,
    padding: Dp,
    shape: Shape,
    placeholderText: String,
    backgroundColor: Color,
    textColor: Color,
    textSize: TextUnit,
    placeholderColor: Color,
    onClearClick: () -> Unit,
) {

    // Padding comes before height, so it adds space around the field instead of shrinking the
    // given height, and the background sits inside that padding.
    val modifier=Modifier
        .fillMaxWidth()
        .padding(padding)
        .height(height)
        .background(backgroundColor, shape)

    // Transparent indicators drop the underline, so the shape alone outlines the field, and the
    // white container is drawn over the modifier background.
    val colors=TextFieldDefaults.colors(
        focusedTextColor= textColor,
        unfocusedTextColor = textColor,
        cursorColor = textColor,
        focusedContainerColor = Color.White,
        unfocusedContainerColor = Color.White,
        focusedIndicatorColor = Color.Transparent,
        unfocusedIndicatorColor = Color.Transparent
    )
    TextField(
        value = query,
        onValueChange = onQueryChange,
        modifier = modifier,
        placeholder = { Text(text = placeholderText, color = placeholderColor, fontSize = textSize) },
        leadingIcon = {
            Icon(painter = painter, contentDescription = "Search Icon", tint = placeholderColor)
        },
        trailingIcon = {
            // The clear icon is only shown while there is text to clear
            if (query.isNotEmpty()) {
                // Clicking runs onClearClick only, so the query clears once the caller sets its
                // state to an empty string.
                Icon(
                    imageVector = Icons.Default.Clear,
                    contentDescription = "Clear Icon",
                    modifier = Modifier.clickable { onClearClick() },
                    tint = placeholderColor
                )
            }
        },
        singleLine = true,
        shape = shape,
        colors = colors
    )
}
