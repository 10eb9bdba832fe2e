/*
 * Shows a clickable header row with the selected entry of a string list, and a menu listing every
 * entry for picking another. Two remembered states drive it: an expanded flag, set by the row
 * click and cleared by dismissal or an item click, and the selected index the header reads.
 */
package com.solravia.mfg.mdbcommon.customComponents

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource

import com.solravia.mfg.mdbcommon.R

@Composable
fun DropDownDemo(
    usernames: List<String>,
    initiallyExpanded: Boolean,
    initialPosition: Int,
    horizontalAlignment: Alignment.Horizontal,
    verticalAlignment: Alignment.Vertical,
    horizontal: Arrangement.Horizontal,
    vertical: Arrangement.Vertical
) {
    // remember keeps the state across recompositions, so initiallyExpanded is read only on the
    // first composition.
    val isDropDownExpanded = remember {
        mutableStateOf(value = initiallyExpanded)
    }
    // initialPosition must index into usernames, e.g. 0 to 2 for three names, or the header lookup
    // throws; an empty list fails for any value.
    val itemPosition = remember {
        mutableStateOf(value = initialPosition)
    }

    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = vertical,
        horizontalAlignment = horizontalAlignment
    ) {
        // The TopStart box anchors the menu to the header row.
        Box(contentAlignment = Alignment.TopStart) {
            Row(
                modifier = Modifier
                    .clickable(
                        onClick = { expandMenu(isDropDownExpanded) }
                    ),
                horizontalArrangement = horizontal,
                verticalAlignment = verticalAlignment
            ) {
                // Reading itemPosition.value here makes the header recompose when a new index is
                // stored.
                TitleType.Text(usernames[itemPosition.value])
                TitleType.Image(painterResource(R.drawable.down_arro_new))
            }

            DropdownMenu(
                expanded = isDropDownExpanded.value,
                onDismissRequest = { collapseMenu(isDropDownExpanded) }
            )
            {
                // The stored value is the position, so duplicate names still select their own
                // entries.
                usernames.forEachIndexed { index, username ->
                    DropdownMenuItem(
                        text = { TitleType.Text(username) },
                        onClick = {
                            collapseMenu(isDropDownExpanded)
                            itemPosition.value = index
                        }
                    )
                }
            }
        }
    }
}

/**
 * Dismissal also uses this, so tapping outside closes the menu without changing the selection.
 */
private fun collapseMenu(isDropDownExpanded: MutableState<Boolean>) {
    isDropDownExpanded.value = false
}

private fun expandMenu(isDropDownExpanded: MutableState<Boolean>) {
    isDropDownExpanded.value = true
}
