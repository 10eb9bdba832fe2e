/*
 * Shows a 24 dp image, loaded from a drawable resource id, that runs the given callback when
 * tapped, for use as a clickable trailing icon.
 */
package com.solravia.mdbcommon.customComponents

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

object TrailingIconContent {

    @Composable
    fun TrailingIcon(trailingIcon: Int, onClick: () -> Unit) {
        // painterResource needs a valid drawable resource id. The tap target is the same 24 dp
        // size as the image.
        Image(
            painter = painterResource(id = trailingIcon),
            contentDescription = "Calendar Image",
            modifier = Modifier
                .size(24.dp)
                .clickable(onClick = onClick)
        )
    }
}
