/*
 * Renders a notification inbox screen and runs its delete flow through settingsViewModel.
 * notification() starts fetchNotifications, watches notificationResponse, flattens the
 * inboxDetailList of each response into one list and passes it to FetchData. FetchData hands the
 * whole list to FetchListofNotifi through one call, made for the first item that has a message.
 * FetchListofNotifi draws a "Delete All" header and a row for each read item, and it opens
 * deleteAllAlertDialog on a header tap or a row swipe. The dialog clears
 * notificationPendingResponse, starts the delete in viewModelScope and waits for a success there
 * before it shows its success dialog. Its OK button refetches the list, which flows back through
 * notificationResponse into the screen.
 */
@file:JvmName("NotificationKt")

package com.solravia.parentmodule.View.notificationView

import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import com.google.gson.Gson
import com.solravia.mdbcommon.apihandler.ApiResult
import com.solravia.mdbcommon.customComponents.DeletedAlertDialog
import com.solravia.mdbcommon.customComponents.NoNotifications
import com.solravia.mdbcommon.customComponents.SettingsAppBar
import com.solravia.mdbcommon.customComponents.TitleType
import com.solravia.mdbcommon.customComponents.deleteText
import com.solravia.mdbcommon.customComponents.sendMoneyCard
import com.solravia.parentmodule.Model.settingsModel.InboxDetailList
import com.solravia.parentmodule.Model.settingsModel.InboxID
import com.solravia.parentmodule.Model.settingsModel.NotificationResponse
import com.solravia.parentmodule.Model.settingsModel.listOfNotificationModel
import com.solravia.parentmodule.R
import com.solravia.parentmodule.ViewModel.Settings.settingsViewModel
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.launch

@Composable
fun FetchData(
    navController: NavController,
    result: List<InboxDetailList>,
    appID: String, appKey: String,
    viewModel: settingsViewModel, ListInboxID: ArrayList<InboxID>
) {

    // The list is rebuilt on every recomposition and only counts messages to spot the first one.
    // If no item has a message, nothing is drawn, not even the header or the rows.
    val messages = mutableListOf<String>()
    for (item in result) {
        val notificationMessage = item.notificationMessage
        val inboxId = item.inboxId
        val listInbox = ArrayList<String>()

        // Each item's id must be non-null here, or this throws. The list holds only that item's id.
        listInbox.addAll(listOf(inboxId!!))
        // An item with a null message still gets its row, because FetchListofNotifi draws every
        // item in result and not just this one.
        if (notificationMessage != null) {
            messages.add(notificationMessage)
            Log.e("-->",notificationMessage)
            // Called for the first item that has a message only: that one call renders the delete
            // header, every item's row and the dialog state.
            if (messages.size == 1) FetchListofNotifi(
                notificationMessage, navController, result
                ,appID,appKey,listInbox,viewModel, ListInboxID
            )
        }

    }

}

