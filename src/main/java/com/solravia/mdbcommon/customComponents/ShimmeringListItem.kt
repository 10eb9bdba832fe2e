/*
 * Wraps a list of strings; when invoked inside a lazy list item, it shows the string at the given
 * index as text padded by 16.dp.
 */
package com.solravia.mdbcommon.customComponents

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class ShimmeringListItem(val items: List<String>) {

    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        Text(
            text = items[index],
            modifier = Modifier.padding(16.dp)
        )
    }
}
