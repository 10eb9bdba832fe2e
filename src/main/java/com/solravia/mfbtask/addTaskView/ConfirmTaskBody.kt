/*
 * Builds the confirm-task screen body: a full-size box painted with the theme's screen background,
 * holding a lazy column with one item drawn by ConfirmTaskItemContent, and a dimming overlay with
 * a spinner over it while loading is true. The constructor values pass unchanged through
 * createLazyItems into that item. The three MutableState values are shared by reference, so a
 * write to loading from anywhere recomposes Content and shows or hides the overlay.
 */
package com.solravia.mfbtask.addTaskView

import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import com.solravia.mdbcommon.theme.LocalCustomColors
import com.solravia.mfbtask.viewModel.addTaskViewModel.GetTaskViewModel

/**
 * Holds the screen's inputs so that Content can be called with only the scaffold padding.
 */
internal class ConfirmTaskBody(
    private val exitTaskIsSelected: Boolean,
    private val viewModel: GetTaskViewModel,
    private val imageUploadFlag: Boolean,
    private val taskInput: String,
    private val discripctionInput: String,
    private val activity: Activity?,
    private val interFontFamily: FontFamily,
    private val loading: MutableState<Boolean>,
    private val isApiTriggered: MutableState<Boolean>,
    private val showBottomSheet: MutableState<Boolean>
) {
    @Composable
    fun Content(paddingValues: PaddingValues) {
        val customColors = LocalCustomColors.current

        // Background comes before padding, so the colour fills the whole area while the children
        // sit inside paddingValues.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(customColors.screenBackground)
                .padding(paddingValues)
        ) {
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(10.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // this@Box hands the enclosing BoxScope to the item, because code inside a
                // LazyListScope lambda cannot reach it otherwise.
                createLazyItems(
                    this@Box,
                    exitTaskIsSelected,
                    viewModel,
                    imageUploadFlag,
                    taskInput,
                    discripctionInput,
                    activity,
                    loading,
                    isApiTriggered,
                    showBottomSheet,
                    interFontFamily
                )
            }

            // Declared after the LazyColumn, so the Box draws it on top of the list.
            if (loading.value) {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(Color.Black.copy(alpha = 0.3f))
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null
                        ) { }, // consumes taps
                    contentAlignment = Alignment.Center
                ) {
                    CircularProgressIndicator(color = customColors.primaryBlue)
                }
            }
        }
    }
}

/**
 * Adds exactly one item to the list and forwards every argument in the same order.
 */
private fun LazyListScope.createLazyItems(
    boxScope: BoxScope,
    exitTaskIsSelected: Boolean,
    viewModel: GetTaskViewModel,
    imageUploadFlag: Boolean,
    taskInput: String,
    discripctionInput: String,
    activity: Activity?,
    loading: MutableState<Boolean>,
    isApiTriggered: MutableState<Boolean>,
    showBottomSheet: MutableState<Boolean>,
    interFontFamily: FontFamily,
) {
    item {
        // The value built by ConfirmTaskItemContent is then invoked with the current
        // LazyItemScope.
        ConfirmTaskItemContent(
            boxScope,
            exitTaskIsSelected,
            viewModel,
            imageUploadFlag,
            taskInput,
            discripctionInput,
            activity,
            loading,
            isApiTriggered,
            showBottomSheet,
            interFontFamily
        )(this)
    }
}
