/*
 * Fills the ID-type dropdown with one menu item per string. Choosing an item writes it into the
 * shared selection state and closes the menu.
 */
package com.solravia.parentmodule.View.AddChild

import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

internal object AddChildDropdownMenuContent {
    /**
     * Both states belong to the caller, so these two writes make the field recompose with the
     * chosen text and hide the menu.
     */
    private fun selectItemAndCollapse(
        idtype: MutableState<String>,
        expanded: MutableState<Boolean>,
        item: String
    ) {
        idtype.value = item
        expanded.value = false
    }

    @Composable
    operator fun invoke(
        items: List<String>,
        idtype: MutableState<String>,
        expanded: MutableState<Boolean>
    ) = run {
        // An empty list gives an open but empty menu. Duplicate strings give duplicate rows that
        // set the same value.
        items.forEach { item ->
            DropdownMenuItem(
                onClick = { selectItemAndCollapse(idtype, expanded, item) },
                text = { AddChildDropdownItemText(item) }
            )
        }
    }
}
