/*
 * Declares a composable that takes no parameters and emits no UI.
 */
package com.solravia.parentmodule.View.AddChild

import androidx.compose.runtime.Composable

@Composable
fun SuccessfulAddChildEmpty(
) {
}
