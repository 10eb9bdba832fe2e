/*
 * Shows one notification, chosen by inbox id from the view model's all-notifications result, and
 * lets the user delete it. The observed `notificationAllList` picks which of four states is drawn.
 * On success, the matching inbox entry's `notificationMessage` JSON is parsed with Gson into a
 * `NotificationPayload`, and its title, body and creation date are shown in a card. Deleting takes
 * three steps: the DELETE label opens a confirm dialog, confirming sends `deleteOneNotification`,
 * and a success reply on `deleteOneNotification` opens a success dialog whose OK button refetches
 * the list and navigates to "allNotification". `formatDate` turns the stored "dd-MM-yyyy HH:mm:ss"
 * timestamp into "MMM dd, yyyy".
 */
package com.solravia.parentmodule.View.Notification

import android.util.Log
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController

import com.google.gson.Gson
import com.solravia.mdbcommon.apihandler.ApiResult
import com.solravia.mdbcommon.customComponents.AppBar
import com.solravia.mdbcommon.customComponents.CustomDialog
import com.solravia.mdbcommon.customComponents.DialogWithImage
import com.solravia.mdbcommon.customComponents.PopUpComp
import com.solravia.mdbcommon.customComponents.PopUpCompAdd
import com.solravia.mdbcommon.customComponents.TitleType
import com.solravia.mdbcommon.language.dynamicStringResource
import com.solravia.mdbcommon.theme.AppFonts
import com.solravia.mdbcommon.theme.LocalCustomColors
import com.solravia.parentmodule.Constants
import com.solravia.parentmodule.Model.Notification.NotificationPayload
import com.solravia.parentmodule.Model.Notification.readDeleteParam
import com.solravia.parentmodule.R
import com.solravia.parentmodule.ViewModel.Dashbrd.DashboardViewModel
import com.solravia.parentmodule.ViewModel.ParentDashboardVM

import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Both LiveData streams are observed as Compose state, so every new value posted by the view model
 * recomposes this screen. The back arrow calls `fetchAllNotification` before `onBackClick`, so the
 * previous screen gets a fresh list.
 */
