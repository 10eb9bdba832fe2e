/*
 * Draws a tappable grid of gallery images and highlights the one the user picked, reporting its
 * name through a callback. GallerySection chooses a layout from GalSec. Full shows two rows of
 * three, and Semi shows one row of three. Two remembered states, a flag and a name, decide which
 * image gets a border. Every tap goes through one of six private helpers. Each helper sets the
 * flag, stores the tapped item's name and then calls onClick with that name, so the next
 * recomposition moves the border to that item.
 */
package com.solravia.parentmodule.View.AddCard

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

/**
 * Because reading selected.value and borid.value during composition subscribes this composable to
 * both states, a tap that writes them makes the grid redraw with the new highlight.
 */
@Composable
fun GallerySection(sec : GalSec, list : List<gallery>, onClick : (String) -> Unit, selected: Boolean = false) {

    // The local declaration shadows the selected parameter. remember keeps only the first value
    // passed, so later changes to the argument have no effect on the highlight.
    var selected = remember { mutableStateOf(selected) }
    // Holds the name of the item to highlight. Items are matched by name, so two gallery entries
    // with the same name would both show a border.
    var borid = remember { mutableStateOf("") }

    // Each GalSec case has its own layout, and no other case is handled here.
    when (sec) {
        GalSec.Full -> {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceEvenly,
                    verticalAlignment = Alignment.Top,
                ) {
                    // subList(0, 3) throws IndexOutOfBoundsException if the list has fewer than
                    // three items. Items past the first six are never shown in this layout.
                    list.subList(0, 3).forEach {
                        // An item gets a border only when both states agree: the flag is true and
                        // its name equals the stored name.
                        if (selected.value && borid.value == it.name) {
                            // The border is drawn on a Box that wraps the image, so it follows the
                            // image's bounds. Unselected images are not wrapped at all.
                            Box(modifier = Modifier.border(4.dp, Color(0xFF046BEF)), contentAlignment = Alignment.TopStart) {
                                Image(
                                    painter = painterResource(id = it.image),
                                    modifier = Modifier.clickable {
                                        // Tapping the item that is already highlighted writes the
                                        // same values again and still calls onClick.
                                        selectFullTopItem(
                                            it,
                                            onClick,
                                            selected,
                                            borid,
                                        )
                                    },
                                    contentDescription = it.name
                                )
                            }
                        } else {
                            Image(
                                painter = painterResource(id = it.image),
                                modifier = Modifier.clickable {
                                    selectFullMiddleItem(
                                        it,
                                        onClick,
                                        selected,
                                        borid,
                                    )
                                },
                                contentDescription = it.name
                            )
                        }
                    }
                }
                // The second row needs at least six items, because subList(3, 6) throws on a
                // shorter list. For example, a five-item list works for Semi but fails here.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceEvenly,
                    verticalAlignment = Alignment.Top,
                ) {
                    // Shows items at indices 3, 4 and 5, using the same highlight test as the
                    // first row.
                    list.subList(3, 6).forEach {
                        if (selected.value && borid.value == it.name) {
                            Box(modifier = Modifier.border(4.dp, Color(0xFF046BEF)), contentAlignment = Alignment.TopStart) {
                                Image(
                                    painter = painterResource(id = it.image),
                                    modifier = Modifier.clickable {
                                        selectFullBottomItem(
                                            it,
                                            onClick,
                                            selected,
                                            borid,
                                        )
                                    },
                                    contentDescription = it.name,
                                )
                            }
                        } else {
                            Image(
                                painter = painterResource(id = it.image),
                                modifier = Modifier.clickable {
                                    selectFullItem(
                                        it,
                                        onClick,
                                        selected,
                                        borid,
                                    )
                                },
                                contentDescription = it.name
                            )
                        }
                    }
                }
            }
        }
        // Shows one row of the first three items, so only three entries are required.
        GalSec.Semi -> {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceEvenly,
                    verticalAlignment = Alignment.Top,
                ) {
                    // Throws if the list has fewer than three items, just like the first Full row.
                    list.subList(0, 3).forEach {
                        if (selected.value && borid.value == it.name) {
                            Box(modifier = Modifier.border(4.dp, Color(0xFF046BEF)), contentAlignment = Alignment.TopStart) {
                                Image(
                                    painter = painterResource(id = it.image),
                                    modifier = Modifier.clickable {
                                        selectSemiItem(
                                            it,
                                            onClick,
                                            selected,
                                            borid,
                                        )
                                    },
                                    contentDescription = it.name
                                )
                            }
                        } else {
                            Image(
                                painter = painterResource(id = it.image),
                                modifier = Modifier.clickable {
                                    selectSemiSelectedItem(
                                        it,
                                        onClick,
                                        selected,
                                        borid,
                                    )
                                },
                                contentDescription = it.name
                            )
                        }
                    }
                }
            }
        }
    }

}

/**
 * Draws an image stretched to fill a 200 dp square, with a 4 dp black border drawn inside the
 * square's edge.
 */
@Composable
fun ImageWithBorder(resId: Int) {
    Box(
        modifier = Modifier
            .size(200.dp)
            .border(4.dp, Color.Black)
    ) {
        Image(
            painter = painterResource(id = resId),
            contentDescription = "Image with Border",
            modifier = Modifier.fillMaxSize()
        )
    }
}

/**
 * Every select helper has the same body. Which one runs depends only on the branch and on whether
 * the item is already highlighted, not on any difference in behaviour.
 */
private fun selectFullItem(
    it: gallery,
    onClick: (String) -> Unit,
    builder: MutableState<Boolean>,
    borid: MutableState<String>
) {
    // No code here sets the flag back to false. After the first tap some item is always
    // highlighted, and the border moves to each newly tapped name.
    builder.value = true
    borid.value = it.name
    // The callback runs after both states are written, so any recomposition it triggers already
    // sees the new selection.
    onClick(it.name)
}

/**
 * Runs when the highlighted item in the first Full row is tapped again. It repeats the same
 * update.
 */
private fun selectFullTopItem(
    it: gallery,
    onClick: (String) -> Unit,
    builder: MutableState<Boolean>,
    borid: MutableState<String>
) {
    builder.value = true
    borid.value = it.name
    onClick(it.name)
}

/**
 * Runs when an item in the first Full row that is not highlighted is tapped. It moves the
 * highlight to that item.
 */
private fun selectFullMiddleItem(
    it: gallery,
    onClick: (String) -> Unit,
    builder: MutableState<Boolean>,
    borid: MutableState<String>
) {
    builder.value = true
    borid.value = it.name
    onClick(it.name)
}

/**
 * Runs when the highlighted item in the second Full row is tapped again.
 */
private fun selectFullBottomItem(
    it: gallery,
    onClick: (String) -> Unit,
    builder: MutableState<Boolean>,
    borid: MutableState<String>
) {
    builder.value = true
    borid.value = it.name
    onClick(it.name)
}

/**
 * Runs when the highlighted item in the Semi row is tapped again.
 */
private fun selectSemiItem(
    it: gallery,
    onClick: (String) -> Unit,
    builder: MutableState<Boolean>,
    borid: MutableState<String>
) {
    builder.value = true
    borid.value = it.name
    onClick(it.name)
}

/**
 * Runs when an item in the Semi row that is not highlighted is tapped. It moves the highlight
 * there and reports the item's name.
 */
private fun selectSemiSelectedItem(
    it: gallery,
    onClick: (String) -> Unit,
    builder: MutableState<Boolean>,
    borid: MutableState<String>
) {
    builder.value = true
    borid.value = it.name
    onClick(it.name)
}
