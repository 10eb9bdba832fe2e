/*
 * Draws a 26dp eye icon whose drawable and description both come from the shared visibility flag.
 * While the value is hidden it shows the "show" icon, and while visible it shows the "hide" icon.
 * Reading the flag during composition makes the icon redraw whenever the caller flips it.
 */
package com.solravia.parentmodule.View.pCard

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.solravia.mdbcommon.theme.LocalCustomColors
import com.solravia.parentmodule.R

class CardDetailsPasswordIconLambda(
    private val isPasswordVisible: MutableState<Boolean>
) {
    @Composable
    operator fun invoke(){
        Icon(
            painter = painterResource(
                if (!isPasswordVisible.value) R.drawable.common_showicon_blue
                else R.drawable.common_hideicon_blue
            ),
            contentDescription = if (!isPasswordVisible.value) "Show Balance" else "Hide Balance",
            modifier = Modifier.size(26.dp),
            tint = LocalCustomColors.current.primaryBlue
        )
    }
}
