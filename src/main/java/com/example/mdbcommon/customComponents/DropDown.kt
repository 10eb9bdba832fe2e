/*
 * Shows the selected entry of a string list with a down-arrow image as a clickable header, and a
 * dropdown menu listing every entry. Two remembered states drive it: whether the menu is open, and
 * which index is selected. Tapping the header opens the menu. Picking an item stores its index and
 * closes the menu, while dismissing only closes it.
 */
package com.example.mdbcommon.customComponents

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.example.mdbcommon.R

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
    // The initial arguments are read only on first composition, so later changes to
    // initiallyExpanded or initialPosition are ignored.
    var isDropDownExpanded by remember { mutableStateOf(initiallyExpanded) }
    var itemPosition by remember { mutableStateOf(initialPosition) }

    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = vertical,
        horizontalAlignment = horizontalAlignment
    ) {
        Box(contentAlignment = Alignment.TopStart) {
            Row(
                modifier = Modifier.clickable { isDropDownExpanded = true },
                horizontalArrangement = horizontal,
                verticalAlignment = verticalAlignment
            ) {
                // initialPosition must be a valid index, such as 0 for a one-entry list. An empty
                // list or an out-of-range index throws here.
                TitleType.Text(usernames[itemPosition])
                TitleType.Image(painterResource(id = R.drawable.down_arro_new))
            }
            DropdownMenu(
                expanded = isDropDownExpanded,
                onDismissRequest = {
                    isDropDownExpanded = false
                }) {
                // Each onClick captures its own index, so picking the third entry sets
                // itemPosition to 2 and the header shows that name.
                usernames.forEachIndexed { index, username ->
                    DropdownMenuItem(text = {
                        TitleType.Text(username)
                    },

                        onClick = {
                            isDropDownExpanded = false
                            itemPosition = index

                        })
                }
            }
        }
    }
}