@Composable
fun FetchListofNotifi(
    description: String, navController: NavController, result: List<InboxDetailList>,
    appId: String, appKey: String, inboxIdList: List<String>,
    viewModel: settingsViewModel, ListInboxID: ArrayList<InboxID>
) {
    // Notification state
    val response = parseNotificationMessage(description)
    // These four states come from the first message only. They are logged and never passed to the
    // rows, which parse their own messages further down. Each is reset from the parse result on
    // every recomposition.
    val notificationTitle = remember { mutableStateOf("Default Title") }
    val notificationBody = remember { mutableStateOf("Default Body") }
    val notificationMessage = remember { mutableStateOf("") }
    val notificationCategory = remember { mutableStateOf("Unknown Category") }
    val showAlertDialog = remember { mutableStateOf(false) }
    val isDeleteAllFlag = remember { mutableStateOf(false) }
    // Counts dialog opens. The count serves only as the key for the dialog block, so each tap or
    // swipe gives a new key even when the target stays the same.
    val deleteClicks = remember { mutableStateOf(0) }
    // The id a single delete sends: the swiped row's, set as its swipe opens the dialog.
    val swipedInboxId = remember { mutableStateOf(inboxIdList) }
    // Set values from the parsed response or use defaults
    if (response != null && response.notification != null) {
        // Safely access title and body with fallback to default values if null
        notificationTitle.value = response.notification.title ?: "Default Title"
        notificationBody.value = response.notification.body ?: "Default Body"
        notificationMessage.value = response.data?.message ?: ""
        notificationCategory.value = response.notification.category ?: "Unknown Category"
        // Print values for debugging
        Log.e("Title: ", notificationTitle.value)
        Log.e("Body: ", notificationBody.value)
        Log.e("Message: ", notificationMessage.value)
        Log.e("Category: ", notificationCategory.value)
    } else {
        // Log error if response is null or notification is not parsed correctly
        Log.e("Failed to parse", "Notification message")
    }

    // The header is drawn whenever this function runs, even with no visible rows. It marks the
    // dialog as delete-all, which sends ListInboxID and ignores swipedInboxId.
    deleteText(painterResource(R.drawable.deleteicon_blue), "Delete All"){
       Log.e("-->","alert")
        isDeleteAllFlag.value = true
        showAlertDialog.value = true
        deleteClicks.value++

    }
    LazyColumn(modifier = Modifier
        .fillMaxSize()
        .pointerInput(Unit) {
            detectTapGestures(
                onTap = { }
            )
        }) {
        // Rows are keyed by position, so any state inside a row follows its index when the list
        // changes.
        items(result.size) { index ->
            val item = result[index]
            val readStatus = item.readStatus ?: ""
            val add_lpdata = item.updatedDate
            val add_inboxId = item.inboxId
            val add_readstatus = item.readStatus
            val add_deleteStatus = item.deleteStatus
            // Each row shows the title and body of its own message.
            val rowNotification = parseNotificationMessage(item.notificationMessage ?: "")?.notification
            // updatedDate must be non-null and in formatDate's input pattern. Otherwise this
            // throws and the list fails to compose.
            val date = formatDate(add_lpdata!!)
            var changeflag: Boolean
            // The match is exact and case-sensitive. Any other value, including null turned into
            // "", leaves the item out entirely with no placeholder.
            if (readStatus=="YES") {
                changeflag = true
            } else {
                changeflag=false
            }
            if (changeflag){
                sendMoneyCard(
                    title = rowNotification?.title ?: "Default Title",
                    date = date,
                    description = rowNotification?.body ?: "Default Body",
                    color = Color.White,
                    onClick = {
                        var nav_path = "Notification Details/" + appId + "/" + appKey + "/" + add_inboxId+"/" + add_deleteStatus +
                                "/"+ add_readstatus +
                                "/Notification Details"
                        navController.navigate(nav_path)

                    },
                    swipedelete = { showAlertDialog.value = true
                        isDeleteAllFlag.value = false
                        deleteClicks.value++
                        swipedInboxId.value = listOfNotNull(add_inboxId)
                        Log.e("-->","entered")},
                    isScreenActive = false)
            }

        }
    }
            // Show the delete confirmation dialog
            if (showAlertDialog.value) {
                // A row's swipe clears isDeleteAllFlag, so it opens the single-delete dialog. Each
                // open is a new key, so the dialog starts afresh with its confirmation shown.
                val isDeleteAll = isDeleteAllFlag.value

                key(deleteClicks.value) {
                deleteAllAlertDialog(
                    navController = navController,
                    viewModel = viewModel,
                    appID = appId,
                    appKey = appKey,
                    inboxIdList = swipedInboxId.value,
                    isDeleteAll = isDeleteAll,
                    ListInboxID = ListInboxID)
                }

            }

}
// Composable function to show a delete all alert dialog
@Composable
fun deleteAllAlertDialog(
    navController: NavController,
    viewModel: settingsViewModel,
    appID: String,
    appKey: String,
    inboxIdList: List<String>,
    isDeleteAll: Boolean, ListInboxID: ArrayList<InboxID>

) {
    // All four flags are remembered inside the caller's key block, so they start as confirm-shown,
    // not-deleting and no-success on each new open.
    var confirmDialogDelete by remember { mutableStateOf(true) }
    var sucessDelete by remember { mutableStateOf(false) }
    var noItems by remember { mutableStateOf(false) }
    var isDeleting by remember { mutableStateOf(false) }
    // A single delete and a delete-all both report into this same LiveData.
    val deleteResult = viewModel.notificationPendingResponse.observeAsState()
    // The delete's reply lands in the pending-notification result; only a success raises the
    // success dialog.
    LaunchedEffect(deleteResult.value) {
        // The isDeleting check ignores results that arrive while no delete is pending, such as the
        // cleared null or a value left from an earlier screen. Any non-Success result just ends
        // the wait and shows nothing.
        if (isDeleting && deleteResult.value != null) {
            sucessDelete = deleteResult.value is ApiResult.Success
            isDeleting = false
        }
    }

    // Show the dialog only if isDeleteAll is true
    if (isDeleteAll) {
                // Dismiss, cancel and confirm all hide this confirmation. Once it and the success
                // dialog are both hidden, this composable draws nothing, yet it stays in the tree.
                if (confirmDialogDelete) {
                    DeletedAlertDialog(
                        lottieJson = R.raw.delete,
                        title = "Do you want to delete all notification?",
                        color = colorResource(com.solravia.mdbcommon.R.color.child_name),
                        confirmText = "Yes",
                        cancelText = "Cancel",
                        onConfirm = {
                            // Handle confirm action
                            confirmDialogDelete = false
                            isDeleting = true
                            viewModel._notificationPendingResponse.value = null
                            deletepostData(appID, appKey, viewModel, inboxIdList, isDeleteAll,ListInboxID)
                        },
                        onDismiss = { confirmDialogDelete = false },
                        onCancel = { confirmDialogDelete = false }
                    )
                }

                // Shown once the delete's reply succeeds; the earlier result is cleared on confirm,
                // so only this request's reply can raise it.
                if (sucessDelete) {

                    // OK sets noItems, which swaps in the empty-inbox view below while refreshList
                    // fetches again.
                    DeletedAlertDialog(
                        lottieJson = R.raw.success_tick,
                        title = "All Notifications Deleted Successfully!",
                        color = colorResource(R.color.SucessGreenColor),
                        confirmText = "OK",
                        cancelText = "",
                        onConfirm = {
                            sucessDelete = false
                            noItems = true
                            refreshList(appID, appKey, viewModel)
                        },
                        onDismiss = { sucessDelete = false },
                        onCancel = { sucessDelete = false }
                    )

                }

    }
    // Only the delete-all success path sets noItems. Once set, it also blocks the single-delete
    // branch.
    if (noItems) {
        NoNotifications(image = painterResource(R.drawable.common_notrans), error = "You have no notifications")
    } else if (!isDeleteAll) {
            // This branch mirrors the delete-all one, but sends inboxIdList through
            // deleteSingleNotifications. Its OK only refreshes.
            if (confirmDialogDelete) {
                DeletedAlertDialog(
                    lottieJson = R.raw.delete,
                    title = "Do you want to delete this notification?",
                    color = colorResource(com.solravia.mdbcommon.R.color.child_name),
                    confirmText = "Yes",
                    cancelText = "Cancel",
                    onConfirm = {
                        // Handle confirm action
                        confirmDialogDelete = false
                        isDeleting = true
                        viewModel._notificationPendingResponse.value = null
                        deletepostData(appID, appKey, viewModel, inboxIdList, isDeleteAll,ListInboxID)
                    },
                    onDismiss = { confirmDialogDelete = false },
                    onCancel = { confirmDialogDelete = false }
                )
            }

            // Its title marks a single delete. Otherwise it works like the delete-all success
            // dialog.
            if (sucessDelete) {
                DeletedAlertDialog(
                    lottieJson = R.raw.success_tick,
                    title = "Notification Deleted Successfully!!",
                    color = colorResource(R.color.SucessGreenColor),
                    confirmText = "OK",
                    cancelText = "",
                    onConfirm = {
                        sucessDelete = false
                        refreshList(appID, appKey, viewModel)
                    },
                    onDismiss = { sucessDelete = false },
                    onCancel = { sucessDelete = false }
                )
            }
        }
}

