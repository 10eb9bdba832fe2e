/*
 * Shows the notification inbox screen and the swipeable card used for each notification.
 * AllNotification builds a Scaffold with a blue top bar and passes the observed
 * notificationAllList state, the view model and the NavController to AllNotificationContent for
 * the body. SwipeToDeleteCard can be dragged left to reveal a red delete strip. Tapping the card
 * sends a read request and opens singleNotification/<inboxId>. Tapping the strip asks for
 * confirmation, then sends a delete through the same readStatusNotification call. Both requests
 * report through one shared LiveData, so a per-card isDeleting flag decides which card shows the
 * success pop-up.
 */
package com.solravia.parentmodule.View.Notification

import com.solravia.parentmodule.Constants
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.exponentialDecay
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.DraggableAnchors
import androidx.compose.foundation.gestures.DraggableAnchorsConfig
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.anchoredDraggable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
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
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import androidx.navigation.NavHostController

import com.solravia.mdbcommon.apihandler.ApiResult
import com.solravia.mdbcommon.customComponents.CustomDialog
import com.solravia.mdbcommon.customComponents.DialogWithImage
import com.solravia.mdbcommon.customComponents.PopUpComp
import com.solravia.mdbcommon.customComponents.PopUpCompAdd
import com.solravia.mdbcommon.language.dynamicStringResource
import com.solravia.mdbcommon.theme.AppFonts
import com.solravia.mdbcommon.theme.LocalCustomColors
import com.solravia.parentmodule.Model.Notification.InboxDetail
import com.solravia.parentmodule.Model.Notification.readDeleteParam
import com.solravia.parentmodule.R
import com.solravia.parentmodule.ViewModel.Dashbrd.DashboardViewModel
import com.solravia.parentmodule.ViewModel.ParentDashboardVM
import kotlin.math.roundToInt

/**
 * Notification inbox screen: a top bar with a back button and a localized title, above the list
 * content. The back button only calls onBackClick, and navController is used only by the list
 * content. viewModelDash is accepted but not read here.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AllNotification(navController: NavHostController, viewModel: ParentDashboardVM, viewModelDash: DashboardViewModel, onBackClick: () -> Unit) {

    // observeAsState holds null until the LiveData first emits. The State object itself, not its
    // value, is handed to the content, so the list recomposes on every new emission.
    val allListState = viewModel.notificationAllList.observeAsState()

    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .navigationBarsPadding()
        , topBar = {
            TopAppBar(colors = TopAppBarDefaults.topAppBarColors(containerColor = LocalCustomColors.current.primaryBlue),
                title = {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // Back navigation is left entirely to the caller through onBackClick.
                    IconButton(onClick = { onBackClick()}) {
                        Icon(
                            Icons.AutoMirrored.Filled.ArrowBack,
                            contentDescription = "Back",
                            tint = Color.White
                        )
                    }
                    // The title is resolved from the NOTIFICATIONS key, with the bundled string
                    // resource passed as the second argument. It is cut to one ellipsized line so
                    // a long translation cannot push the bar's height.
                    Text(
                        text = dynamicStringResource(
                            "NOTIFICATIONS",
                            stringResource(id = com.solravia.mdbcommon.R.string.NOTIFICATIONS)
                        ),
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                            color = Color.White,
                        modifier = Modifier.padding(start = 8.dp),
                            style = AppFonts.h14
                    )

                }

            })
        }
    ) { paddingValue ->
        // The list (read on tap, swipe to delete one, delete all) is the screen's content class.
        AllNotificationContent(allListState, viewModel, navController)(paddingValue)
    }

}

/** Half of the given distance. */
private fun halfOf(width: Float): Float = width / 2f

/** Defines two offsets: resting at zero and dismissed at -totalWidth, which reveals the delete area. */
private fun defineSwipeAnchors(
    totalWidth: Float,
    builder: DraggableAnchorsConfig<SwipeDragValue>,
) {
    // A negative anchor means the card can only travel left. The state keeps the offset between
    // the two anchors, so a rightward drag from rest stays at 0.
    with(builder) { SwipeDragValue.Resting at 0f }
    with(builder) { SwipeDragValue.Dismissed at -totalWidth }
}

/** Fling velocity, in px, above which the swipe settles on the next anchor. */
private fun thresholdPx(density: Density): Float =
    with(density) { 100.dp.toPx() }

