package com.solravia.mdbcommon.customComponents

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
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
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp

import com.solravia.mdbcommon.theme.AppFonts
import com.solravia.mdbcommon.theme.FontSize
import com.solravia.mdbcommon.theme.LocalCustomColors as localCustomColors

/**
 * This version keeps its own selection state and starts with the first option selected.
 */
@Composable
fun CustomSegmentController(
    options: List<String>,
    horizontalPadding: Dp, // Tab ki horizontal padding
    backgroundColor: Color, // Segment controller container ka background color
    cornerRadius: Dp, // Tab ka border radius
    selectedColor: Color, // Tab ka selected background color
    textColor: Color, // Text ka color
    textSize: TextUnit, // Text ki size
    fontWeight: FontWeight // Text ka font weight
) {
    // Remembered without a key, so if options change later the old selection stays. An empty list
    // gives "", which matches no tab, so nothing is highlighted.
    var selectedOption = remember { mutableStateOf(options.firstOrNull() ?: "") }
    Column (
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        SegmentController(
            options = options,
            selectedOption = selectedOption.value,
            onOptionSelected = { selectedOption.value = it }, // Set the selected tab
            horizontalPadding = horizontalPadding, // Tab ki horizontal padding
            backgroundColor = backgroundColor, // Segment controller container ka background color
            cornerRadius = cornerRadius, // Tab ka border radius
            selectedColor = selectedColor, // Tab ka selected background color
            textColor = textColor, // Text ka color
            textSize = textSize, // Text ki size
            fontWeight = fontWeight // Text ka font weight
        )

        // Display content based on the selected option
        when (selectedOption.value) {
            "Transactions" -> Text(text = "Showing Transactions")
            "Redeemed & Broke" -> Text(text = "Showing Redeemed & Broke")
        }
    }
}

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
    // Padding comes before background, so the coloured container is inset by horizontalPadding on
    // both sides.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = horizontalPadding) // Tab ki horizontal padding
            .background(backgroundColor, RoundedCornerShape(8.dp)), // Container ka background color
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        // Selection is matched by label text, so two options with the same label are highlighted
        // together.
        options.forEach { option ->
            val isSelected = option == selectedOption

            // Zero elevation keeps the tabs flat inside the container.
            Button(
                onClick = { onOptionSelected(option) },
                modifier = Modifier
                    .weight(1f)
                    .padding(4.dp),
                shape = RoundedCornerShape(cornerRadius), // Tab ka border radius
                colors = ButtonDefaults.buttonColors(
                    containerColor = if (isSelected) selectedColor else Color.White, // Selected tab ka background color
                    contentColor = if (isSelected) Color.White else Color.Black // Text ka color
                ),
                elevation = ButtonDefaults.buttonElevation(defaultElevation = 0.dp)
            ) {
                Text(
                    text = option,
                    style = MaterialTheme.typography.bodyLarge.copy(
                        color = textColor, // Text ka color
                        fontSize = textSize, // Text ki size
                        fontWeight = fontWeight // Text ka font weight
                    )
                )
            }
        }
    }
}


/**
 * The caller owns the selection. A tab is highlighted only when its label equals selectedOption
 * exactly, and a tap only reports the option through onOptionSelected.
 */
@Composable
fun SegmentedControl(
    testTag: String = "sgmented_ctrl", // default test tag
    horizontalPadding: Dp = 20.dp,  // Add parameter to control padding
    textSize: TextUnit = FontSize.size16, // adding parameter to control the text size of btn
    options: List<String>,      // List of options to be displayed as tabs
    selectedOption: String,     // The currently selected option
    onOptionSelected: (String) -> Unit, // Callback when an option is selected
) {
    Row(
        modifier = Modifier
            .padding(18.dp)
            .background(
                color = Color.Transparent,
                shape = RoundedCornerShape(16.dp)
            ),  // Background for the entire segment control
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        // Tabs are matched by label text, so duplicate labels are highlighted together.
        options.forEach { option ->
            val isSelected = option == selectedOption

            // Modify the modifier to include semantics
            val modifierWithTestTag = Modifier
                .semantics(mergeDescendants = false) {
                    // Every tab gets the same description, built from the whole list and the
                    // current selection, e.g. options ["A", "B"] with "A" selected gives "[A,
                    // B]_A_tab".
                    contentDescription = "${options}_${selectedOption}_tab" // Set the content description
                }
                .weight(1f)  // Ensure each tab takes equal space
                .clickable { onOptionSelected(option) }  // Make each option clickable
                .background(
                    color = if (isSelected) localCustomColors.current.primaryBlue else Color.Transparent,  // Highlight selected tab
                    shape = RoundedCornerShape(8.dp)  // Rounded corners for the selected tab
                )
                .padding(horizontal = horizontalPadding, vertical = 4.dp)  // Padding inside each tab

            // Because clickable and background come before padding, the tap area and highlight
            // include the inner padding, and the label sits inside it.
            Box(
                modifier = modifierWithTestTag,
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = option,
                    color = if (isSelected) localCustomColors.current.loginBackground else localCustomColors.current.primaryBlue,  // Text color changes based on selection
                    fontSize = textSize,
                    style = AppFonts.h13,
                )
            }
        }
    }
}