// Function to delete post data (either all notifications or single)
fun deletepostData(
    appID: String,
    appKey: String,
    viewModel: settingsViewModel,
    inboxIdList: List<String>,
    isDeleteAction: Boolean,ListInboxID: ArrayList<InboxID>

) {
    // The delete runs in viewModelScope, so it keeps going after the dialog leaves composition.
    // Its reply arrives only through the ViewModel's LiveData.
    viewModel.viewModelScope.launch {
        if (isDeleteAction) {
            // Delete-all passes the fixed flags "true" and "Y" with the InboxID wrapper built in
            // notification(). inboxIdList is not used here.
            viewModel.deleteAllNotifications(appID, appKey, "true", "Y", ListInboxID)
        } else {
            viewModel.deleteSingleNotifications(appID, appKey, inboxIdList)
        }
    }
}

/**
 * Turns a timestamp in the "dd-MM-yyyy HH:mm:ss" pattern into "MMM dd, yyyy", with both patterns
 * in the device locale. A string that doesn't begin with the input pattern makes parse throw
 * ParseException.
 */
fun formatDate(inputDate: String): String {
    val inputFormat = SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.getDefault())
    val date = inputFormat.parse(inputDate)
    val outputFormat = SimpleDateFormat("MMM dd, yyyy", Locale.getDefault())
    return outputFormat.format(date)
}




