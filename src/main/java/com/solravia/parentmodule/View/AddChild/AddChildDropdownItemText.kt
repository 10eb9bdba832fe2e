/*
 * Renders one dropdown option's label as text in the theme's primary black with the h18 style,
 * used for every row of the ID-type menu.
 */
package com.solravia.parentmodule.View.AddChild

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.solravia.mdbcommon.theme.AppFonts
import com.solravia.mdbcommon.theme.LocalCustomColors

internal object AddChildDropdownItemText {
    @Composable
    operator fun invoke(item: String) = run {
        Text(
            text = item,
            color = LocalCustomColors.current.primaryBlack,
            style = AppFonts.h18
        )
    }
}
