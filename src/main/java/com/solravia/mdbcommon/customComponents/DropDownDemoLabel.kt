/*
 * Renders the name of a ChildList as 12 sp text in a color fixed at construction, through the
 * ComposableFunction2 invoke method.
 */
package com.solravia.mdbcommon.customComponents

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp
import unnamed.ComposableFunction2

internal class DropDownDemoLabel(private val username: ChildList, private val color: Color) :
    ComposableFunction2 {
    @Composable
    override fun invoke(composer: Composer?, changed: Int) {

        // The text is read from username.name each time this composes.
        Text(
            text = username.name,
            color = color,
            fontSize = 12.sp
        )

    }
}
