/*
 * Builds the add-task screen as a callable object. The constructor only stores state holders,
 * focus requesters, result launchers and the navigation controller that the caller owns. invoke()
 * draws a full-screen white box, lifts it above the on-screen keyboard, and passes every stored
 * value, plus a local sheet flag, to NewTaskContent inside a one-item LazyColumn. That flag links
 * the form to the image-source bottom sheet: while it is true, invoke() also shows a
 * ModalBottomSheet holding NewTaskSheetContent, and dismissing the sheet sets it back to false.
 */
package com.solravia.mfbtask.addTaskView

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.example.mdbcommon.customComponents.CardwithTextNew
import java.util.Calendar
import androidx.compose.ui.text.font.FontFamily
import unnamed.BooleanWrapper
import unnamed.SerializableValueHolder

/**
 * The same MutableState objects are shared with NewTaskContent and the caller, so a write from one
 * side is seen by the others on the next recomposition.
 */
internal class NewTaskLambda(
    private val interFontFamily: FontFamily,
    private val rewardsValue: MutableState<String>,
    private val focusRequester: FocusRequester,
    private val taskRewardFieldEmpty: MutableState<String>,
    private val rewardsHasFocus: MutableState<Boolean>,
    private val rewardsHasInteracted: MutableState<Boolean>,
    private val rewardsIsError: MutableState<Boolean>,
    private val isInlineError: MutableState<Boolean>,
    private val errorMessage: MutableState<String>,
    private val taskInput: MutableState<String>,
    private val descriptionInput: MutableState<String>,
    private val showDatePicker: MutableState<Boolean>,
    private val context: Context,
    private val calendar: Calendar,
    private val displayDate: MutableState<String>,
    private val taskDueDateFieldEmpty: MutableState<String>,
    private val taskList: List<CardwithTextNew>,
    private val existingTaskButtonEnabled: BooleanWrapper,
    private val isButtonEnabled: BooleanWrapper,
    private val activity: Activity,
    private val taskNameFieldEmpty: MutableState<String>,
    private val hasInteracted :  MutableState<Boolean>,
    private val isError :  MutableState<Boolean>,
    private val hasFocus :  MutableState<Boolean>,
    private val taskDesFieldEmpty: MutableState<String>,
    private val descriptionFocusRequester: FocusRequester,
    private val descriptionHasInteracted:  MutableState<Boolean>,
    private val descriptionIsError: MutableState<Boolean>,
    private val descriptionHasFocus: MutableState<Boolean>,
    private val apiFormattedDate:  MutableState<String>,
    private val visibleCount:  MutableState<Int>,
    private val selectedImage: SerializableValueHolder,
    private val isVerticalScrollEnabled: MutableState<Boolean>,
    private val isPhotoEnableDisable: MutableState<Boolean>,
    private val exitTaskIsSelected: BooleanWrapper,
    private val imageUriForDisplay:  MutableState<Uri?>,
    private val imageUploadFlag:  MutableState<Boolean>,
    private val navController: NavHostController,
    private val galleryLauncher: ManagedActivityResultLauncher<String, Uri?>,
    private val cameraLauncher: ManagedActivityResultLauncher<Void?, Bitmap?>,
    private val requestCameraPermissionLauncher: ManagedActivityResultLauncher<String, Boolean>
) {

    // Marked operator so an instance can be called like a composable, as in
    // NewTaskLambda(...)(padding), and it must run inside a composition.
    @Composable
    operator fun invoke(
        paddingValues: PaddingValues
    ) {

        val customfontfamily = interFontFamily
        // Needed to turn the keyboard inset, which is given in pixels, into dp for the padding
        // below.
        val density = LocalDensity.current


        // It starts false, so the sheet is hidden on first display. remember keeps the flag across
        // recompositions but ties it to this composition, not to the caller.
        var showSheet = remember { mutableStateOf(false) }
        // For example, a 770 px keyboard at density 2.75 gives 280 dp of bottom padding. With the
        // keyboard closed this is 0 dp, so the box reaches the screen bottom.
        val imeBottom = with(density) {
            WindowInsets.ime.getBottom(this).toDp()
        }

        // The 100 dp top offset leaves the top of the screen uncovered. The inset-based bottom
        // padding keeps the lowest fields visible while typing.
        val boxModifier = Modifier
            .fillMaxSize()
            .background(Color.White)
            .padding(start = 0.dp, top = 100.dp, end = 0.dp, bottom = imeBottom)
            .pointerInput(Unit) {
                // The empty handler claims taps that land on the box itself, so they are handled
                // without any action.
                detectTapGestures { }
            }

        val contain = Modifier
            .fillMaxSize()
            .padding(horizontal = 10.dp, vertical = 20.dp)
        // Main screen content
        Box(
            modifier = boxModifier,
            contentAlignment = Alignment.TopStart
        ) {
            // It holds a single item, so the column serves as a scrolling container for the whole
            // form rather than as a recycled list.
            LazyColumn(
                modifier = contain, horizontalAlignment = Alignment.CenterHorizontally
            ) {
                item {
                    // Arguments are positional and must stay in the order of NewTaskContent's
                    // parameters. this@Box hands over the outer BoxScope, and the trailing
                    // invoke(this) supplies this item's LazyItemScope. showSheet gives the content
                    // the same flag that is read below.
                    NewTaskContent(
                        this@Box,
                        customfontfamily,
                        rewardsValue,
                        focusRequester,
                        taskRewardFieldEmpty,
                        rewardsHasFocus,
                        rewardsHasInteracted,
                        rewardsIsError,
                        isInlineError,
                        errorMessage,
                        taskInput,
                        descriptionInput,
                        showDatePicker,
                        context,
                        calendar,
                        displayDate,
                        taskDueDateFieldEmpty,
                        taskList,
                        existingTaskButtonEnabled,
                        isButtonEnabled,
                        activity,
                        taskNameFieldEmpty,
                        hasInteracted,
                        isError,
                        hasFocus,
                        taskDesFieldEmpty,
                        descriptionFocusRequester,
                        descriptionHasInteracted,
                        descriptionIsError,
                        descriptionHasFocus,
                        apiFormattedDate,
                        visibleCount,
                        selectedImage,
                        isVerticalScrollEnabled,
                        isPhotoEnableDisable,
                        exitTaskIsSelected,
                        showSheet,
                        imageUriForDisplay,
                        imageUploadFlag,
                        navController
                    ).invoke(this)
                }
            }

        }
            // Composed as a sibling of the Box, so the sheet sits over the form. Because it is
            // built only while the flag is true, its sheet state is created anew each time it
            // opens.
            if (showSheet.value) {
                // Skipping the partial stop makes the sheet open at full height in one step.
                val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
                // A dismiss gesture only clears the flag; the next recomposition then removes the
                // sheet.
                ModalBottomSheet(
                    onDismissRequest = {
                        showSheet.value = false
                    },
                    sheetState = sheetState,
                    containerColor = Color.White,
                    shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)
                ) {
                    // Receives the launchers for gallery, camera and camera permission, together
                    // with the flag that controls whether the sheet is shown.
                    NewTaskSheetContent(
                        galleryLauncher,
                        context,
                        cameraLauncher,
                        requestCameraPermissionLauncher,
                        showSheet
                    )
                }
            }
    }
}
