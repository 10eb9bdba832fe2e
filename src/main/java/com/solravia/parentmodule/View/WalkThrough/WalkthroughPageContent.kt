/*
 * A callable wrapper that renders the walkthrough page at a given pager index.
 */
package com.solravia.parentmodule.View.WalkThrough

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

class WalkthroughPageContent(
    private val walkthroughPages: List<WalkthroughPage>,
    private val imageLoaded: MutableState<Boolean>
) {

    @Composable
    operator fun invoke(
        pagerScope: PagerScope,
        index: Int
    ) {
        val page = walkthroughPages[index]
        // Sets the shared imageLoaded flag to true when WalkthroughContent calls back; nothing
        // here resets it.
        WalkthroughContent(page) { imageLoaded.value = true }
    }
}
