/*
 * Holds one username string and, when invoked as ComposableFunction2 content, passes it unchanged
 * to TitleType.Text.
 */
package com.solravia.mdbcommon.customComponents

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import unnamed.ComposableFunction2

internal class DropDownUsernameContent(private val username: String) : ComposableFunction2 {
    @Composable
    override fun invoke(composer: Composer?, changed: Int) {

        TitleType.Text(username)

    }
}
