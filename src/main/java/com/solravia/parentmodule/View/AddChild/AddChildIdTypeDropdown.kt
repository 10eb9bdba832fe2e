/*
 * Draws the ID-type selector: a row showing either a localized placeholder or the current choice
 * plus a dropdown icon, followed by a DropdownMenu listing the supplied strings. The caller owns
 * both MutableStates. The menu reads expanded to decide whether it is visible, and its items write
 * the selection into idtype and clear expanded. Dismissing the menu clears expanded but leaves
 * idtype unchanged.
 */
package com.solravia.parentmodule.View.AddChild

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.solravia.mdbcommon.language.dynamicStringResource
import com.solravia.mdbcommon.theme.LocalCustomColors
import com.solravia.mdbcommon.theme.InterFontFamily as interFontFamily
import com.solravia.parentmodule.R

internal object AddChildIdTypeDropdown {
    /**
     * The row and its text both use this, so both nodes expose the same content description
     * string, and changing it here changes both.
     */
    private fun setIdtypeDropdownDescription(semantics: SemanticsPropertyReceiver) {
        semantics.contentDescription = "addchild_idtype_dropdown"
    }

    /**
     * Runs on dismissal, such as a tap outside or back. It only collapses the menu, so an earlier
     * selection survives a cancelled menu.
     */
    private fun collapseDropdown(expanded: MutableState<Boolean>) {
        expanded.value = false
    }

    @Composable
    operator fun invoke(
        idtype: MutableState<String>,
        expanded: MutableState<Boolean>,
        items: List<String>
    ) = run {
        // Nothing in this object sets expanded to true, and the row has no click handler, so
        // opening the menu depends on whoever holds that state.
        Row(
            modifier = Modifier
                .semantics { setIdtypeDropdownDescription(this) }
                .padding(horizontal = 6.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Spacer(modifier = Modifier.width(12.dp))
            // An empty idtype means nothing is chosen yet, so the localized SELECT text is shown
            // in gray. Once an item such as "A" is picked, "A" is shown in black.
            Text(
                text = (if (idtype.value.isEmpty()) dynamicStringResource(
                    "SELECT",
                    stringResource(R.string.SELECT)
                ) else idtype.value),
                modifier = Modifier.semantics { setIdtypeDropdownDescription(this) },
                color = if (idtype.value.isEmpty()) Color.Gray else Color.Black,
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = interFontFamily
            )
            // The weighted spacer takes all leftover width, pushing the icon to the row's right
            // edge.
            Spacer(modifier = Modifier.weight(1f))
            Icon(
                painter = painterResource(
                    com.solravia.mdbcommon.R.drawable.common_monthdropdown
                ),
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = LocalCustomColors.current.primaryBlue
            )
        }
        // The menu is a fixed 350dp wide with a white background, and its height follows the
        // number of items.
        DropdownMenu(
            expanded = expanded.value,
            onDismissRequest = { collapseDropdown(expanded) },
            modifier = Modifier
                .width(350.dp)
                .wrapContentHeight()
                .background(Color.White),
            content = { AddChildDropdownMenuContent(items, idtype, expanded) }
        )
    }
}
