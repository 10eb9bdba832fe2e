/*
 * Covers the whole available area with a 10% black scrim and centers CustomCircularLoader on it.
 * As an AnimatedVisibilityScope extension, it can only be called from within that scope.
 */
package com.solravia.mfbearnings.View.parent_earnings

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.solravia.mdbcommon.customComponents.CustomCircularLoader

@Composable
fun AnimatedVisibilityScope.TaskDetailsLoader(){
    Box(

        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black.copy(alpha = 0.1f))
            .clickable(enabled = false) {


            },
        contentAlignment = Alignment.Center
    ) {
        CustomCircularLoader()
    }
}