fun parseNotificationMessage(notificationMessage: String): NotificationResponse? {
    return try {
        // Escaped quotes inside the stored message are turned into plain quotes so Gson can read
        // it as a JSON object. Any parse error returns null after printing the stack trace.
        val unescapedJson = notificationMessage.replace("\\\"", "\"")
        Gson().fromJson(unescapedJson, NotificationResponse::class.java)
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}
@Composable
fun notification(
    navController: NavController,
    viewModel: settingsViewModel,
    appID: String,
    appKey: String,
    titleContext: String
) {
    // The response is observed from LiveData, so each new fetch result, including one from
    // refreshList, recomposes this screen.
    val responseState = viewModel.notificationResponse.observeAsState()
    val responseItems = remember { mutableStateOf<List<listOfNotificationModel>>(emptyList()) }
    val noItems = remember { mutableStateOf(false) }
    // Fetched when the screen first enters composition, and again only if its ids change.
    LaunchedEffect(appID, appKey) {
        // Fetched when the screen first enters composition, and again only if its ids change.
        viewModel.fetchNotifications(appID, appKey)
    }
// Handling the responses with LaunchedEffect
    LaunchedEffect(responseState.value) {
        // null is the state before any response arrives, and it sets noItems. That flag is not
        // read anywhere in this composable's UI.
        when (val result = responseState.value) {
            null -> {
                noItems.value = true
            }
            is ApiResult.Success -> {
                // Access the result
                val response = result.data
                // The single response object is wrapped in a one-element list, so the later
                // filtering and flattening work on that list.
                responseItems.value = listOf(response)
                val filteredItems = responseItems.value.filter { it.baseResponse?.inboxDetail != null }
                noItems.value=false
                Log.i("-->", "Reversed Profiles: ${responseItems.value}")
            }
            is ApiResult.Error -> {
                // Handle the error
              noItems.value = result.exception.message =="404"
                Log.i("-->", "Error: ${result.exception.message}")
            }

            // Loading leaves responseItems as they are, so the last list stays on screen.
            ApiResult.Loading -> {
                Log.i("-->", "Loading...")
            }
        }

    }
    // The back icon pops the nav back stack and leaves this screen.
    Scaffold(
        topBar = {
            val painter = painterResource(R.drawable.common_back)
            SettingsAppBar(
                titleType = TitleType.Text(titleContext),
                leftImage = painter, onLeftClick = {
                    navController.popBackStack()
                }
            )
        }
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(color = Color.White)
                .padding(paddingValues),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {


            // This keeps only responses whose inboxDetail is present. Their inboxDetailList, or an
            // empty list when null, is then appended into newlist in order.
            val filteredItems = responseItems.value.filter { it.baseResponse?.inboxDetail != null }
// Concatenate all inboxDetailList into one list to iterate over it
            val newlist= ArrayList<InboxDetailList>()
            for (item in filteredItems) {
                // Get the inboxDetailList from each item
                val inboxDetailList = item.baseResponse?.inboxDetailList ?: emptyList<InboxDetailList>()
                inboxDetailList.toCollection(newlist)
            }
            var listInboxId=ArrayList<InboxID>()


            // Delete-all sends one InboxID that holds every non-null id from the flattened list,
            // read rows or not.
            listInboxId.add(InboxID( inboxIdList = ArrayList(newlist.mapNotNull { it.inboxId })))
      Log.e("id-->",listInboxId.toString())
            FetchData(navController, newlist, appID, appKey, viewModel, listInboxId)
        }
    }

}

fun refreshList(
    appID: String,
    appKey: String,
    viewModel: settingsViewModel
) {
    // The result goes to notificationResponse, where notification()'s LaunchedEffect picks it up
    // and replaces responseItems.
    viewModel.viewModelScope.launch {
        viewModel.fetchNotifications(appID, appKey)
    }
}
