/*
 * Draws a row of equal-width buttons, one per option string, and shows a line of text under it for
 * some options. CustomSegmentController keeps the selected option as remembered state and passes
 * it down. SegmentController keeps no state and reports each tap through onOptionSelected, which
 * writes that state so both redraw with the new selection.
 */
package com.example.mdbcommon.customComponents

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp

@Composable
fun CustomSegmentController(
    options: List<String>,
    horizontalPadding: Dp,
    backgroundColor: Color,
    cornerRadius: Dp,
    selectedColor: Color,
    textColor: Color,
    textSize: TextUnit,
    fontWeight: FontWeight
) {
    // Starts on the first option, or on an empty string when options is empty, which matches no
    // button. remember has no key, so if options later changes, the old selection is kept even
    // when it is no longer in the list.
    var selectedOption by remember { mutableStateOf(options.firstOrNull() ?: "") }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        SegmentController(
            options = options,
            selectedOption = selectedOption,
            onOptionSelected = { selectedOption = it },
            horizontalPadding = horizontalPadding,
            backgroundColor = backgroundColor,
            cornerRadius = cornerRadius,
            selectedColor = selectedColor,
            textColor = textColor,
            textSize = textSize,
            fontWeight = fontWeight
        )

        // Only these two exact labels show text below the row. Any other selection shows nothing
        // here.
        when (selectedOption) {
            "Transactions" -> {
                Text("Showing Transactions")
            }
            "Redeemed & Broke" -> {
                Text("Showing Redeemed & Broke")
            }
        }
    }
}

/**
 * The caller owns the selection and must update it from onOptionSelected, or taps change nothing
 * on screen.
 */
@Composable
fun SegmentController(
    options: List<String>,
    selectedOption: String,
    onOptionSelected: (String) -> Unit,
    horizontalPadding: Dp,
    backgroundColor: Color,
    cornerRadius: Dp,
    selectedColor: Color,
    textColor: Color,
    textSize: TextUnit,
    fontWeight: FontWeight
) {
    // Padding comes before background, so the colored area is inset by horizontalPadding on each
    // side. Its corners use a fixed 8 dp, while cornerRadius shapes only the buttons.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = horizontalPadding, vertical = 0.dp)
            .background(
                color = backgroundColor, // Set the background color with rounded corners
                shape = RoundedCornerShape(8.dp)
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        // Options are compared as strings, so duplicate labels are all drawn as selected together.
        options.forEach { option ->
            val isSelected = option == selectedOption
            val buttonColor = if (isSelected) selectedColor else Color.White
            val contentColor = if (isSelected) Color.White else Color.Black

            // weight(1f) gives each button an equal share of the row, for example a third each for
            // three options, before the 4 dp padding.
            Button(
                onClick = { onOptionSelected(option) },
                modifier = Modifier
                    .weight(1f)
                    .padding(4.dp),
                shape = RoundedCornerShape(cornerRadius),
                colors = ButtonDefaults.buttonColors(
                    containerColor = buttonColor,
                    contentColor = contentColor
                ),
                elevation = ButtonDefaults.buttonElevation(0.dp)
            ) {
                // Unless textColor is Color.Unspecified, it sets the label color in both states
                // and takes precedence over the button's contentColor.
                Text(
                    text = option,
                    style = MaterialTheme.typography.bodyLarge.copy(
                        color = textColor,
                        fontSize = textSize,
                        fontWeight = fontWeight
                    )
                )
            }
        }
    }
}
