/*
 * Builds the task's confirm screen and drives the three-step save through the view model's
 * LiveData results. Each result is watched by its own LaunchedEffect, which starts the next call:
 * create leads to upload, and upload leads to confirm. Two remembered flags, isApiTriggered and
 * loading, are shared with the body so that only calls started here advance the chain or open the
 * sheet. The request is read from the CommonSessionKeys and Constants singletons at the moment
 * confirm is sent, so the form screens must have filled them before then.
 */
package com.solravia.mfbtask.addTaskView

import android.app.Activity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.solravia.mdbcommon.apihandler.ApiResult
import com.solravia.mdbcommon.theme.AppFonts
import com.solravia.mdbcommon.theme.LocalCustomColors
import com.solravia.mfbtask.CommonSessionKeys
import com.solravia.mfbtask.Constants
import com.solravia.mfbtask.R
import com.solravia.mfbtask.viewModel.addTaskViewModel.GetTaskViewModel

/**
 * The confirm step of the task graph: the task's details and Confirm. A task of an existing type
 * is confirmed at once; a new one first creates its type, then uploads its image, then is
 * confirmed with the new type. The success sheet ends the module.
 */
@Composable
fun ConfirmTask(
    navController: NavHostController?,
    viewModel: GetTaskViewModel,
    exitTaskIsSelected: Boolean,
    imageUploadFlag: Boolean,
    taskInput: String,
    descriptionInput: String
) {
    // This is null when the context is not an Activity; Done then only hides the sheet.
    val activity = LocalContext.current as? Activity
    val loading = remember { mutableStateOf(false) }
    // observeAsState hands over the LiveData's current value on first composition, so a result
    // left from an earlier visit would rerun the effects at once; this flag gates the create and
    // upload steps against that.
    val isApiTriggered = remember { mutableStateOf(false) }
    val showBottomSheet = remember { mutableStateOf(false) }
    val created by viewModel.getCreateTaskResponse.observeAsState()
    val uploaded by viewModel.getUploadImageResponse.observeAsState()
    val confirmed by viewModel.getConfirmCreateTaskResponse.observeAsState()

    // This reruns whenever a new create result arrives; a Loading value passes through both
    // branches untouched.
    LaunchedEffect(created) {
        val result = created
        if (!isApiTriggered.value) return@LaunchedEffect
        if (result is ApiResult.Success) {
            // The new type's id becomes the task type for both the image upload and the confirm
            // request; a null id is stored as an empty string.
            CommonSessionKeys.getTaskType = result.data.taskTypeId.orEmpty()
            viewModel.uploadImage(CommonSessionKeys.getTaskType, CommonSessionKeys.selectedImageKey, taskInput)
        } else if (result is ApiResult.Error) loading.value = false
    }
    LaunchedEffect(uploaded) {
        val result = uploaded
        if (!isApiTriggered.value) return@LaunchedEffect
        if (result is ApiResult.Success) {
            // The flag is cleared before confirming so a repeated upload result cannot send a
            // second confirm; the confirm step relies on loading instead.
            isApiTriggered.value = false
            viewModel.confirmCreateTask(confirmCreateTaskRequest())
        } else if (result is ApiResult.Error) loading.value = false
    }
    LaunchedEffect(confirmed) {
        val result = confirmed
        // The sheet opens only while loading is still true, meaning this screen's own request is
        // pending. A Success already cached on entry, with loading false, leaves it closed. This
        // check must come before loading is cleared below.
        if (result is ApiResult.Success && loading.value) showBottomSheet.value = true
        // Null and Loading keep the spinner; both Success and Error stop it.
        if (result != null && result != ApiResult.Loading) loading.value = false
    }

    Scaffold(topBar = { ConfirmTaskTopBar(navController).Content() }) { paddingValues ->
        ConfirmTaskBody(
            exitTaskIsSelected, viewModel, imageUploadFlag, taskInput, descriptionInput, activity,
            FontFamily(Font(R.font.outfitmedium)), loading, isApiTriggered, showBottomSheet
        ).Content(paddingValues)
    }
}

/** The task of the form's fields, of the type in [CommonSessionKeys.getTaskType], for the child in [Constants]. */
fun confirmCreateTaskRequest() = com.solravia.mfbtask.model.requestModel.addTask.ConfirmCreateTaskRequest(
    taskType = CommonSessionKeys.getTaskType,
    taskName = CommonSessionKeys.taskName,
    taskDescription = CommonSessionKeys.taskDescription,
    rewardCurrency = Constants.currency,
    rewardAmount = CommonSessionKeys.rewardsAmount,
    creatorUserId = Constants.createrUserId,
    assigneeUserId = Constants.signeeUserID,
    taskFreq = CommonSessionKeys.taskFreq,
    startDate = CommonSessionKeys.startDateEndDate,
    endDate = CommonSessionKeys.startDateEndDate,
    totalCount = CommonSessionKeys.totalCount,
    remainingCount = CommonSessionKeys.remainingCount,
    txnDebitAccountNumber = Constants.savingAcNo,
    txnCreditAccountNumber = CommonSessionKeys.txnCreditAccountNumber,
    flexiJson = com.solravia.mfbtask.model.requestModel.addTask.ConfirmFlexiJson(CommonSessionKeys.key)
)

/** The confirm card's rows: who the task is for, the task, its reward and due date. */
@Composable
fun ConfirmToUserDetails(assignee: String, taskName: String, reward: String, dueDate: String) {
    Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // The reward is shown with the module's currency, so a reward of "150" reads "KES 150"
        // under the default currency.
        listOf("To" to assignee, "Task" to taskName, "Reward" to "${Constants.currency} $reward", "Due date" to dueDate)
            .forEach { (label, value) ->
                Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                    Text(label, color = LocalCustomColors.current.primaryBlack, style = AppFonts.h14)
                    Text(value, color = LocalCustomColors.current.primaryBlack, style = AppFonts.h13)
                }
            }
    }
}

/** The success sheet: the task is set; Done closes the task module, back to its caller. */
@Composable
fun ConfirmTaskSheetContent(activity: Activity?, interFontFamily: FontFamily, showBottomSheet: MutableState<Boolean>) {
    Column(Modifier.fillMaxWidth().padding(24.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Text("Task created successfully", fontFamily = interFontFamily, style = AppFonts.h6,
            color = LocalCustomColors.current.primaryBlack)
        // The sheet is hidden first, then the module ends with RESULT_OK so the caller regains
        // control.
        TextButton(onClick = {
            showBottomSheet.value = false
            activity?.setResult(Activity.RESULT_OK)
            activity?.finish()
        }) {
            Text("Done", color = LocalCustomColors.current.primaryDarkBlue, style = AppFonts.h8)
        }
    }
}
