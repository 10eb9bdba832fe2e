/*
 * Draws a read-only text field that anchors an exposed dropdown menu, so the user picks one string
 * from a fixed list instead of typing. The caller owns both the shown value and the expanded flag.
 * Picking an option passes it to onValueChange and sets the flag to false, and a dismiss request
 * also sets it to false. Nothing here sets the flag to true; opening is left to the enclosing
 * ExposedDropdownMenuBox whose scope the function extends.
 */
package com.solravia.mdbcommon.customComponents

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp

object DropdownTextFieldContent {

    /**
     * Must be called inside an ExposedDropdownMenuBox content block, since menuAnchor and
     * ExposedDropdownMenu come from that scope. The caller's modifier is applied first, followed
     * by the fixed full width, shadow and height limits.
     */
    @Composable
    fun ExposedDropdownMenuBoxScope.DropdownTextField(
        modifier: Modifier,
        shadowElevation: Dp,
        shape: Shape,
        textColor: Color,
        containerColor: Color,
        cursorColor: Color,
        fontSize: TextUnit,
        interMediumFont: FontFamily,
        value: String,
        onValueChange: (String) -> Unit,
        hintText: String,
        placeholderColor: Color,
        expandedState: MutableState<Boolean>,
        options: List<String>
    ) {
        // menuAnchor ties the menu's position to this field. Height stays between 55 and 120 dp.
        // readOnly stops typing, so value changes only through a menu pick, and the transparent
        // indicator colors hide the underline.
        TextField(
            modifier = modifier
                .fillMaxWidth()
                .shadow(elevation = shadowElevation, shape = shape)
                .heightIn(min = 55.dp, max = 120.dp)
                .menuAnchor(),
            value = value,
            onValueChange = { onValueChange(it) },
            readOnly = true,
            textStyle = TextStyle(
                color = textColor,
                fontSize = fontSize,
                fontFamily = interMediumFont
            ),
            placeholder = {
                Text(
                    text = hintText,
                    color = placeholderColor,
                    fontSize = fontSize,
                )
            },
            trailingIcon = {
                // The expanded state is read here; its value is not used.
                expandedState.value
                Icon(
                    imageVector = Icons.Default.ArrowDropDown,
                    contentDescription = "Dropdown Icon",
                    tint = textColor
                )
            },
            shape = shape,
            colors = TextFieldDefaults.colors(
                focusedTextColor = textColor,
                focusedContainerColor = containerColor,
                unfocusedContainerColor = containerColor,
                cursorColor = cursorColor,
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent,
            )
        )
        // Shown only while the caller's flag is true. A tap outside or a back press calls
        // onDismissRequest, which collapses the menu.
        ExposedDropdownMenu(
            expanded = expandedState.value,
            onDismissRequest = { collapseMenu(expandedState) }
        ) {
            // One row per string, in list order, so duplicate strings give duplicate rows. A click
            // reports that row's string and closes the menu.
            options.forEach { option ->
                DropdownMenuItem(
                    text = {
                        Text(
                            text = option,
                            color = textColor,
                            fontSize = fontSize,
                            fontFamily = interMediumFont
                        )
                    },
                    onClick = {
                        onValueChange(option)
                        expandedState.value = false
                    }
                )
            }
        }
    }

    /**
     * Close action used only for dismiss requests; item clicks clear the same flag inline.
     */
    private fun collapseMenu(expandedState: MutableState<Boolean>) {
        expandedState.value = false
    }
}
