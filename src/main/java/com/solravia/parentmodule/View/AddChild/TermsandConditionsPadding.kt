/*
 * Places the shared TermsandCondition component in a full-width column, pushed below the caller's
 * top inset and kept 20 dp from the sides.
 */
package com.solravia.parentmodule.View.AddChild

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.solravia.mdbcommon.customComponents.TermsandCondition

@Composable
fun TermsandConditionsPadding(
    paddingValues: PaddingValues,
) {
    // The top edge adds 20 dp to the top of paddingValues, so with a 64 dp inset the content
    // starts at 84 dp; the bottom inset of paddingValues is not applied.
    Column(
        modifier =
            Modifier.fillMaxWidth()
                .padding(
                    start = 20.dp,
                    top = (paddingValues.calculateTopPadding() + 20.dp),
                    end = 20.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start,
    ) {
        // The address is hard-coded here rather than passed in, so changing the linked page means
        // editing this call.
        TermsandCondition("https://www.bank.example/terms-and-conditions/")
    }
}
