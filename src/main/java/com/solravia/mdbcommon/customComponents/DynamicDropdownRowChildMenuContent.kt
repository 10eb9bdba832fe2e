/*
 * Emits the items of a dropdown menu: one DropdownMenuItem for each string in reportCodeItems, in
 * list order, each showing the raw string as 14 sp black text. A click goes through onOptionClick,
 * which writes selectedOption and expanded. These state objects are owned by the caller, so
 * whatever reads them sees the new choice and the closed menu.
 */
package com.solravia.mdbcommon.customComponents

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp
import unnamed.ComposableFunction3
import unnamed.DateFunction

internal class DynamicDropdownRowChildMenuContent (
    private val reportCodeItems: List<String>,
    private val onFilterSelected: DateFunction,
    private val selectedOption: MutableState<String>,
    private val expanded: MutableState<Boolean>
): ComposableFunction3 {
    @Composable
    override fun invoke(scope: ColumnScope, composer: Composer?, changed: Int) {
        // An empty list emits no items, and duplicate strings give items that behave the same.
        reportCodeItems.forEach { option ->
            DropdownMenuItem(
                text = {
                    Text(
                        text = option,
                        fontSize = 14.sp,
                        color = Color.Black
                    )
                },
                onClick = remember(option, onFilterSelected) {
                    {
                        onOptionClick(onFilterSelected, selectedOption, expanded, option)
                    }
                }
            )
        }
    }

    // Stores the chosen option, reports it and closes the menu.
    private fun onOptionClick(onFilterSelected: DateFunction, selectedOption: MutableState<String>, expanded: MutableState<Boolean>, option: String) {

        selectedOption.value = option
        // The callback runs after the state write, so the new value is already stored when it is
        // called.
        onFilterSelected.invoke(option)
        expanded.value = false

    }

}
