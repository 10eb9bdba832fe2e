/*
 * Renders a row with a selection label on the left and a tappable arrow on the right that opens a
 * dropdown of items. The UI is a composable `invoke` extension on ColumnScope, so it is meant to
 * sit inside a Column. Whether the menu is open lives in the shared `expanded` MutableState:
 * tapping the arrow sets it true and dismissing the menu sets it false. The item list, the
 * selection callback and `selectedOption` go unchanged to DynamicDropdownOptions, which builds the
 * entries.
 */
package com.solravia.mdbcommon.customComponents

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.solravia.mdbcommon.R

/**
 * The label comes from the plain `selectedText` string, not from `selectedOption`, so the caller
 * supplies the text each time it recomposes.
 */
internal class DynamicDropdownRowChildLambda(
    private val selectedText: String,
    private val expanded: MutableState<Boolean>,
    private val reportCodeItems: List<String>,
    private val onFilterSelected: (String) -> Unit,
    private val selectedOption: MutableState<String>
) {
    companion object {
        // Bodies of the click and dismiss callbacks: open or close the menu.
        private fun expandMenu(expanded: MutableState<Boolean>) {
            expanded.value = true
        }

        /**
         * Runs from the menu's dismiss request, such as a tap outside the menu.
         */
        private fun collapseMenu(expanded: MutableState<Boolean>) {
            expanded.value = false
        }
    }



    /**
     * As a member extension, the call needs both this object and a ColumnScope receiver in scope.
     */
    @Composable
    operator fun ColumnScope.invoke() {
        // SpaceBetween pushes the label to the start and the arrow box to the end of the
        // full-width row.
        Row(
            modifier = Modifier.fillMaxWidth().padding(5.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = selectedText,
                color = Color.Black,
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
            )


            // The Box is the menu's parent, so the menu opens relative to the arrow's position.
            Box(
                modifier = Modifier.padding(10.dp),
                contentAlignment = Alignment.TopStart
            ) {
                // Only the arrow area is clickable, so tapping the label does not open the menu.
                Row(
                    modifier = Modifier.clickable {
                        expandMenu(expanded)
                    },
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Spacer(Modifier.width(4.dp))
                    Icon(
                        painter = painterResource(id = R.drawable.down_arro_new),
                        contentDescription = "Dropdown Arrow",
                        modifier = Modifier.size(16.dp),
                        tint = Color.Blue
                    )
                }

                // Reading `expanded.value` here makes the menu show or hide whenever the shared
                // state changes.
                DropdownMenu(
                    expanded = expanded.value,
                    onDismissRequest = { collapseMenu(expanded) },
                    modifier = Modifier
                        .background(Color.White)
                        .fillMaxWidth()
                        .padding(start = 10.dp, top = 0.dp, bottom = 0.dp, end = 10.dp),
                ) {

                    DynamicDropdownOptions(
                        reportCodeItems, onFilterSelected, selectedOption, expanded
                    )
                }
            }
        }
    }
}