@Composable
fun SingleNotification(
    navController: NavHostController,
    viewModel: ParentDashboardVM,
    viewModelDash: DashboardViewModel,
    inboxId: String,
    onBackClick: () -> Unit
) {
    // This is null until the LiveData first holds a value, and that null is what selects the "No
    // data loaded yet." branch below.
    val notificationAllList by viewModel.notificationAllList.observeAsState()
    // This holds the reply to the delete request sent from the confirm dialog; the LaunchedEffect
    // below reacts to it.
    val deleteResult by viewModel.deleteOneNotification.observeAsState()
    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .navigationBarsPadding(),
        topBar = {
            AppBar(
                title = "apbar_childdash",
                titleType = TitleType.Text(dynamicStringResource("NOTIFICATION", stringResource(R.string.NOTIFICATION))),
                leftImage = painterResource(id = R.drawable.common_back),
                rightImage = painterResource(id = R.drawable.c_dash_menublue),
                onLeftClick = {
                    viewModel.fetchAllNotification()
                    onBackClick()
                },
                onRightClick = onBackClick,
                isRightAction = false,
                backgroundColor = LocalCustomColors.current.whiteBg,
                titleColor = LocalCustomColors.current.primaryBlack,
                tint = LocalCustomColors.current.primaryBlue
            )
        }
    ) { paddingValues ->
        when (val result = notificationAllList) {
            // `Loading` is matched by equality rather than with `is`, so it is a single object. It
            // shows a centred placeholder inside the scaffold padding.
            ApiResult.Loading -> {
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(LocalCustomColors.current.screenBackground)
                        .padding(paddingValues),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text("Loading single notification...")
                }
            }

            is ApiResult.Success -> {
                // The single notification comes out of the same list response that backs the full
                // list, so no separate fetch is made for one item.
                val notificationList = result.data.baseResponse.inboxDetailList
                // `find` returns the first entry whose `inboxId` matches, or null if none does;
                // with duplicate ids only the first is shown.
                val notification = notificationList.find { it.inboxId == inboxId }
                // These flags are remembered inside the Success branch, so they reset whenever the
                // result leaves Success (for example back to Loading after a refetch) and later
                // returns.
                var showDeleteDialog by remember { mutableStateOf(false) }
                var showSuccessMsesge by remember { mutableStateOf(false) }
                // The success dialog waits for the delete's reply; the reply is then cleared so a
                // later delete is not answered by this one.
                LaunchedEffect(deleteResult) {
                    // Only a Success reply opens the dialog. Clearing the value later re-runs this
                    // effect with null, and that run does nothing.
                    if (deleteResult is ApiResult.Success) {
                        showSuccessMsesge = true
                        // `postValue` is asynchronous, so the cleared value arrives on a later
                        // frame, after the dialog flag is already set.
                        viewModel._deleteOneNotification.postValue(null)
                    }
                }
                // When the id is not in the list, only the app bar is drawn; the message goes to
                // standard output, not to Log.
                if (notification == null) {
                    println("Notification not found")
                } else {
                    val gson = Gson()
                    // A malformed message makes Gson throw; the error is logged and the payload
                    // becomes null, so the title and body fall back to their defaults below.
                    val notificationPayload = try {
                        gson.fromJson(
                            notification.notificationMessage,
                            NotificationPayload::class.java
                        )
                    } catch (e: Exception) {
                        Log.e("SingleNotification", "JSON parsing error: ${e.message}")
                        null
                    }


                    // The title is taken from `notification.title` first, then `data.header`. The
                    // check compares against the default text itself, so a payload whose real
                    // title is "No Title" also falls through to the header.
                    var notificationTitle = notificationPayload?.notification?.title ?: "No Title"
                    if (notificationTitle == "No Title") {
                        notificationTitle = notificationPayload?.data?.header ?: "No Title"
                    }
                    // The body follows the same order: `notification.body` first, then
                    // `data.message`, with the same text comparison deciding whether to fall back.
                    var notificationBody = notificationPayload?.notification?.body ?: "No Body"
                    if (notificationBody == "No Body") {
                        notificationBody = notificationPayload?.data?.message ?: "No Title"
                    }
                    // A missing creation date becomes an empty string. `formatDate` cannot parse
                    // that, so it returns it unchanged and the date slot shows nothing.
                    val date = notification.createdDate ?: ""
                    val isRead = notification.readStatus


                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(LocalCustomColors.current.screenBackground)
                            .padding(paddingValues),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start


                    ) {

                        // Delete icon and label, aligned to the end
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = 20.dp, end = 10.dp),
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.End
                        ) {
                            Image(
                                painter = painterResource(id = R.drawable.deleteicon_blue),
                                contentDescription = "Delete All Icon",
                                modifier = Modifier.clickable { },
                                contentScale = ContentScale.Crop
                            )
                            // Only this label opens the confirm dialog; the icon beside it has an
                            // empty click handler.
                            Text(
                                text = dynamicStringResource("DELETE", stringResource(R.string.DELETE)),
                                color = LocalCustomColors.current.primaryBlue,
                                style = AppFonts.h24,
                                modifier = Modifier
                                    .padding(start = 4.dp, end= 10.dp)
                                    
                                    .clickable{ showDeleteDialog = true }
                            )
                        }


                        // Confirming sends one delete request for this screen's inbox id, with
                        // both `deleteStatus` and `readStatus` set to "Y", and closes the dialog
                        // at once without waiting. The success dialog appears only when the reply
                        // arrives through `deleteResult`.
                        if (showDeleteDialog) {
                            CustomDialog(
                                animationContent = { },
                                backgroundColor = Color.White,
                                shape = RoundedCornerShape(8.dp),
                                title = null,
                                message = dynamicStringResource("DO_YOU_WANT_TO_DELETE_THIS_NOTIFICATION", stringResource(R.string.DO_YOU_WANT_TO_DELETE_THIS_NOTIFICATION)),
                                confirmButtonText = dynamicStringResource("OK", stringResource(R.string.OK)),
                                messageColor = LocalCustomColors.current.primaryBlue,
                                buttonLabel = dynamicStringResource("MFB_CHILD_CANCEL", stringResource(R.string.MFB_CHILD_CANCEL)),
                                onConfirm = {
                                    viewModel.deleteOneNotification(
                                        readDeleteParam(
                                            Constants.appIdNotification,
                                            Constants.appKeyNotification,
                                            customerId = Constants.parentId,
                                            deleteStatus = "Y",
                                            inboxIdList = arrayOf(inboxId),
                                            readStatus = "Y"
                                        )
                                    )
                                    showDeleteDialog = false
                                },
                                onCancel = {
                                    showDeleteDialog = false
                                },
                                onDismissRequest = { }
                            )

                        }

                        // OK refetches the list before navigating to "allNotification", so that
                        // screen no longer shows the deleted entry; dismissing only hides the
                        // dialog and stays here.
                        if (showSuccessMsesge) {
                            DialogWithImage(
                                variant = "notificationSuccess_lbl",
                                contentDescription = "notificationSuccess_btn",
                                onDismiss = { showSuccessMsesge= false },
                                onConfirm = {
                                    viewModel.fetchAllNotification()
                                    showSuccessMsesge = false
                                    navController.navigate("allNotification")
                                },
                                animationContent = { },
                                message =  dynamicStringResource("NOTIFICATION_DELETED_SUCCESSFULLY", stringResource(R.string.NOTIFICATION_DELETED_SUCCESSFULLY)),
                                accentColor = LocalCustomColors.current.successGreen,
                                buttonText =  dynamicStringResource("OK", stringResource(R.string.OK)),
                                popUpComp = PopUpComp.WithImageaftertheText,
                                popUpCompAdd = PopUpCompAdd.OneButton)

                        }

                        

                        // The card holds a header row with the title and date, then the body
                        // beneath it.
                        Card(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(16.dp),
                            colors = CardDefaults
                                .cardColors(Color.White),

                            shape = RoundedCornerShape(8.dp),
                            elevation = CardDefaults.cardElevation(
                                defaultElevation = 4.dp
                            )
                        ) {
                            Column(
                                modifier = Modifier.fillMaxWidth()
                                    .padding(horizontal = 10.dp, vertical = 16.dp)
                            ) {
                                Row(
                                    modifier= Modifier.fillMaxWidth(),
                                    horizontalArrangement = Arrangement.SpaceBetween,
                                    verticalAlignment = Alignment.CenterVertically
                                ){
                                    // `weight(1f)` lets the title take all width the date text
                                    // leaves, so a long title wraps instead of pushing the date
                                    // off the row.
                                    Text(
                                        text = notificationTitle,
                                        style = AppFonts.h18,
                                        color = LocalCustomColors.current.primaryBlack,
                                        modifier = Modifier.weight(1f).padding(start = 5.dp)
                                    )

                                    // If the stored date does not parse, the raw string is shown
                                    // as it is.
                                    Text(
                                        text = formatDate(date),
                                        style = AppFonts.h31,
                                        color = LocalCustomColors.current.secondaryBlack,
                                        modifier = Modifier.padding(end = 5.dp)
                                    )
                                }
                                // The body keeps the theme style but overrides its size to 17sp.
                                Text(
                                    text = notificationBody,
                                    style = AppFonts.h25,
                                    color = LocalCustomColors.current.secondaryBlack,
                                    fontSize = 17.sp,
                                    overflow = TextOverflow.Ellipsis,
                                    modifier = Modifier.padding(start = 5.dp, top = 8.dp, end = 5.dp)
                                )

                                Spacer(modifier = Modifier.height(4.dp))

                            }

                        }
                    }
                }
            }

            is ApiResult.Error -> {
            }

            // This is the state before the LiveData has emitted anything.
            null -> {
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(LocalCustomColors.current.screenBackground)
                        .padding(paddingValues),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text("No data loaded yet.")
                }
            }
        }
    }
}

/**
 * Returns the input unchanged whenever parsing or formatting throws, so the caller always gets a
 * string to display.
 */
fun formatDate(inputDate: String): String {
    return try {
        // Both formatters use the device's default locale, so the month abbreviation in the output
        // follows the device language.
        val inputFormatter = SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.getDefault())
        val outputFormatter = SimpleDateFormat("MMM dd, yyyy", Locale.getDefault())
        // `SimpleDateFormat.parse` throws `ParseException` on text it cannot read, such as an
        // empty string, rather than returning null; that throw is what reaches the fallback.
        val date = inputFormatter.parse(inputDate)
        // For an input whose day field is 05 and month field is 03, the output is the locale's
        // short name for March, then "05,", then the four-digit year. Hours, minutes and seconds
        // are dropped.
        outputFormatter.format(date ?: "")
    } catch (e: Exception) {
        // For example, an empty input comes back as an empty string.
        inputDate // fallback if format is wrong
    }
}
