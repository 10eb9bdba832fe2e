/*
 * Renders a detail screen for one notification inbox entry and lets the user delete it.
 * notificationDetail asks the view model for pending notifications for a single inbox id, then
 * observes the LiveData result and keeps a successful payload in a one-element list. Its content
 * pulls the InboxDetail out of that list and hands it to FetchPendingData. FetchPendingData calls
 * FetchNotifiData for each detail that has a message; FetchNotifiData parses the escaped JSON
 * message and draws a delete control and cards. Deletion goes through alertDialog, which sends the
 * inbox id list to deleteSingleNotifications and navigates to the notifications route.
 */
package com.solravia.parentmodule.View.notificationView

import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import com.google.gson.Gson
import com.solravia.mdbcommon.apihandler.ApiResult
import com.solravia.mdbcommon.customComponents.DeletedAlertDialog
import com.solravia.mdbcommon.customComponents.SettingsAppBar
import com.solravia.mdbcommon.customComponents.TitleType
import com.solravia.mdbcommon.customComponents.deleteText
import com.solravia.mdbcommon.customComponents.pendingCard
import com.solravia.parentmodule.Model.settingsModel.InboxDetail
import com.solravia.parentmodule.Model.settingsModel.NotificationResponse
import com.solravia.parentmodule.Model.settingsModel.listOfNotificationModel
import com.solravia.parentmodule.R
import com.solravia.parentmodule.ViewModel.Settings.settingsViewModel
import kotlinx.coroutines.launch

@Composable
fun FetchNotifiData(
    description: String,
    viewModel: settingsViewModel,
    navController: NavController,
    result: List<InboxDetail>,
    appId: String, appKey: String,
    inboxId: String,
    inboxIdList: List<String>
) {

    // Parsing runs again on every recomposition; a null result means the message could not be read
    // as JSON.
    val parsedResponse = parseNotificationMessageNotifi(description)
    val showAlert = remember { mutableStateOf(false) }
    val deleteClicks = remember { mutableStateOf(0) }
    val title = remember { mutableStateOf("Default Title") }
    val body = remember { mutableStateOf("Default Body") }
    val message = remember { mutableStateOf("") }
    val category = remember { mutableStateOf("Unknown Category") }


    // The state values are written during composition; when parsing fails they keep their default
    // strings, and the cards below still render with them.
    if (parsedResponse != null && parsedResponse.notification != null) {
        title.value = parsedResponse.notification?.title ?: "Default Title"
        body.value = parsedResponse.notification?.body ?: "Default Body"
        message.value = parsedResponse.data.message
        category.value = parsedResponse.notification?.category ?: "Unknown Category"
        Log.e("Title: ", title.value)
        Log.e("Body: ", body.value)
        Log.e("Message: ", message.value)
        Log.e("Category: ", category.value)
    } else {
        Log.e("Failed to parse", "Notification message")
    }


    deleteText(
        image = painterResource(id = R.drawable.deleteicon_blue),
        text = "Delete",
        onClick = {
            Log.e("-->","alert")
                  showAlert.value = true
                  deleteClicks.value++
                  })
    // The outer showAlert is never reset, so the dialog's own remembered state decides what is
    // visible after the first tap.
    if (showAlert.value) {
        // Keying on the click count gives alertDialog fresh remembered state on each tap. For
        // example, the first tap gives count 1, and Cancel sets the inner flag false. The second
        // tap gives count 2, which builds a new instance whose flag starts true again. Without the
        // key, the second tap would show nothing.
        key(deleteClicks.value) {
            alertDialog(navController,viewModel,appId,appKey,inboxIdList)
        }
    }


    // Every card shows the title and body parsed from this one message; only the date comes from
    // each detail. Because the caller invokes this once per detail, two details with messages
    // produce two delete controls and two lists of two cards.
    LazyColumn {
        items(result) { detail ->
            pendingCard(
                title =title.value,
                date = formatDate(detail.updatedDate!!),
                description =body.value,
                color = Color.White,
                onClick = {  }
            )
        }
    }
}

@Composable
fun FetchPendingData(
    navController: NavController,
    viewModel: settingsViewModel,
    result: List<InboxDetail>,
    appID: String, appKey: String,
    inboxId: String,
    inboxIdList: List<String>
) {
    var notifiDataResult = arrayListOf<String>()

    // Details whose notificationMessage is null are skipped entirely, so they produce no delete
    // control or cards.
    result.forEachIndexed { index, detail ->
        detail.notificationMessage?.let {
            notifiDataResult.add(it)

            Log.e("-->",it)
            FetchNotifiData(
                description = it,
                viewModel = viewModel,
                navController,
                result,
                appID, appKey, inboxId, inboxIdList
            )

        }
    }
}


