/*
 * Supplies a filled plus-circle icon, tinted primary blue, as a no-argument composable slot for
 * raising a limit.
 */
package com.solravia.parentmodule.View.pCard

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AddCircle
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import com.solravia.mdbcommon.theme.LocalCustomColors

internal object ManageLimitIncreaseIcon {
    /**
     * The icon's accessibility text is the fixed literal shown.
     */
    internal val content: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.AddCircle,
            contentDescription = "Increase", tint = LocalCustomColors.current.primaryBlue
        )
    }
}
