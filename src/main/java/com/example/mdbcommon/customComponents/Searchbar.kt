package com.example.mdbcommon.customComponents

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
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
    painter: Painter, // Pass the painter resource for the search icon
    height: Dp, // Height of the search bar
    horizontalPadding: Dp, // Padding on all sides of the search bar
    shape: Shape, // Shape of the search bar
    placeholderText: String, // Placeholder text
    backgroundColor: Color, // Background color of the search bar
    textColor: Color, // Text color inside the search bar
    textSize: TextUnit, // Text size for the placeholder
    placeholderColor: Color, // Color of the placeholder text and the icons
    onClearClick: () -> Unit // Callback for clearing the query
) {
    // Padding comes before height, so total height is height plus twice the padding, e.g. 48dp +
    // 2×8dp = 64dp; the background sits inside the padding.
    val modifier = Modifier
        .fillMaxWidth()
        .padding(horizontalPadding)
        .height(height)
        .background(backgroundColor, shape)

    // Transparent indicators hide the underline so the shape alone outlines the field; white
    // containers paint over backgroundColor.
    val colors = TextFieldDefaults.colors(
        focusedTextColor = textColor,
        unfocusedTextColor = textColor,
        unfocusedContainerColor = Color.White,
        focusedContainerColor = Color.White,
        focusedIndicatorColor = Color.Transparent,
        unfocusedIndicatorColor = Color.Transparent,
        cursorColor = textColor
    )

    TextField(
        value = query,
        onValueChange = onQueryChange, // Directly pass the callback
        placeholder = {
            Text(
                placeholderText,
                color = placeholderColor,
                fontSize = textSize
            )
        },
        leadingIcon = {
            Icon(
                painter = painter,
                contentDescription = "Search Icon",
                tint = placeholderColor
            )
        },
        trailingIcon = {
            if (query.isNotEmpty()) {
                // Shown only for a non-empty query; clearing is left to onClearClick, which must
                // empty query or the icon stays.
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
        modifier = modifier,
        colors = colors
    )
}
