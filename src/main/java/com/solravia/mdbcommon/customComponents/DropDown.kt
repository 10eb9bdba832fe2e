/*
 * Four dropdown selectors, each keeping its own open flag and current selection in remembered
 * state. A clickable row shows the current choice and opens a Material3 DropdownMenu placed in the
 * same Box; picking an item closes the menu and updates the selection, and in the last three it
 * also reports the pick through a callback. DropDown and DropDownDemo track the selection as an
 * index into the list they are given, while both DynamicDropdownRow variants store the chosen
 * string itself. The state is seeded once from the parameters, because remember has no keys, so
 * later changes to those parameters do not reset it.
 */
package com.solravia.mdbcommon.customComponents

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.solravia.mdbcommon.R
import com.solravia.mdbcommon.language.dynamicStringResource
import com.solravia.mdbcommon.theme.AppFonts
import com.solravia.mdbcommon.theme.LocalCustomColors

/**
 * Shows the item at the remembered index plus an arrow, and lets the user pick another item. The
 * pick stays inside this composable because no callback is exposed. The first composition reads
 * usernames at initialIndex, so an empty list or an out-of-range index throws straight away.
 */
@Composable
fun DropDown(
    usernames: List<String>,
    expanded: Boolean = false,
    initialIndex: Int = 0,
    horizontalAlignment: Alignment.Horizontal = Alignment.CenterHorizontally,
    verticalAlignment: Alignment.Vertical = Alignment.CenterVertically,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Center,
    verticalArrangement: Arrangement.Vertical = Arrangement.Top
) {
    // The expanded parameter is read only on the first composition. Passing a different value
    // later does not open or close a menu that is already shown.
    val isDropDownExpanded = remember {
        mutableStateOf(expanded)
    }
    // This index is used again on every recomposition, so it must stay below usernames.size. For
    // example, index 3 throws if the caller later passes a list of only 2 items.
    val itemPosition = remember {
        mutableStateOf(initialIndex)
    } // defaultly is on 1st

    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = verticalArrangement,
        horizontalAlignment = horizontalAlignment
    ) {
        Box(
            modifier = Modifier
        ) {
            // The whole row is the tap target. A tap only opens the menu; it is closed by the
            // menu's dismiss request or by choosing an item.
            Row(
                modifier = Modifier
                    .clickable {
                        isDropDownExpanded.value = true
                    },
                horizontalArrangement = horizontalArrangement,
                verticalAlignment = verticalAlignment
            ) {
                // the title parts are built here, and the label and arrow are drawn below
                TitleType.Text(usernames[itemPosition.value])
                TitleType.Image(painterResource(id = R.drawable.down_arro_new))
                // The Image has a null contentDescription, so accessibility services treat the
                // arrow as decoration.
                Text(text = usernames[itemPosition.value])
                Image(painter = painterResource(id = R.drawable.down_arro_new), contentDescription = null)
            }
            // this is a column scope
            // all the items are added vertically
            DropdownMenu(expanded = isDropDownExpanded.value, onDismissRequest = {
                isDropDownExpanded.value = false
            }) {
                // The index from forEachIndexed matches the item's position in usernames, so the
                // title row reads back the same entry the user tapped.
                usernames.forEachIndexed { index, s ->
                    DropdownMenuItem(text = {
                        Text(text = s, fontSize = 16.sp)
                    }, onClick = {
                        isDropDownExpanded.value = false
                        itemPosition.value = index
                    })
                }
            }
        }
    }
}

/**
 * Lists the name of each ChildList entry and passes the chosen entry's id and index to onClick. If
 * the list is empty, it shows a localized placeholder in place of a name. The arrow drawable can
 * be replaced through iconRes.
 */