/**
 * One notification card that can be swiped left to show a delete strip, tapped to mark it read and
 * open it, or deleted after confirmation. The reveal distance is a quarter of cH. With the default
 * 360.dp at density 2, that is 720 px / 4 = 180 px. The card releases onto the delete position
 * once dragged past half of that, 90 px, or flung faster than 100.dp per second.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun SwipeToDeleteCard(title:String,body:String,createdDate:String,readStatus:String,item: InboxDetail,viewModel:ParentDashboardVM,navController:NavController,parentId:String,appIdFinal:Boolean,appIdNotification:String,appKeyNotification:String,cH: Dp = 360.dp) {

    // Controls the confirmation pop-up; the red strip sets it and every dialog callback clears it.
    var showDeleteDialog by remember { mutableStateOf(false) }
    // Set only from a successful delete reply, and it drives the success pop-up below.
    var isDeleted by remember { mutableStateOf(false) }
    // True only between confirming a delete and receiving its reply. The read request sent on a
    // card tap writes to the same LiveData, and every card observes it, so this per-card flag
    // keeps other cards and plain reads from reacting.
    var isDeleting by remember { mutableStateOf(false) }
    // Shared result of both the read and the delete requests.
    val readResult by viewModel.readStatusNotification.observeAsState()
    // The delete's reply comes through the read call's result; only a success raises the pop-up.
    LaunchedEffect(readResult) {
        // The null written just before a delete triggers this effect but is skipped by the null
        // check. The next non-null value is taken as the delete's reply.
        if (isDeleting && readResult != null) {
            // Any non-null reply ends the deleting state, but only ApiResult.Success shows the
            // pop-up. A failure silently leaves the card as it was.
            isDeleted = readResult is ApiResult.Success
            isDeleting = false
        }
    }
    // Density is captured once here and reused for pixel conversions inside the draggable state's
    // lambdas.
    val density = LocalDensity.current
    // Distance the card slides to fully reveal the strip, e.g. 360.dp at density 2 gives 180 px.
    val revealPx = with(density) { cH.toPx() } / 4f

    /* Anchored-draggable state */
    val anchorsStateDraggable = remember(revealPx) {
        // Keyed on revealPx, so a change in cH or density rebuilds the state and returns the card
        // to Resting.
        AnchoredDraggableState(
            initialValue = SwipeDragValue.Resting,
            anchors = DraggableAnchors { defineSwipeAnchors(revealPx, this) },

            positionalThreshold = { distance -> halfOf(distance) },
            velocityThreshold   = { thresholdPx(density) },
            snapAnimationSpec   = tween(),
            decayAnimationSpec = exponentialDecay()
            )
    }

    // Measured card height, applied to the delete background
    var offsetY = remember { mutableStateOf(0f) }

    // The drag gesture is attached to the whole padded box. Only the front card is moved by the
    // offset, while the strip grows in place at the right edge.
    Box(
        modifier = Modifier
            .padding(16.dp)
            .anchoredDraggable( anchorsStateDraggable, Orientation.Horizontal
                )
    ) {
        // Before anchors are set, the offset is NaN, and requireOffset would throw, so 0 is used
        // until then.
        val dragOffset = if(anchorsStateDraggable.offset.isNaN()) 0f else anchorsStateDraggable.requireOffset()

        /* ---------- Delete background ---------- */
        Box(
            Modifier
                .align(Alignment.CenterEnd)
                .width(with(density) { (-dragOffset).coerceAtLeast(0f).toDp() })
                .height(with(density) { offsetY.value.toDp() })
                .background(Color.Red)
                .clickable { showDeleteDialog = true },
            contentAlignment = Alignment.Center
        ) {
            // The icon sits centred in the strip; the strip's width follows the drag, e.g. 180 px
            // at density 2 shows a 90.dp-wide strip.
            Icon(
                imageVector = Icons.Default.Delete,
                contentDescription = "Delete Icon",
                modifier = Modifier.size(24.dp),
                tint = Color.White
            )
        }

        /* ---------- Front card ---------- */
            Card(
                elevation = CardDefaults.cardElevation(defaultElevation = 4.dp),
                shape = RoundedCornerShape(8.dp),
                colors = CardDefaults.cardColors(containerColor = LocalCustomColors.current.cardColor),
                modifier = Modifier
                    .fillMaxWidth()
                    .offset { IntOffset(dragOffset.roundToInt(), 0) }
                    .onGloballyPositioned { offsetY.value = it.size.height.toFloat() }
                        .clickable {
                            // Marks the notification as read and opens it
                            viewModel.readStatusNotification(
                                readDeleteParam(
                                    appIdNotification,
                                    appKeyNotification,
                                    parentId,
                                    "N",
                                    arrayOf(item.inboxId),
                                    "Y"
                                )
                            )
                            // Navigation happens right after the read request is sent and does not
                            // wait for its result.
                            navController.navigate("singleNotification/" + item.inboxId)
                        }

            ) {
                // Lays out the card body: a header row with title and date, then a one-line
                // preview of the body.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(10.dp),
                    verticalArrangement = Arrangement.Top
                ) {
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.SpaceBetween,
                        modifier = Modifier.fillMaxWidth()
                    ) {
                        // Only the exact string YES colours the title blue; any other value,
                        // including lowercase or empty, shows black.
                        val colorT = if(readStatus == "YES") LocalCustomColors.current.primaryBlue else Color.Black
                        // weight(1f) lets the title shrink and ellipsize so the date always keeps
                        // its room at the end of the row.
                        Text(
                            text = title,
                            modifier = Modifier.weight(1f).padding(start = 5.dp),
                            color =colorT,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = AppFonts.h18
                        )
                        // The date is shown after passing createdDate through formatDate.
                        Text(
                            text = formatDate(createdDate),
                            modifier = Modifier.padding(end = 5.dp),
                            color = LocalCustomColors.current.secondaryBlack,
                            style = AppFonts.h31
                        )
                    }
                    // The body is cut to one ellipsized line, so full text is only visible on the
                    // detail screen reached by tapping.
                    Text(
                        text = body,
                        modifier = Modifier.padding(top = 8.dp, start = 5.dp, end = 5.dp),
                        color = LocalCustomColors.current.secondaryBlack,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = AppFonts.h25
                    )
                    // Adds bottom space so the measured card height, which also sizes the red
                    // strip, includes this margin.
                    Spacer(modifier = Modifier.height(8.dp))
                }
        }

    }

    /* ---------- Delete confirmation pop-up ---------- */
    if (showDeleteDialog) {
        val textS= 14.sp
        // Each pop-up label uses the same key-plus-bundled-resource pattern as the screen title.
        val titleTxt= dynamicStringResource("DO_YOU_WANT_TO_DELETE_THIS_NOTIFICATION",stringResource(R.string.DO_YOU_WANT_TO_DELETE_THIS_NOTIFICATION))
        val yes= dynamicStringResource("YES",stringResource(R.string.YES))
        val positiveClr = LocalCustomColors.current.primaryBlue

        val cancel = dynamicStringResource("MFB_CHILD_CANCEL",stringResource(R.string.MFB_CHILD_CANCEL))

        // Only one of the callbacks passed here sends a request; the others just hide the pop-up.
        CustomDialog(
            {},
            Color.White,
            RoundedCornerShape(8.dp),
            null,
            Color.Black,
            titleTxt,
            yes,
            positiveClr,
            cancel,
            {
                // The confirmation closes and the delete request goes out; the earlier read result
                // is cleared first so that only this request's reply can raise the success pop-up.
                showDeleteDialog = false
                // Must be set before the request goes out, so the reply arriving in the
                // LaunchedEffect is recognized as this card's delete.
                isDeleting = true
                // The null is written to the backing mutable LiveData directly. A reply equal to
                // the previous value still counts as a change and re-runs the effect.
                viewModel._readStatusNotification.value = null
                // Identical to the tap-to-read request except for the fourth argument, Y here
                // instead of N.
                viewModel.readStatusNotification(
                    readDeleteParam(
                        appIdNotification,
                        appKeyNotification,
                        parentId,
                        "Y",
                        arrayOf(item.inboxId),
                        "Y"
                    )
                )

            },
            { showDeleteDialog = false},
            {

       // This callback likewise only closes the confirmation without sending anything.
       showDeleteDialog = false
            }
        )
    }

    /* ---------- Deletion success pop-up ---------- */
    if(isDeleted){
        // The success pop-up shows a localized message, a green title and one OK button over a
        // tick image.
        val success = dynamicStringResource("NOTIFICATION_DELETED_SUCCESSFULLY",
            stringResource(R.string.NOTIFICATION_DELETED_SUCCESSFULLY)
        )
        val successGreen = LocalCustomColors.current.successGreen
        val ok = dynamicStringResource("OK",
            stringResource(R.string.OK))

        // Only OK refetches the full notification list. Dismissing the pop-up just hides it, so
        // the deleted item may stay on screen until the list is fetched again.
        DialogWithImage(
            "notificationSuccess_lbl",
            contentDescription = "notificationSuccess_btn",
            onDismiss = { isDeleted = false },
            onConfirm = {
                viewModel.fetchAllNotification()
                isDeleted = false
            },
            animationContent = { Image(painter = painterResource(id = com.solravia.mdbcommon.R.drawable.right_sign_filled), contentDescription = null) },
            title = success,
            titleColor = successGreen,
            buttonText = ok,
            popUpComp = PopUpComp.WithImageaftertheText,
            popUpCompAdd = PopUpCompAdd.OneButton)
    }

}
