/*
 * Draws a full-width row with a caption on the left and a tappable blue label on the right that
 * opens a menu of filter choices. The label text and the menu's open flag are state remembered
 * inside the composable, so the caller supplies only the caption, the choices and a callback.
 * Picking a choice updates the label, reports it through onFilterSelected and closes the menu.
 */
package com.solravia.mfg.mdbcommon.customComponents

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

import com.solravia.mfg.mdbcommon.R
import com.solravia.mdbcommon.theme.AppFonts
import com.solravia.mdbcommon.theme.LocalCustomColors as localCustomColors

/**
 * Callers cannot set the shown choice: the right-hand label starts as Till Now whether or not that
 * string is in reportCodeItems, and changes only when the user taps a menu item.
 */
@Composable
fun DynamicDropdownRow(
    selectedText: String,
    reportCodeItems: List<String>,
    onFilterSelected: (String) -> Unit
) {
    var selectedOption by remember { mutableStateOf("Till Now") }
    // Controls whether the menu is shown; tapping the label row sets it true, and a dismiss or a
    // pick sets it false.
    var expanded by remember { mutableStateOf(false) }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, end = 16.dp, top = 8.dp, bottom = 0.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = selectedText,
            color = localCustomColors.current.primaryBlack,
            style = AppFonts.h14

        )
        // Holds the label row and the menu together, so the menu is placed against this box rather
        // than against the whole row.
        Box(
            contentAlignment = Alignment.TopStart
        ) {
            Row(
                modifier = Modifier.clickable { expanded = true },
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = selectedOption,
                    color = localCustomColors.current.primaryBlue,
                    style = AppFonts.h18
                )

                Spacer(modifier = Modifier.height(4.dp))

                Icon(
                    painter = painterResource(id = R.drawable.down_arro_new),
                    contentDescription = "Dropdown Arrow",
                    modifier = Modifier
                        .size(16.dp),
                    tint = localCustomColors.current.primaryBlue
                )
            }

            DropdownMenu(
                expanded = expanded,
                onDismissRequest = { expanded = false },
                modifier = Modifier
                    .background(localCustomColors.current.whiteBg),
            ) {
                // distinct keeps the first of equal strings, so a list of Week, Month, Week gives
                // two items, Week then Month. Each item's text is also the value it reports. A tap
                // sets the label first, then calls onFilterSelected, then closes the menu.
                reportCodeItems.distinct().forEach { option ->
                    DropdownMenuItem(
                        text = {
                            Text(
                                text = option,
                                color = localCustomColors.current.primaryBlack,
                                style = AppFonts.h18
                            )
                        },
                        onClick = {
                            selectedOption = option
                            onFilterSelected(option)
                            expanded = false
                        },
                        modifier = Modifier.semantics (mergeDescendants = false){
                            // Builds a separate description for each item from its text, so an
                            // option Month is described as goalsTransaction_Month_dropdown.
                            contentDescription ="goalsTransaction_"+option+"_dropdown"
                        }
                    )
                }
            }
        }
    }
}