@Composable
fun DropDownDemo(
    usernames: List<ChildList>,
    color: Color,
    initialIndex: Int,
    iconRes: Int = R.drawable.common_monthdropdown,
    onClick: (String, Int) -> Unit
) {
    val isDropDownExpanded = remember {
        mutableStateOf(false)
    }
    // The isNotEmpty check below only covers an empty list. With 2 entries and initialIndex 5,
    // reading the selected name still throws.
    val itemPosition = remember {
        mutableStateOf(initialIndex)
    }
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Box(contentAlignment = Alignment.TopStart) {
            // Modifier order matters here. The border is drawn around the padded box, and
            // clickable comes after padding, so the 8dp side insets are outlined but do not
            // respond to taps.
            Row(
                modifier = Modifier
                    .border(
                        BorderStroke(1.dp, colorResource(id = R.color.dropdown)),
                        RoundedCornerShape(4.dp)
                    )
                    .padding(start = 8.dp, top = 1.dp, end = 8.dp, bottom = 1.dp)
                    .clickable { isDropDownExpanded.value = true },
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top
            ) {
                if (usernames.isNotEmpty()) {
                    Text(
                        text = usernames[itemPosition.value].name,
                        modifier = Modifier.padding(top = 2.dp),
                        color = color,
                        style = AppFonts.h14
                    )
                } else {
                    // The placeholder comes from dynamicStringResource, which gets the bundled
                    // NO_CHILD_YET string along with its key.
                    Text(
                        text = dynamicStringResource(
                            "NO_CHILD_YET",
                            stringResource(R.string.NO_CHILD_YET)
                        ), color = color, style = AppFonts.h14
                    )
                }
                // A fixed 20dp gap separates the label from the icon column, whatever the label's
                // length.
                Spacer(modifier = Modifier.width(20.dp))

                Column(
                    modifier = Modifier
                        .fillMaxHeight(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.Start
                )
                {
                    // The tint replaces the drawable's own colors with primaryDarkBlue and ignores
                    // the color parameter, so the icon can differ in color from the text.
                    Image(
                        painter = painterResource(id = iconRes), contentDescription = "DropDown Icon",
                        alignment = Alignment.Center,
                        colorFilter = ColorFilter.tint(LocalCustomColors.current.primaryDarkBlue)
                    )
                }
            }
            // this is a column scope
            // all the items are added vertically
            DropdownMenu(expanded = isDropDownExpanded.value, onDismissRequest = {
                isDropDownExpanded.value = false
            }) {
                // onClick runs before the local index changes, so the caller is notified even
                // though this row only shows the new name on the next recomposition.
                usernames.forEachIndexed { index, s ->
                    DropdownMenuItem(text = {
                        Text(text = s.name, fontSize = 16.sp, color = color)
                    }, onClick = {
                        onClick(s.id, index)
                        isDropDownExpanded.value = false
                        itemPosition.value = index
                    })
                }
            }
        }
    }
}

/**
 * A static label (selectedText) sits on the left and the chosen value on the right. The value
 * starts as initialText, and every pick is passed to onFilterSelected.
 */
@Composable
fun DynamicDropdownRow(
    initialText: String = "All Requests",
    name: String = "drpdown",
    selectedText: String,
    reportCodeItems: List<String>,
    onFilterSelected: (String) -> Unit) {
    // The displayed value is seeded from initialText only once. After a pick it holds the chosen
    // item string, and changing initialText later has no effect.
    var selectedTextState by remember { mutableStateOf(initialText) }
    var expanded by remember { mutableStateOf(false) }

    // SpaceBetween pushes the label to the left edge and the selector to the right edge, inside
    // 16dp side padding.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 0.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = selectedText, color = LocalCustomColors.current.primaryBlack,
            style = AppFonts.h12
        )

        Box(contentAlignment = Alignment.TopStart) {
            Row(
                modifier = Modifier
                    .clickable { expanded = true }, horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = selectedTextState,
                    color = LocalCustomColors.current.primaryBlue, style = AppFonts.h18
                )

                Spacer(modifier = Modifier.width(4.dp))
                // The arrow gets a localized content description, so screen readers announce it.
                Icon(
                    painter = painterResource(id = R.drawable.down_arro_new),
                    contentDescription = dynamicStringResource(
                        "Dropdown_Arrow",
                        stringResource(R.string.DROPDOWN_ARROW)
                    ),
                    modifier = Modifier.size(16.dp),
                    tint = LocalCustomColors.current.primaryBlue
                )
            }
            // Dropdown Menu
            DropdownMenu(
                expanded = expanded,
                onDismissRequest = { expanded = false },
                modifier = Modifier
                    .background(color = Color.White)
                    .padding(horizontal = 8.dp, vertical = 0.dp)
            ) {
                // Items appear in list order. Duplicate strings become separate entries, and
                // choosing either one gives the same value to the callback.
                reportCodeItems.forEach { item ->
                    DropdownMenuItem(
                        onClick = {
                            selectedTextState = item
                            expanded = false
                            onFilterSelected(item) // Trigger filter update
                        },
                        text = {
                            Text(
                                text = item,
                                color = LocalCustomColors.current.primaryBlack, style = AppFonts.h12
                            )
                        }
                    )
                }
            }
        }
    }
}

