/*
 * Builds one list entry for a limits screen: a centered, localized heading, a 20dp gap, then an
 * elevated card whose body AlNewLimitsCardContent draws. The eight state holders pass straight
 * through unchanged. They cover per-transaction and per-day values, button enablement and two
 * error messages. Every read and write therefore lands on objects created outside this class.
 */
package com.solravia.parentmodule.View.ML_UI

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.solravia.mdbcommon.language.dynamicStringResource
import com.solravia.mdbcommon.theme.AppFonts
import com.solravia.mdbcommon.theme.LocalCustomColors as localCustomColors
import androidx.compose.ui.res.stringResource
import com.solravia.parentmodule.R

/**
 * Holds no state of its own, since every field is a reference to a mutable holder created
 * elsewhere.
 */
class AlNewLimitsItemContent(
    private val sliderValueForPerTransLimits: MutableFloatState,
    private val textFieldValuePerTransLimits: MutableState<String>,
    private val btnEnable: MutableState<Boolean>,
    private val sliderValueForPerDayLimits: MutableFloatState,
    private val textFieldValuePerDayLimits: MutableState<String>,
    private val btnEnableDaily: MutableState<Boolean>,
    private val errorMessage: MutableState<String>,
    private val errorMessage2: MutableState<String>
) {
    @Composable
    operator fun invoke(lazyItemScope: LazyItemScope) {
        // The heading's text comes from dynamicStringResource, which gets both the key and the
        // bundled string resource.
        Text(
            text = dynamicStringResource(
                "PARENT_APPROVAL_LIMITS",
                stringResource(R.string.PARENT_APPROVAL_LIMITS)
            ),
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(top = 10.dp),
            color = localCustomColors.current.primaryBlack,
            textAlign = TextAlign.Center,
            style = AppFonts.h6
        )
        Spacer(modifier = Modifier.height(20.dp))
        // The card's elevation and container color set it apart from the heading above; its color
        // is read from the current custom theme colors.
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            elevation = CardDefaults.cardElevation(defaultElevation = 5.dp),
            colors = CardDefaults.cardColors(containerColor = localCustomColors.current.cardColor),
        ) {
            // A new AlNewLimitsCardContent is built each time this body composes, which loses no
            // state because it only wraps the same holders. Arguments are positional, so swapping
            // two same-typed ones, such as the two error messages, would still compile.
            with(AlNewLimitsCardContent(
                sliderValueForPerTransLimits,
                textFieldValuePerTransLimits,
                btnEnable,
                sliderValueForPerDayLimits,
                textFieldValuePerDayLimits,
                btnEnableDaily,
                errorMessage,
                errorMessage2
            )) { invoke() }
        }
    }
}
