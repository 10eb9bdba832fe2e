/*
 * Renders the notification inbox as a Compose screen, choosing what to draw from the current
 * ApiResult of the inbox fetch and from the view model's delete-all reply. A success result
 * becomes one swipeable card for each entry whose delete status is "NO", and each entry's stored
 * JSON message is decoded through Gson to find its title and text. Delete all asks for
 * confirmation, sends every inbox id in the current result to the view model, and shows a
 * confirmation dialog once the delete-all LiveData turns into a success. Confirming that dialog
 * refetches the inbox and forces the empty-state message. Loading and unmatched results draw only
 * the screen background, while an error draws the same empty-state message as an empty inbox.
 */
package com.solravia.parentmodule.View.Notification

import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.key
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController

import com.google.gson.Gson
import com.solravia.mdbcommon.apihandler.ApiResult
import com.solravia.mdbcommon.customComponents.CustomDialog
import com.solravia.mdbcommon.customComponents.DialogWithImage
import com.solravia.mdbcommon.customComponents.PopUpComp
import com.solravia.mdbcommon.customComponents.PopUpCompAdd
import com.solravia.mdbcommon.language.dynamicStringResource
import com.solravia.mdbcommon.theme.AppFonts
import com.solravia.mdbcommon.theme.LocalCustomColors
import com.solravia.parentmodule.Constants
import com.solravia.parentmodule.Model.Notification.NotificationAll
import com.solravia.parentmodule.Model.Notification.NotificationPayload
import com.solravia.parentmodule.Model.Notification.deleteAllParam
import com.solravia.parentmodule.R
import com.solravia.parentmodule.ViewModel.ParentDashboardVM

import java.util.ArrayList

/**
 * The caller owns the inbox fetch and passes its State in, so this class redraws whenever that
 * State changes. The view model handles the delete-all request, its reply and the refetch, and the
 * controller is only passed on to each card.
 */
