/*
 * Holds one walkthrough page's title and description, plus an optional gifRes value that defaults
 * to null.
 */
package com.solravia.parentmodule.View.WalkThrough

data class WalkthroughPage(
    val title: String,
    val description: String,
    val gifRes: Int? = null
)
