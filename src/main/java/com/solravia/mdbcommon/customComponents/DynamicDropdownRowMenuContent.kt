/*
 * Emits the items of a dropdown menu from the list that CollectionUtils.toDisplayItems returns for
 * reportCodeItems. Each item is single-line text in the AppFonts.h24 style and the theme's
 * primaryBlack color. A click goes through onOptionClick, which updates the caller-owned
 * selectedOption and expanded states.
 */
package com.solravia.mdbcommon.customComponents

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.solravia.mdbcommon.theme.AppFonts
import com.solravia.mdbcommon.theme.LocalCustomColors as localCustomColors
import unnamed.CollectionUtils
import unnamed.ComposableFunction3
import unnamed.DateFunction

internal class DynamicDropdownRowMenuContent (
    private val reportCodeItems: List<String>,
    private val onFilterSelected: DateFunction,
    private val selectedOption: MutableState<String>,
    private val expanded: MutableState<Boolean>
) : ComposableFunction3 {
    @Composable
    override fun invoke(scope: ColumnScope, composer: Composer?, changed: Int) {
        // The stored selection and the callback both receive the strings returned by
        // toDisplayItems, not the raw reportCodeItems entries.
        CollectionUtils.toDisplayItems(reportCodeItems).forEach { option ->
            DropdownMenuItem(
                text = {
                    Text(
                        text = option,
                        style = AppFonts.h24,
                        color = localCustomColors.current.primaryBlack,
                        softWrap = false,
                        maxLines = 1,
                    )
                },
                onClick = remember(option, onFilterSelected) {
                    {
                        // Because remember is keyed on option and onFilterSelected, each item
                        // keeps the same click lambda across recompositions until either value
                        // changes.
                        onOptionClick(onFilterSelected, selectedOption, expanded, option)
                    }
                }
            )
        }
    }

    // Stores the chosen option, reports it and closes the menu.
    private fun onOptionClick(onFilterSelected: DateFunction, selectedOption: MutableState<String>, expanded: MutableState<Boolean>, option: String) {

        selectedOption.value = option
        onFilterSelected.invoke(option)
        expanded.value = false

    }

}
