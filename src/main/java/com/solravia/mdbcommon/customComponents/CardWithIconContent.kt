/*
 * Draws one drawable resource, given by its id, centered horizontally in a full-width column
 * tagged with id for tests. The Float height is applied in dp, so 48f becomes 48.dp. invoke
 * forwards to invokeContent.
 */
package com.solravia.mdbcommon.customComponents

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex

class CardWithIconContent(
  private val id: String,
  private val icon: Int,
  private val height: Float
) {
  @Composable
  fun invokeContent(
    columnScope: ColumnScope
  ) {
    Column(
      modifier = Modifier.fillMaxWidth().testTag(id),
      horizontalAlignment = Alignment.CenterHorizontally
    ) {
      Image(
        painter = painterResource(icon),
        contentDescription = "Picture",
        modifier = Modifier.height(height.dp).zIndex(1F)
      )
    }
  }

  @Composable
  operator fun invoke(columnScope: ColumnScope) {
    invokeContent(columnScope)
  }
}
