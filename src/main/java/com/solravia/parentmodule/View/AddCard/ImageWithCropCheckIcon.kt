/*
 * Draws the Material check icon at its default size and tint. The null content description keeps
 * screen readers from announcing it.
 */
package com.solravia.parentmodule.View.AddCard

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

@Composable
fun imageWithCropCheckIcon() {
    Icon(imageVector = Icons.Default.Check, contentDescription = null)
}
