/*
 * Draws an add-parent banner image with a blue button laid over its right end, or nothing when the
 * flag is true.
 */
package com.solravia.parentmodule.View.Dashboard

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.solravia.mdbcommon.customComponents.CustomButtonSimpleCustomHeight
import com.solravia.parentmodule.R

@Composable
fun ParentSection(empty: Boolean) {
    // A false flag shows the banner; a true flag takes the empty branch, so the section emits no
    // content and takes no space.
    when (empty) {
        false -> {
            // Box stacks its children in call order, so the button draws on top of the image, and
            // both align to the vertical centre of the right edge.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 10.dp, top = 10.dp, end = 10.dp, bottom = 0.dp),
                contentAlignment = Alignment.CenterEnd
            ) {

                Image(painter = painterResource(id =R.drawable.p_addparent_banner),
                    contentDescription = "child banner"
                )
                // The button keeps a fixed 130 by 40 dp size whatever size the banner image has.
                CustomButtonSimpleCustomHeight(
                    tag = "btn_addparent",
                    text = "Add Parent",
                    onClick = {},
                    containerColor = Color(0xFF046BEF),
                    textSize = 10.sp,
                    width = 130.dp,
                    height = 40.dp,
                    contentColor = Color.White
                )
            }
        }
        true -> {
        }
    }
}
