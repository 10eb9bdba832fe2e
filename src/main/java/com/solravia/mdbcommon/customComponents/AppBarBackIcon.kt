/*
 * Emits the shared back-arrow drawable as a plain Icon in the given tint. It has no click
 * handling, so a caller must wrap it to react to taps.
 */
package com.solravia.mdbcommon.customComponents

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource

import com.solravia.mdbcommon.R

class AppBarBackIcon(private val tint : Color) {

    @Composable
    operator fun invoke() {

        Icon(
            painter = painterResource(R.drawable.common_back),
            contentDescription = "back_btn",
            tint = tint,
        )

    }
}