class AllNotificationContent(
    private val notificationAllList: State<ApiResult<NotificationAll>?>,
    private val viewModel: ParentDashboardVM,
    private val navController: NavHostController
) {
    /**
     * Called like a composable function with the caller's content padding, and every branch
     * applies pad to its outer column.
     */
    @Composable
    operator fun invoke(pad: PaddingValues) {
        // Reading .value inside the composable subscribes it to the State, so each new fetch
        // result recomposes and re-runs the branch choice below.
        val specificNotification = notificationAllList.value
        // Observed on every branch but acted on only inside the Success branch. A reply that
        // arrives while another branch is showing is handled when the Success branch composes
        // again, because its effect then starts with the current value.
        val deleteAllResult = viewModel.deleteAllNotification.observeAsState()
        when {
            // Loading is compared by equality, so it is a single object; this branch draws a blank
            // background with no indicator.
            specificNotification == ApiResult.Loading -> {
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(LocalCustomColors.current.screenBackground)
                        .padding(pad),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                }
            }

            // An error is not reported as such: the user sees the same icon and "no notification"
            // text as an empty inbox.
            specificNotification is ApiResult.Error -> {
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(LocalCustomColors.current.screenBackground)
                        .padding(pad),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The outer column is top-aligned, so this fixed 280 dp gap is what pushes the
                    // empty-state block down the screen.
                    Spacer(modifier = Modifier.height(280.dp))
                    Column(
                        modifier = Modifier.fillMaxSize(),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Image(
                            painter = painterResource(R.drawable.common_notrans),
                            contentDescription = "Icon",
                            modifier = Modifier.size(80.dp),
                        )
                        Text(
                            text = dynamicStringResource(
                                key = "YOU_HAVE_NO_NOTIFICATION",
                                defaultString = stringResource(R.string.YOU_HAVE_NO_NOTIFICATION)
                            ),
                            color = LocalCustomColors.current.primaryBlack,
                            style = AppFonts.h9
                        )
                    }
                }
            }

            // The smart cast gives direct access to data; the status check, the id list and the
            // drawn entries below all read the same inboxDetailList.
            specificNotification is ApiResult.Success -> {
                val deleteStatus = specificNotification.data.baseResponse.inboxDetailList
                // all() is true for an empty list, so an empty list reaches the UI below and
                // shows the empty-state message.
                val isAllDeleted = deleteStatus.all { it.deleteStatus == "YES" }
                // Collects the id of every entry, including entries already marked "YES", into a
                // java.util.ArrayList that the delete-all body sends as inboxIdList.
                val inboxIdList =
                    ArrayList(specificNotification.data.baseResponse.inboxDetailList.map { it.inboxId })

                val inboxDetails = specificNotification.data.baseResponse.inboxDetailList
                // An empty inbox list draws the background and the empty-state message.
                if (inboxDetails.isNotEmpty() || isAllDeleted) {
                    // verticalScroll comes before padding, so the padding lies inside the
                    // scrolling content and scrolls with it.
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(LocalCustomColors.current.screenBackground)
                            .verticalScroll(rememberScrollState())
                            .padding(pad),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {

                        Spacer(modifier = Modifier.height(12.dp))
                        // Both flags are remembered inside the Success branch, so they survive
                        // recomposition but reset to false if the screen leaves this branch for
                        // another result.
                        val showDeleteDialog = remember { mutableStateOf(false) }
                        val showDeleteAllSuccessDialog = remember { mutableStateOf(false) }
                        // The success dialog waits for the delete-all reply; the reply is then
                        // cleared so a later delete-all is not answered by this one.
                        LaunchedEffect(deleteAllResult.value) {
                            // Only a Success reply opens the dialog; any other reply leaves the
                            // screen as it is and shows no message.
                            if (deleteAllResult.value is ApiResult.Success) {
                                showDeleteAllSuccessDialog.value = true
                                // postValue delivers null asynchronously. When it lands, the
                                // effect restarts with null and does nothing, and the observer at
                                // the top then holds null until the next request.
                                viewModel._deleteAllNotification.postValue(null)
                            }
                        }

                        // Set only by the success dialog's OK button, so the empty-state text can
                        // appear right after delete all, even while notificationAllList still
                        // holds the list from before the delete.
                        val showNoNotificationText = remember { mutableStateOf(false) }

                        // Both conditions can be true while cards are still drawn below. If
                        // showNoNotificationText is set but the current list still has "NO"
                        // entries, the message and those cards show together.
                        if (showNoNotificationText.value || isAllDeleted) {
                            Spacer(modifier = Modifier.height(280.dp))


                            Column(
                                modifier = Modifier.fillMaxSize(),
                                verticalArrangement = Arrangement.Center,
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {
                                Image(
                                    painter = painterResource(R.drawable.common_notrans),
                                    contentDescription = "Icon",
                                    modifier = Modifier.size(80.dp),
                                )
                                Text(
                                    text = dynamicStringResource(
                                        key = "YOU_HAVE_NO_NOTIFICATION",
                                        defaultString = stringResource(R.string.YOU_HAVE_NO_NOTIFICATION)
                                    ),
                                    color = LocalCustomColors.current.primaryBlack,
                                    style = AppFonts.h9
                                )
                            }
                        }
                        // Hidden when every entry is "YES", which includes the empty list. With
                        // statuses "YES" and "X", the row still shows even though no card is
                        // drawn, because only "NO" entries get cards.
                        if (!isAllDeleted) {
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(top = 20.dp, end = 10.dp),
                                horizontalArrangement = Arrangement.End,
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // The icon and the text beside it set the same flag, so either one
                                // opens the single confirmation dialog.
                                Image(
                                    painter = painterResource(id = R.drawable.deleteicon_blue),
                                    contentDescription = "Delete All Icon",
                                    modifier = Modifier.clickable {
                                        showDeleteDialog.value = true
                                    },
                                    contentScale = ContentScale.Crop,
                                )

                                Text(
                                    text = dynamicStringResource(
                                        key = "DELETE_ALL",
                                        defaultString = stringResource(R.string.DELETE_ALL)
                                    ),
                                    modifier = Modifier
                                        .padding(start = 4.dp, end = 10.dp)
                                        .clickable {
                                            showDeleteDialog.value = true
                                        },
                                    color = LocalCustomColors.current.primaryBlue,
                                    style = AppFonts.h24
                                )
                            }
                        }

                        // Confirming sends deleteStatus "Y" and readStatus true for every id
                        // gathered above, then closes the dialog without waiting for the reply.
                        // onDismissRequest does nothing, so only Yes and Cancel clear the flag.
                        if (showDeleteDialog.value) {

                            val title = dynamicStringResource(
                                key = "DO_YOU_WANT_TO_DELETE_ALL_NOTIFICATION",
                                defaultString = stringResource(R.string.DO_YOU_WANT_TO_DELETE_ALL_NOTIFICATION)
                            )

                            val textYes = dynamicStringResource(
                                key = "YES",
                                defaultString = stringResource(R.string.YES)
                            )

                            val textCancel = dynamicStringResource(
                                key = "MFB_CHILD_CANCEL",
                                defaultString = stringResource(R.string.MFB_CHILD_CANCEL)
                            )
                            // On Yes, the delete request is issued; the success dialog opens only
                            // when its reply succeeds.
                            CustomDialog(
                                animationContent = { },
                                backgroundColor = Color.White,
                                shape = RoundedCornerShape(8.dp),
                                message = title,
                                confirmButtonText = textYes,
                                messageColor = LocalCustomColors.current.primaryBlue,
                                buttonLabel = textCancel,
                                onConfirm = {
                                    val body = deleteAllParam(
                                        appId = Constants.appIdNotification,
                                        appKey = Constants.appKeyNotification,
                                        customerId = Constants.parentId,
                                        deleteStatus = "Y",
                                        inboxIdList = inboxIdList,
                                        readStatus = true
                                    )
                                    viewModel.deleteAllNotification(body)

                                    showDeleteDialog.value = false
                                },
                                onCancel = {
                                    showDeleteDialog.value = false
                                },
                                onDismissRequest = { }, title = null
)
                        }

                        // The dialog has two exits. OK refetches the inbox and sets
                        // showNoNotificationText, while onDismiss only closes the dialog, which
                        // leaves the old list on screen and forces no empty-state message.
                        if (showDeleteAllSuccessDialog.value) {
                            val okTxt = stringResource(R.string.OK)
                            val okText = dynamicStringResource("OK", okTxt)
                            DialogWithImage(
                                variant = "notificationSuccess_lbl",
                                contentDescription = "notificationSuccess_btn",
                                onDismiss = {
                                     showDeleteAllSuccessDialog.value = false
                                                  },
                                onConfirm = {
                                    viewModel.fetchAllNotification()
                                    showDeleteAllSuccessDialog.value = false
                                    showNoNotificationText.value = true
                                },
                                animationContent = {
                                    Image(
                                        painter = painterResource(id = com.solravia.mdbcommon.R.drawable.customer_registered),
                                        contentDescription = stringResource(com.solravia.mdbcommon.R.string.cd_close),
                                        contentScale = ContentScale.Crop,
                                        modifier = Modifier.size(30.dp)
                                    )
                                },
                                title = dynamicStringResource(
                                    key = "ALL_NOTIFICATION_DELETED_SUCCESSFULLY",
                                    defaultString = stringResource(R.string.ALL_NOTIFICATION_DELETED_SUCCESSFULLY)
                                ),
                                buttonText = okText,
                                titleColor = LocalCustomColors.current.successGreen,
                                popUpComp = PopUpComp.WithImageaftertheText,
                                popUpCompAdd = PopUpCompAdd.OneButton)
                        }

                        // One Gson instance is shared by every entry parsed in this pass.
                        val gson = Gson()

                        // Entries are drawn in the order the response lists them; nothing here
                        // sorts or filters them beyond the delete status check.
                        inboxDetails.forEach { inboxDetail ->
                            val payload = try {
                                gson.fromJson(
                                    inboxDetail.notificationMessage,
                                    NotificationPayload::class.java
                                )
                            } catch (e: Exception) {
                                // A malformed message is logged and yields a null payload, so the
                                // entry still gets a card with the fallback texts.
                                Log.e("AllNotification", "JSON Parsing error: ${e.message}")
                                null
                            }

                            // The notification block is preferred; the data block is the fallback
                            val title =
                                payload?.notification?.title ?: "No Title"
                            // The title is chosen by sentinel text, so a notification title that
                            // is literally "No Title" also counts as missing. With no notification
                            // block and a data block of header "H" and message "M", the card shows
                            // "H" and "M". When neither block has these fields, it shows "No
                            // Title" for both the title and the body.
                            val dataHeader =
                                payload?.data?.header ?: "No Title"
                            val body = payload?.notification?.body ?: "No Body"
                            // The body follows the same sentinel rule. Any body equal to "No
                            // Body", whether present or defaulted, is replaced by data.message,
                            // and a missing data message falls back to "No Title" rather than "No
                            // Body".
                            val message = if (body == "No Body") payload?.data?.message ?: "No Title" else body

                            // A null creation date becomes an empty string before it reaches the
                            // card.
                            val date = inboxDetail.createdDate ?: ""
                            val readStatus = inboxDetail.readStatus
                            val deleteStatus = inboxDetail.deleteStatus

                            // Only the exact value "NO" is drawn, and "YES" or any other value is
                            // skipped. isAllDeleted counts only "YES", so an unknown status hides
                            // a card without counting as deleted.
                            if (deleteStatus == "NO") {

                                // Keying by inboxId ties any state a card remembers to its own
                                // entry, so removing one entry does not shift that state onto its
                                // neighbour.
                                key(inboxDetail.inboxId) {
                                    // Each card gets the resolved title and body, the raw entry
                                    // and the notification constants. showDeleteDialog.value is
                                    // passed as appIdFinal, so every card receives a new argument
                                    // whenever the delete-all dialog opens or closes.
                                    SwipeToDeleteCard(
                                        title = if (title == "No Title") dataHeader else title,
                                        body = message,
                                        createdDate = date,
                                        readStatus = readStatus,
                                        item = inboxDetail,
                                        viewModel = viewModel,
                                        navController = navController,
                                        parentId = Constants.parentId,
                                        appIdFinal = showDeleteDialog.value,
                                        appIdNotification = Constants.appIdNotification,
                                        appKeyNotification = Constants.appKeyNotification
                                    )
                                }
                            }
                        }
                    }
                }
            }

            else -> {
                // Reached when the State holds null or any ApiResult not matched above; it draws
                // only the background inside the padding.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(LocalCustomColors.current.screenBackground)
                        .padding(pad),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {

                }
            }
        }
    }

}
