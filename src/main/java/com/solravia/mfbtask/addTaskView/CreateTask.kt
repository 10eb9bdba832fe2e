/*
 * Shows the "Add Task" screen, where the user either starts a blank task or picks one of the task
 * types the view model loads, and both choices navigate to the "NewTask" route. On first
 * composition a LaunchedEffect calls getTask and fetchAvailableBalance. The view model's
 * apiResponse LiveData is observed as state, and on every recomposition a when block turns it into
 * the loading flag, an error text or a rebuilt card list. A second LiveData, dialogMessage, drives
 * an alert dialog. Before navigating, the buttons and cards write the user's choice into
 * CommonSessionKeys and SharedPreference.
 */
package com.solravia.mfbtask.addTaskView

import android.annotation.SuppressLint
import android.app.Activity
import android.util.Log
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavHostController
import com.solravia.mdbcommon.apihandler.ApiResult
import com.example.mdbcommon.customComponents.AppBar
import com.example.mdbcommon.customComponents.CardwithTextNew
import com.example.mdbcommon.customComponents.ContentType
import com.example.mdbcommon.customComponents.CustomButton
import com.example.mdbcommon.customComponents.TitleType
import com.example.mdbcommon.customComponents.VerticalScrollNew
import com.solravia.mdbcommon.theme.AppFonts
import com.solravia.mdbcommon.theme.LocalCustomColors
import com.google.gson.Gson
import com.solravia.mfbtask.CommonSessionKeys
import com.solravia.mfbtask.Constants
import com.solravia.mfbtask.R
import com.solravia.mfbtask.SharedPreference
import com.solravia.mfbtask.model.addTask.Task
import com.solravia.mfbtask.viewModel.addTaskViewModel.GetTaskViewModel

/**
 * Takes the NavHostController used for the move to "NewTask" and a GetTaskViewModel that supplies
 * the task list, the balance request and the dialog messages. All of the screen's local state is
 * remembered across recompositions.
 */