/**
 * Works like DynamicDropdownRow but sits inside a white Card with 10dp corners and 4dp elevation.
 * The displayed value starts as an empty string, so until a pick is made only the arrow shows on
 * the right.
 */
@Composable
fun DynamicDropdownRowChild(
    selectedText: String,
    reportCodeItems: List<String>,
    onFilterSelected: (String) -> Unit
) {
    // An empty string means nothing is selected yet. The Text renders with no visible width, and
    // the arrow is the only visible tap target.
    var selectedTextState by remember { mutableStateOf("") }
    var expanded by remember { mutableStateOf(false) }
    val shape = RoundedCornerShape(10.dp)
    val elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
    val colors = CardDefaults.cardColors(containerColor = Color.White)

    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(5.dp), shape = shape, colors = colors, elevation = elevation
    ) {

        // Only the top has padding here, so the row sits against the bottom edge of the card.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 4.dp, end = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            // wrapContentWidth lets the label column take only the width its text needs, leaving
            // the rest of the row to the selector.
            Column(
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.Center,
                modifier = Modifier.wrapContentWidth()
            ) {
                Text(
                    text = selectedText, color = LocalCustomColors.current.primaryBlack,
                    style = AppFonts.h12
                )
            }

            // The selector column centers its Box horizontally, which keeps the arrow row and its
            // menu anchor in the same place.
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                Box(
                    contentAlignment = Alignment.TopStart
                ) {
                    Row(
                        modifier = Modifier
                            .clickable {
                                expanded = true
                            }, horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = selectedTextState,
                            color = LocalCustomColors.current.primaryBlue, style = AppFonts.h18
                        )

                        Spacer(modifier = Modifier.width(4.dp))
                        Icon(
                            painter = painterResource(id = R.drawable.down_arro_new),
                            contentDescription = dynamicStringResource(
                                "Dropdown_Arrow",
                                stringResource(R.string.DROPDOWN_ARROW)
                            ),
                            modifier = Modifier.size(16.dp),
                            tint = LocalCustomColors.current.primaryBlue
                        )
                    }
                    // Dropdown Menu
                    DropdownMenu(
                        expanded = expanded,
                        onDismissRequest = { expanded = false },
                        modifier = Modifier
                            .background(color = Color.White)
                            .padding(horizontal = 8.dp, vertical = 0.dp)
                    ) {
                        // Each pick stores the item, closes the menu, and then notifies the
                        // caller. The stored string is shown on the next recomposition.
                        reportCodeItems.forEach { item ->
                            DropdownMenuItem(
                                onClick = {
                                    selectedTextState = item
                                    expanded = false
                                    onFilterSelected(item) // Trigger filter update
                                },
                                text = {
                                    Text(
                                        text = item,
                                        color = LocalCustomColors.current.primaryBlack,
                                        style = AppFonts.h12
                                    )
                                }
                            )
                        }
                    }
                }
            }
        }
    }
}
