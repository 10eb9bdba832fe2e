/*
 * Builds the scrollable body of the limits-confirmation screen. A full-size Box takes the theme's
 * white background and the scaffold padding. It hosts a LazyColumn with a single item. The Box's
 * scope and the caller's mutable states travel unchanged through addConfirmLimitsItem into
 * SmConfirmLimitsItem. So the caller keeps ownership of the two limit strings and the loading
 * flag, and any change the item makes to them is visible outside.
 */
package com.solravia.parentmodule.View.ML_UI

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.solravia.mdbcommon.theme.LocalCustomColors
import com.solravia.parentmodule.View.MainActivity
import com.solravia.parentmodule.ViewModel.ML_ViewModel.MlLimitsViewModel

@Composable
internal fun SmConfirmLimitsColumn(
    paddingValues: PaddingValues,
    model: MlLimitsViewModel,
    family: FontFamily,
    controller: NavHostController,
    activity: MainActivity,
    dailyTxnLimit: MutableState<String>,
    perTxnLimit: MutableState<String>,
    isLoading: MutableState<Boolean>
) {
    Box(
        modifier = Modifier.fillMaxSize()
            .background(LocalCustomColors.current.whiteBg)
            .padding(paddingValues),
        contentAlignment = Alignment.TopStart,
    ) {
        LazyColumn(
            modifier = Modifier.fillMaxSize().padding(horizontal = 15.dp, vertical = 10.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Inside the LazyColumn lambda `this` is a LazyListScope, so the outer Box's scope is
            // passed explicitly as this@Box. The item needs it to call BoxScope.align on its
            // buttons.
            addConfirmLimitsItem(this@Box,
                model,
                family,
                controller,
                activity,
                dailyTxnLimit,
                perTxnLimit,
                isLoading)
        }
    }
}


private fun LazyListScope.addConfirmLimitsItem(
    box: BoxScope,
    model: MlLimitsViewModel,
    family: FontFamily,
    controller: NavHostController,
    activity: MainActivity,
    dailyTxnLimit: MutableState<String>,
    perTxnLimit: MutableState<String>,
    isLoading: MutableState<Boolean>
) {
    // The whole confirmation content is one lazy entry. The title, both cards and both buttons are
    // composed together rather than as separate list items.
    item {
        SmConfirmLimitsItem(
            box,
            model,
            family,
            controller,
            activity,
            dailyTxnLimit,
            perTxnLimit,
            isLoading
        )
    }
}
