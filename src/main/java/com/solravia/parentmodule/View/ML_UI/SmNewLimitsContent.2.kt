package com.solravia.parentmodule.View.ML_UI

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.solravia.mdbcommon.theme.LocalCustomColors
import com.solravia.parentmodule.ViewModel.ML_ViewModel.MlLimitsViewModel

/**
 * Holds the same shared form state and passes it on to SmNewLimitsItemContent. Its constructor
 * order differs from that class's, so the arguments are passed by name.
 */
class SmNewLimitsContent constructor(
    private val sliderValueForDailyLimits: MutableState<Float>,
    private val textFieldValueDailyLimits: MutableState<String>,
    private val btnEnable: MutableState<Boolean>,
    private val sliderValueForPerLimits: MutableState<Float>,
    private val textFieldValuePerLimits: MutableState<String>,
    private val mlViewModel: MlLimitsViewModel,
    private val navController: NavHostController?,
    private val interFontFamily: FontFamily,
    private val errorMessage: MutableState<String>,
    private val errorMessage2: MutableState<String>
) {

    @Composable
    fun Content(paddingValues: PaddingValues) {
        // background comes before padding, so the colour also fills the area reserved by
        // paddingValues.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(color = LocalCustomColors.current.whiteBg)
                .padding(paddingValues),
            contentAlignment = Alignment.TopStart
        ) {
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 15.dp, vertical = 10.dp)
                    .imePadding(), // Adjust padding when keyboard is shown
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The whole form is a single item, so the list scrolls it as one unit while the
                // keyboard is open.
                item {
                    // this@Box hands over the outer BoxScope so the buttons can call align. A
                    // fresh SmNewLimitsItemContent is built on each recomposition, which is safe
                    // to do because it stores no state of its own.
                    with(
                        SmNewLimitsItemContent(
                            box = this@Box,
                            mlViewModel = mlViewModel,
                            navController = navController,
                            interFontFamily = interFontFamily,
                            sliderValueForDailyLimits = sliderValueForDailyLimits,
                            textFieldValueDailyLimits = textFieldValueDailyLimits,
                            btnEnable = btnEnable,
                            sliderValueForPerLimits = sliderValueForPerLimits,
                            errorMessage = errorMessage,
                            errorMessage2 = errorMessage2,
                            textFieldValuePerLimits = textFieldValuePerLimits
                        )
                    ) {
                        Content()
                    }
                }
            }
        }
    }
}
