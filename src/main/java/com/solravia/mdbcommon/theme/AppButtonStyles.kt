/*
 * Shared button styling: one rounded shape and three Material 3 color sets, for cancel,
 * disabled-next and enabled-next buttons. Each set is built by ButtonDefaults.buttonColors from
 * palette constants in ColorsKt. The color functions are composable, so they can only be called
 * during composition.
 */
package com.solravia.mdbcommon.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

object AppButtonStyles {
    // Common shape
    val commonButtonShape = RoundedCornerShape(24.dp)

    // Common button colors composable
    @Composable
    fun commonCancelBtn(): ButtonColors {
        // Only the content color is set here, so the container and disabled colors fall back to
        // the current MaterialTheme defaults.
        return ButtonDefaults.buttonColors(
            contentColor = PrimaryBlue  // icon/text color
        )
    }



    @Composable
    fun commonDisableNextBtn(): ButtonColors {
        return ButtonDefaults.buttonColors(
            containerColor = DisableBgColor,
            contentColor = WhiteColor1  // icon/text color
        )
    }

    @Composable
    fun commonEnableNextBtn(): ButtonColors {
        return ButtonDefaults.buttonColors(
            containerColor = PrimaryBlue,
            contentColor = WhiteColor1  // icon/text color
        )
    }

}