@SuppressLint("SuspiciousIndentation")
@Composable
fun CreateTask(navController: NavHostController, viewModel: GetTaskViewModel) {
    // Runs, and logs at error level, on every recomposition, not just once per visit.
    Log.e("Screen", "Create Task")
    val lifecycleOwner = LocalLifecycleOwner.current.lifecycle

    // Called in the composable body, so it resets the choose-existing flag to false on every
    // recomposition of this screen.
    CommonSessionKeys.setChooseExistingFlaf(false)

    // Only the list object is remembered, and it is a plain MutableList rather than snapshot
    // state. Changing it does not itself cause a recomposition. The UI shows new cards because the
    // apiResponse and isLoading changes that come with them recompose the screen.
    var taskList = remember { mutableListOf<CardwithTextNew>() }
    var isLoading by remember { mutableStateOf(true) }
    var errorMessage by remember { mutableStateOf("") }
    var showDialog by remember { mutableStateOf(false) }

    // The initial Loading value makes the first frame show the spinner before the LiveData emits
    // anything.
    val apiResponse by viewModel.apiResponse.observeAsState(initial = ApiResult.Loading)

    val activity = LocalContext.current as? Activity
    val dialogMessage by viewModel.dialogMessage.observeAsState()

    // The dialog is on screen for as long as dialogMessage is non-null. Dismissing it and tapping
    // OK both report back through onDialogShown.
    dialogMessage?.let { message ->
        AlertDialog(
            onDismissRequest = {
                viewModel.onDialogShown()
            },
            confirmButton = {
                TextButton(
                    onClick = {
                        viewModel.onDialogShown()
                    }
                ) {
                    Text("OK")
                }
            },
            title = {
                Text("Alert")
            },
            text = {
                Text(message)
            }
        )
    }

    // Evaluated during composition on every pass, not only when the response changes, so each
    // branch must give the same result when it runs again.
    when (apiResponse) {
        is ApiResult.Success -> {
            // Clearing before addAll rebuilds the list from scratch, so repeated recompositions on
            // the same Success do not duplicate cards.
            taskList.clear()
            // An unchecked generic cast that assumes a Success result carries a List<Task>.
            val tasks = (apiResponse as ApiResult.Success<List<Task>>).data
            val json = Gson().toJson((apiResponse as ApiResult.Success<List<Task>>).data)

            // Drops any task whose name is null or whose image is null or empty. For example,
            // three tasks (named with an image, unnamed, named with an empty image) give exactly
            // one card. The card keeps the name, the base64 image string and the task type id.
            val newTaskList = tasks.mapNotNull { task ->
                task.taskTypeName?.let { name ->
                    task.taskTypeImage
                        ?.takeIf { it.isNotEmpty() } // Filter out empty images
                        ?.let { image ->
                            CardwithTextNew(
                                text = name,
                                base64String = image,
                                taskTypeKey = task.taskTypeId
                            )
                        }
                }
            }

            taskList.addAll(newTaskList)
            isLoading = false
        }

        is ApiResult.Error -> {
            // A string template prints a null exception message as the text "null".
            errorMessage = "Async Error: ${(apiResponse as ApiResult.Error).exception.message}"
            isLoading = false
        }

        // A new Loading emission, for example after the refresh tap, switches the list area back
        // to the spinner.
        ApiResult.Loading -> {
            isLoading = true
        }

        // Covers a null value from the LiveData, which is treated as a finished load with no data.
        null -> {
            errorMessage = "No Data Available"
            isLoading = false
        }
    }
    // Built on each composition. It is used for the heading and for the card grid's text.
    val InterFontFamily = FontFamily(Font(R.font.outfitmedium))

    // Both AppBar callbacks finish the hosting Activity. If the context is not an Activity, the
    // safe call makes them do nothing.
    Scaffold(
        topBar = {
            AppBar(
                TitleType.Text("Add Task"),
                painterResource(id = R.drawable.common_back),
                null,
                { activity?.finish() },
                { activity?.finish() },
                true,
                LocalCustomColors.current.whiteBg
            )
        },
        content = { paddingValues ->
            // Main Content
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight()
                    .background(LocalCustomColors.current.screenBackground)
                    .padding(paddingValues),
                contentAlignment = Alignment.TopStart
            ) {
                // All content sits in a single item, so the LazyColumn lays it out as one block.
                // The card grid itself comes from VerticalScrollNew.
                LazyColumn(
                    modifier = Modifier
                        .fillMaxWidth()
                        .fillMaxHeight()
                        .padding(horizontal = 10.dp, vertical = 10.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    item {
                        Text(
                            text = "Create some task for ${Constants.username}",
                            fontFamily = InterFontFamily,
                            color = LocalCustomColors.current.primaryBlack,
                            style = AppFonts.h9,
                            modifier = Modifier
                                .wrapContentHeight()
                                .padding(top = 20.dp)
                                .clickable {
                                    // Tapping the heading requests the task list and the balance
                                    // again, in the same order as the LaunchedEffect, and works as
                                    // a manual refresh.
                                    viewModel.getTask()
                                    viewModel.fetchAvailableBalance()
                                },
                            textAlign = TextAlign.Center,
                        )

                        Spacer(Modifier.height(21.dp))

                        Image(
                            painterResource(R.drawable.p_createtasks),
                            contentDescription = "create task",
                            modifier = Modifier
                                .height(101.dp)
                                .width(152.dp)
                        )

                        Spacer(Modifier.size(21.dp))
                        // Clears both existing-task flags and the task name before navigating, so
                        // no earlier card choice is left in the session for the blank-task path.
                        CustomButton(
                            onClick = {
                                SharedPreference.createNewPageExistingTaskSelected = false
                                CommonSessionKeys.setChooseExistingFlaf(false)
                                CommonSessionKeys.setTaskName("")
                                navController.navigate("NewTask")
                            },
                            enabled = true,
                            text = "Create New Task",
                            contentColor = LocalCustomColors.current.ctextcolor,
                            containerColor = LocalCustomColors.current.primaryDarkBlue,
                            iconRes = R.drawable.common_addicon,
                            isImageLeft = true,
                            isImageRight = false,
                            modifier = Modifier
                                .width(157.dp) // Set width
                                .height(45.dp) // Set height
                                .padding(1.dp)
                                .semantics { contentDescription = "createnewtask_btn" },
                            shape = RoundedCornerShape(25.dp),
                            imageSize = 24.dp,
                            textStyle = AppFonts.h24
                        )

                        // Together with the next spacer this gives a 14 + 14 = 28dp gap above
                        // "(or)".
                        Spacer(
                            Modifier
                                .size(14.dp)
                        )

                        Spacer(modifier = Modifier.size(14.dp))
                        Text(
                            text = "(or)",
                            modifier = Modifier.wrapContentHeight().wrapContentHeight(), // Ensure the text wraps its content
                            textAlign = TextAlign.Center, // Center the text
                            color = LocalCustomColors.current.primaryBlack,
                            style = AppFonts.h22
                        )
                        Spacer(modifier = Modifier.height(14.dp))
                        Text(
                            text = "Choose from below",
                            modifier = Modifier.wrapContentHeight().wrapContentHeight(), // Ensure the text wraps its content
                            textAlign = TextAlign.Center, // Center the text
                            color = LocalCustomColors.current.primaryBlack,
                            style = AppFonts.h14
                        )

                        Spacer(modifier = Modifier.height(0.dp))
                        // While loading, a spinner replaces the whole card area, including the
                        // empty-list message.
                        if (isLoading) {
                            Box(
                                modifier = Modifier.fillMaxSize().padding(16.dp),
                                contentAlignment = Alignment.Center
                            ) {
                                CircularProgressIndicator(color = LocalCustomColors.current.primaryDarkBlue)
                            }
                        } else {
                            // Empty after loading means either no tasks came back or the filter
                            // above removed all of them. It is also empty after an Error or null
                            // result, because those branches leave the list as it was.
                            if (taskList.isNotEmpty()) {
                                // Shows the cards in two columns. A tap marks the existing-task
                                // path in both stores and saves the card's image string, its type
                                // id as text and its name. It then navigates to the same "NewTask"
                                // route as the Create New Task button, so only these session
                                // values tell the two paths apart.
                                VerticalScrollNew(
                                    taskList,
                                    onTabSelected = { card ->
                                        SharedPreference.createNewPageExistingTaskSelected = true
                                        SharedPreference.chooseExisting = true
                                        CommonSessionKeys.setChooseExistingFlaf(true)
                                        CommonSessionKeys.setSelectedImageKey(card.base64String)
                                        CommonSessionKeys.setGetTaskType(card.taskTypeKey.toString())
                                        CommonSessionKeys.setTaskName(card.text)
                                        navController.navigate("NewTask")

                                    },
                                    cardBg = LocalCustomColors.current.whiteBg,
                                    columns = 2,
                                    contentType = ContentType.IMAGEWITHTEXT,
                                    paddingSize = 15.dp,
                                    textSize = 12.sp,
                                    fontFamily = InterFontFamily
                                )
                            } else {
                                // Shown when loading has finished and no card passed the filter.
                                Text(
                                    text = "No tasks available.",
                                    color = LocalCustomColors.current.primaryBlack,
                                    style = AppFonts.h14,
                                    textAlign = TextAlign.Center,

                                    )
                            }
                        }
                    }
                }
            }
        }
    )
    // Keyed on Unit, so it runs once when the screen enters composition and not on recomposition.
    // It runs again only if the screen leaves composition and comes back.
    LaunchedEffect(Unit) {
        viewModel.getTask()
        viewModel.fetchAvailableBalance()
    }

}
