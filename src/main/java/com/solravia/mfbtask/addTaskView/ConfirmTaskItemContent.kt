/*
 * Renders the confirmation step of task creation as one lazy list item: a card with the entered
 * details, a Confirm button, a Cancel button and, while flagged, a bottom sheet. The class holds
 * its inputs and shared MutableState holders from construction, and invoke draws them inside a
 * LazyItemScope while using the captured BoxScope only to center the buttons. Confirm sets loading
 * and passes a request to the view model, picking either the existing-task confirmation or a
 * new-task creation. Cancel ends the activity with a result, and the sheet stays up until
 * something else clears showBottomSheet.
 */
package com.solravia.mfbtask.addTaskView

import android.app.Activity
import android.content.Intent
import android.util.Log
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.example.mdbcommon.customComponents.CustomButton
import com.solravia.mdbcommon.theme.AppFonts
import com.solravia.mdbcommon.theme.LocalCustomColors
import com.solravia.mfbtask.CommonSessionKeys
import com.solravia.mfbtask.Constants
import com.solravia.mfbtask.SharedPreference
import com.solravia.mfbtask.model.requestModel.addTask.ConfirmCreateTaskRequest
import com.solravia.mfbtask.model.requestModel.addTask.ConfirmFlexiJson
import com.solravia.mfbtask.model.requestModel.addTask.CreateTaskRequest
import com.solravia.mfbtask.model.requestModel.addTask.FlexiJson
import com.solravia.mfbtask.viewModel.addTaskViewModel.GetTaskViewModel


/**
 * The MutableState parameters belong to the caller, so writes to loading and isApiTriggered here,
 * and reads of showBottomSheet, are shared with whoever created them.
 */
class ConfirmTaskItemContent(
    private val boxScope: BoxScope,
    private val exitTaskIsSelected: Boolean,
    private val viewModel: GetTaskViewModel,
    private val imageUploadFlag: Boolean,
    private val taskInput: String,
    private val discripctionInput: String,
    private val activity: Activity?,
    private val loading: MutableState<Boolean>,
    private val isApiTriggered: MutableState<Boolean>,
    private val showBottomSheet: MutableState<Boolean>,
    private val interFontFamily: FontFamily
) {

    @Composable
    operator fun invoke(column: LazyItemScope) {
        with(column) {
            Text(
                "Please confirm the task details", Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(top = 10.dp), LocalCustomColors.current.primaryBlack,
                textAlign = TextAlign.Center, style = AppFonts.h6
            )
            Spacer(modifier = Modifier.size(20.dp))
            Card(
                Modifier.padding(4.dp),
                colors = CardDefaults.cardColors(LocalCustomColors.current.cardColor),
                elevation = CardDefaults.cardElevation(5.dp)
            ) {
                // The task name falls back to the session value when the typed input is empty, so
                // taskInput "" shows CommonSessionKeys.taskName; the other fields always come from
                // session or constant values.
                ConfirmToUserDetails(Constants.username, taskInput.ifEmpty { CommonSessionKeys.taskName },
                    CommonSessionKeys.stringTypeRewardsAmount, CommonSessionKeys.dueDate)
            }
            Spacer(modifier = Modifier.size(20.dp))
            CustomButton(
                onClick = {
                    loading.value = true

                    if (SharedPreference.createNewPageExistingTaskSelected || exitTaskIsSelected) {
                        // Taken when either the stored preference flag or exitTaskIsSelected is
                        // true, ahead of the image check; isApiTriggered is not touched on this
                        // path.
                        viewModel.confirmCreateTask(confirmCreateTaskRequest())
                    } else if (!exitTaskIsSelected && imageUploadFlag) {
                        // Reached only for a new task with imageUploadFlag true; if neither
                        // condition holds, the click only sets loading to true and calls no view
                        // model method.
                        isApiTriggered.value = true

                        // The user's name and description go with fixed values: image name "GIFT",
                        // status "A", a placeholder FlexiJson, isApp "true", and the creator id
                        // from Constants.
                        viewModel.createTask(
                            taskData = CreateTaskRequest(
                                taskTypeName = taskInput,
                                taskTypeDesc = discripctionInput,
                                taskTypeImageName = "GIFT",
                                status = "A",
                                requestedBy=Constants.createrUserId,
                                flexiJson = FlexiJson("value"),
                                isApp="true"
                            )
                        )

                    }

                },
                enabled = true,
                text = "Confirm",
                contentColor = LocalCustomColors.current.ctextcolor,
                containerColor = LocalCustomColors.current.primaryDarkBlue,
                iconRes = null, isImageLeft = false, isImageRight = false, imageSize = 0.dp,
                contentDescription = "create_task_button",
                modifier = with(boxScope) { Modifier
                    .width(160.dp)
                    .align(Alignment.Center) },
                shape = RoundedCornerShape(25.dp),
                textStyle = AppFonts.h13
            )
            // Cancel calls no view model method; it goes straight to finishing the activity with
            // the dashboard result.
            TextButton(
                onClick = {
                    finishWithHomeResult(activity)

                },
                modifier = with(boxScope) {
                    Modifier
                        .align(Alignment.Center)
                        .padding(bottom = 10.dp)
                }
            ) {
                Text(
                    text = "Cancel",
                    color = LocalCustomColors.current.primaryDarkBlue,
                    style = AppFonts.h8
                )
            }

            if (showBottomSheet.value) {
                // Rejecting the Hidden value blocks swipe-down and outside-tap dismissal, and
                // skipPartiallyExpanded opens the sheet fully at once.
                val sheetState = rememberModalBottomSheetState(
                    skipPartiallyExpanded = true,
                    confirmValueChange = { it != SheetValue.Hidden }
                )
                // The dismiss callback is empty, so the sheet leaves the screen only when
                // showBottomSheet becomes false; the same state is handed to the sheet content for
                // that purpose.
                ModalBottomSheet(
                    onDismissRequest = { },
                    sheetState = sheetState,
                    shape = RoundedCornerShape(topStart = 25.dp, topEnd = 25.dp),
                    containerColor = LocalCustomColors.current.whiteBg,
                    dragHandle = null
                ) {
                    ConfirmTaskSheetContent(activity, interFontFamily, showBottomSheet)
                }
            }
        }
    }


    /**
     * Shared exit path for Cancel; the activity is passed in even though the class already holds
     * the same reference.
     */
    private fun finishWithHomeResult(activity: Activity?) {
        Log.e("here", "here")
        val resultIntent = Intent()
        resultIntent.putExtra("navigateTo", "ParentDashboard")
        // The result must be set before finish() so the caller receives RESULT_OK with navigateTo
        // set to "ParentDashboard". With a null activity, nothing is set and nothing finishes.
        activity?.setResult(Activity.RESULT_OK, resultIntent)
        activity?.finish()
    }
}
