/*
 * Renders the word "Select" in the HintColor color resource and the font family from
 * Constants.interFontFamily, as plain text with no click handling.
 */
package com.solravia.parentmodule.View.AddChild

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import com.solravia.parentmodule.Constants
import com.solravia.parentmodule.R

@Composable
fun ChildernDetailsSelect(
) {
    Text(
        text = "Select",
        color = colorResource(R.color.HintColor),
        fontFamily = Constants.interFontFamily,
    )
}
