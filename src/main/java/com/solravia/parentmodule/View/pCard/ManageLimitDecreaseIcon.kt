/*
 * Supplies a filled minus-circle icon, tinted primary blue, as a no-argument composable slot for
 * lowering a limit.
 */
package com.solravia.parentmodule.View.pCard

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.RemoveCircle
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import com.solravia.mdbcommon.theme.LocalCustomColors

internal object ManageLimitDecreaseIcon {
    /**
     * The icon's accessibility text is the fixed literal shown.
     */
    internal val content: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.RemoveCircle,
            contentDescription = "Decrease", tint = LocalCustomColors.current.primaryBlue
        )
    }
}
