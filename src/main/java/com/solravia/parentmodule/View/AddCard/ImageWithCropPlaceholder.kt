/*
 * Takes no parameters and adds no layout nodes when called.
 */
package com.solravia.parentmodule.View.AddCard

import androidx.compose.runtime.Composable

@Composable
fun imageWithCropPlaceholder() {
    // Draws nothing.
}