@Composable
fun alertDialog(
    navController: NavController,
    viewModel: settingsViewModel,
    appID: String,
    appKey: String,
    inboxIdList: List<String>
) {
    // The flag starts true, so the confirm dialog appears as soon as this composable enters
    // composition.
    val showAlert = remember { mutableStateOf(true) }
    val deleteMessage = remember { mutableStateOf(false) }

    if (showAlert.value) {
        // Confirming hides this dialog and switches on the success dialog below. It also requests
        // deletion of every id in inboxIdList and navigates straight away, without waiting for the
        // delete result.
        DeletedAlertDialog(
            lottieJson = R.raw.delete,
            title = "Do you want to delete this notification?",
            color = colorResource(com.solravia.mdbcommon.R.color.child_name),
            confirmText = "Yes",
            cancelText = "Cancel",
            onConfirm = {
                showAlert.value = false
                deleteMessage.value = true
                viewModel.deleteSingleNotifications(appID, appKey, inboxIdList)
                navController.navigate("Notifications/$appID/$appKey/Notifications")
            },
            onCancel = {
                showAlert.value = false
                deleteMessage.value = false
            }, onDismiss = {
                showAlert.value = false
            }
)
    }

    // The success dialog has an empty cancel label, and its cancel handler keeps deleteMessage
    // true, so only confirm or dismiss closes it.
    if (deleteMessage.value) {
        DeletedAlertDialog(
            lottieJson = R.raw.success_tick,
            title = "Notification Deleted Successfully!",
            color = colorResource(R.color.SucessGreenColor),
            confirmText = "OK",
            cancelText = "",
            onConfirm = {
                deleteMessage.value = false
                navController.navigate("Notifications/$appID/$appKey/Notifications")
            },
            onCancel = {
                showAlert.value = false
                deleteMessage.value = true
            },
            onDismiss = {
                deleteMessage.value = false
            }
)
    }

}


@Composable
fun notificationDetail(
    navController: NavHostController,
    viewModel: settingsViewModel,
    appID: String,
    appKey: String,
    inboxId: String,
    deleteStatus: String,
    readStatus: String,
    titleContext: String
) {

    // The state holds null until the LiveData emits its first value.
    val pendingNotification = viewModel.notificationPendingResponse.observeAsState()


    val updatedFilteredList = remember {
        mutableStateOf<List<listOfNotificationModel>>(emptyList())
    }
    var pendingItem = remember { mutableStateOf(false) }
    // The list is rebuilt on each composition and always holds exactly this screen's inbox id, so
    // a delete only targets that one entry.
    var inboxIdList = ArrayList<String>()

    inboxIdList.add(inboxId)
    // This runs when the screen first enters composition and again only if its ids change.
    LaunchedEffect(appID, appKey, inboxId) {
        // The fetch runs once on entry and reruns only when one of the three ids changes.
        viewModel.fetchPendingNotifications(appID = appID, appKey = appKey, inboxId)
    }


    // The effect restarts whenever the observed value changes, so each emission is handled once.
    LaunchedEffect(pendingNotification.value) {
        pendingNotification.value?.let { apiResult ->
            when (apiResult) {

                is ApiResult.Error -> {
                    // The flag is set only when the exception message is exactly "404"; for
                    // example, "500" sets it false.
                    pendingItem.value = apiResult.exception.message == "404"
                    Log.i("-->", "Error: ${apiResult.exception.message}")

                }

                ApiResult.Loading -> {

                    Log.i("-->", "Loading...")

                }

                is ApiResult.Success -> {

                    // The single success payload replaces any earlier content, wrapped as a
                    // one-element list.
                    updatedFilteredList.value = listOf(apiResult.data)
                    pendingItem.value = false
                    Log.i("-->", updatedFilteredList.value.toString())

                }
            }
        } ?: run {
            // A null value, meaning nothing has been emitted yet, is treated the same as a 404 and
            // sets the flag true.
            pendingItem.value = true
        }
    }


    Scaffold(
        topBar = {
            SettingsAppBar(
                titleType = TitleType.Text(titleContext),
                leftImage = painterResource(id = R.drawable.common_back),
                onLeftClick = { navController.popBackStack() }
            )
        },
        content = { paddingValues ->

            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.White)
                    .padding(paddingValues),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                // The list is rebuilt on each recomposition and skips entries without baseResponse
                // or inboxDetail. Before a success arrives it is empty, and nothing is drawn.
                val list = arrayListOf<InboxDetail>()
                updatedFilteredList.value.forEach {
                    it.baseResponse?.inboxDetail?.let { it1 -> list.add(it1) }
                }

                FetchPendingData(
                    navController, viewModel, list,
                    appID, appKey, inboxId, inboxIdList
                )

            }
        }
    )
}


fun parseNotificationMessageNotifi(notificationMessage: String): NotificationResponse? {

    // The message is stored with escaped quotes, so \" is turned back into " before parsing. For
    // example, {\"a\":1} becomes {"a":1}.
    val notificationResponse = notificationMessage.replace("\\\"", "\"")
    // Any exception thrown by Gson is logged and turned into null, so callers only need a null
    // check.
    return try {
        Gson().fromJson(notificationResponse, NotificationResponse::class.java)

    } catch (ex: Exception) {
        ex.printStackTrace()
        null
    }
}

fun postData(
    appID: String,
    appKey: String,
    viewModel: settingsViewModel,
    inboxIdList: List<String>
) {
    // The deletion runs in the view model's scope, so it is tied to the view model's lifetime
    // rather than to any composition.
    viewModel.viewModelScope.launch {
        viewModel.deleteSingleNotifications(appID, appKey, inboxIdList)
    }
}
