/*
 * Compose building blocks for notification and request screens: plain clickable cards, approve and
 * decline buttons, a request details layout, a delete action row, two swipeable notification cards
 * and an empty-state view. The two swipe cards keep remembered gesture state and report the
 * outcome through caller callbacks. notificationCard uses the Material3 SwipeToDismissBox and
 * draws its backdrop through DismissBackground. sendMoneyCard drives its own
 * AnchoredDraggableState and resets itself after firing its callback. The other functions draw
 * only what their parameters give them, styled with the app's colour and font resources from R.
 */
package com.solravia.mdbcommon.customComponents

import android.widget.Toast

import androidx.compose.animation.core.exponentialDecay
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.DraggableAnchors
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.anchoredDraggable
import androidx.compose.foundation.gestures.snapTo
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.SwipeToDismissBox
import androidx.compose.material3.SwipeToDismissBoxState
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.material3.Text
import androidx.compose.material3.rememberSwipeToDismissBoxState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.solravia.mdbcommon.R

import kotlin.math.roundToInt

/**
 * Draws a card with the title and date on one row and the full description below it, filled with
 * the color argument, and runs onClick when tapped.
 */
@Composable
fun pendingCard(
    title: String,
    date: String,
    description: String,
    color: Color = Color.White,
    onClick: () -> Unit
) {
    // The padding comes before clickable, so taps in the outer margin (10dp on the sides and
    // bottom, 20dp on top) do not reach onClick; only the card area reacts.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(10.dp,20.dp,10.dp,10.dp)
            .clickable(onClick = onClick)  // Makes the card clickable
            .background(Color.White),
        shape = RoundedCornerShape(8.dp),  // Rounded corners with 8dp
        colors = CardDefaults.cardColors(containerColor = color),
        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(10.dp),
            verticalArrangement = Arrangement.Top
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween, // Ensure space between the two texts
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) lets the date be measured first and gives the title whatever width is
                // left, so a long title wraps instead of pushing the date off the row.
                Text(
                    text = title,
                    modifier = Modifier
                        .weight(1f) // Allow the Text to take available space
                        .padding(start = 5.dp),
                    style = TextStyle(
                        color = colorResource(id = R.color.child_name),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = FontFamily(Font(R.font.outfitsemibold))
                    )
                )
                Text(
                    text = date,
                    modifier = Modifier.padding(end = 5.dp),
                    style = TextStyle(
                        color = colorResource(id = R.color.shadeGreyText),
                        fontSize = 10.sp,
                        fontFamily = FontFamily(Font(R.font.outfitregular))
                    )
                )
            }

            // There is no maxLines here, so the whole description wraps over as many lines as it
            // needs. sendMoneyCard, by contrast, cuts it to one line.
            Text(
                text = description,
                modifier = Modifier
                    .padding(start = 5.dp,top =8.dp, end =5.dp),
                style = TextStyle(
                    color = colorResource(id = R.color.shadeGreyText),
                    fontSize = 14.sp,
                    fontFamily = FontFamily(Font(R.font.outfitregular))
                ),
            )
        }
    }
}


/**
 * Stacks an Approve card above a Decline card at the bottom of the available space. It takes only
 * the two icons and no action parameters, so it handles no taps itself.
 */
@Composable
fun respondButtons(
    imageTick: Painter,
    imageDecline: Painter
) {
    // fillMaxSize together with BottomCenter pins the button column to the bottom of whatever
    // space the parent gives, however tall that is.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.BottomCenter  // Aligns the card to the bottom center
    ) {
        // Inner Column for button cards
        Column(
            verticalArrangement = Arrangement.spacedBy(20.dp),  // Spacing between the buttons
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(20.dp,0.dp,20.dp,0.dp),
                shape = RoundedCornerShape(20.dp),  // Rounded corners with 20dp
                colors = CardDefaults.cardColors(containerColor = colorResource(id = R.color.buttonGreenBackground)),
                elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(10.dp),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ){
                    // size(24.dp) comes before the end padding, so the 8dp gap is taken out of the
                    // 24dp box: the painter is fitted into a 16dp by 24dp area.
                    Image(
                        painter = imageTick,
                        contentDescription = "imageTick",
                        modifier = Modifier
                            .size(24.dp)
                            .padding(end = 8.dp),  // Adds space between icon and text
                        contentScale = ContentScale.Fit
                    )
                    Text(
                        text = "Approve",
                        textAlign = TextAlign.Center,
                        style = TextStyle(
                            color = colorResource(id = R.color.sucess_text_color),
                            fontSize = 16.sp,
                            fontFamily = FontFamily(Font(R.font.outfitmedium))
                        )
                    )
                }
            }

            // Only this card has bottom padding (20dp), which keeps it off the bottom edge. The
            // 20dp gap between the two cards comes from spacedBy, not from padding.
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(20.dp,0.dp,20.dp,20.dp),
                shape = RoundedCornerShape(20.dp),  // Rounded corners with 20dp
                colors = CardDefaults.cardColors(containerColor = colorResource(id = R.color.buttonRedBackground)), // Sets the color to red
                elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(10.dp),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ){
                    Image(
                        painter = imageDecline,
                        contentDescription = "imageDecline",
                        modifier = Modifier
                            .size(24.dp)
                            .padding(end = 8.dp),  // Adds space between icon and text
                        contentScale = ContentScale.Fit
                    )
                    Text(
                        text = "Decline",
                        textAlign = TextAlign.Center,
                        style = TextStyle(
                            color = colorResource(id = R.color.errorText),
                            fontSize = 16.sp,
                            fontFamily = FontFamily(Font(R.font.outfitmedium))
                        )
                    )
                }
            }
        }

    }
}

/**
 * Emits four sibling layouts, the header column, two rows and the account column, without a
 * container of its own, so how they stack depends on the caller's scope. Inside a Column they
 * follow one another downwards; inside a Box they would overlap.
 */
@Composable
fun pendingRequestCard(
    image: Painter,
    userTitle : String,
    toBuy:String,
    amt: String,
    transferDate: String,
    transferTxt: String,
    requestedDate: String,
    accNo: String,
    accNoText: String
){
   // The padding is 20dp at top and end but zero at start, so content centred in this column sits
   // 10dp left of the true horizontal centre.
   Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(0.dp, 20.dp, 20.dp, 0.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Load and display the profile picture
            Image(
                painter = image,
                contentDescription = "Profile Picture",
                modifier = Modifier
                    .size(100.dp)  // Adjust size as per your requirement
                    .padding(top = 20.dp),
                contentScale = ContentScale.Fit
            )
            Text(
                text = userTitle,
                modifier = Modifier
                    .padding(10.dp),
                style = TextStyle(
                    color = colorResource(id = R.color.headerText),
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = FontFamily(Font(R.font.outfitsemibold))
                )
            )
            Text(
                text = toBuy,
                modifier = Modifier
                    .padding(10.dp),
                style = TextStyle(
                    color = colorResource(id = R.color.headerText),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = FontFamily(Font(R.font.outfitregular))
                )
            )
        }
   // SpaceEvenly spreads amt and transferDate across the width. Their labels in the next row use
   // the same arrangement, so each value lines up with its label only as far as the text widths
   // match.
   Row(
       modifier = Modifier
           .fillMaxWidth()
           .padding(top =20.dp),
       horizontalArrangement = Arrangement.SpaceEvenly,
       verticalAlignment = Alignment.CenterVertically
   ) {
       Text(
           text = amt,
           style = TextStyle(
               color = colorResource(id = R.color.headerText),
               fontSize = 16.sp,
               fontWeight = FontWeight.Bold,
               fontFamily = FontFamily(Font(R.font.outfitbold))
           )
       )
       Text(
           text = transferDate,
           style = TextStyle(
               color = colorResource(id = R.color.headerText),
               fontSize = 16.sp,
               fontWeight = FontWeight.Bold,
               fontFamily = FontFamily(Font(R.font.outfitbold))
           )
       )
   }
   // Second row of the pair: transferTxt sits under amt and requestedDate under transferDate, in
   // smaller grey text.
   Row(
       modifier = Modifier
           .fillMaxWidth()
           .padding(10.dp),
       horizontalArrangement = Arrangement.SpaceEvenly,
       verticalAlignment = Alignment.CenterVertically
   ) {
       Text(
           text = transferTxt,
           style = TextStyle(
               color = colorResource(id = R.color.shadeGreyText),
               fontSize = 12.sp,
               fontWeight = FontWeight.Medium,
               fontFamily = FontFamily(Font(R.font.outfitregular))
           )
       )
       Text(
           text = requestedDate,
           style = TextStyle(
               color = colorResource(id = R.color.shadeGreyText),
               fontSize = 12.sp,
               fontWeight = FontWeight.Medium,
               fontFamily = FontFamily(Font(R.font.outfitregular))
           )
       )
   }
   // Left-aligned block with the bold account value above its grey label.
   Column(
       modifier = Modifier
           .fillMaxWidth()
           .padding(20.dp),
       verticalArrangement = Arrangement.Center,
       horizontalAlignment = Alignment.Start
   ) {
       Text(
           text = accNo,
           style = TextStyle(
               color = colorResource(id = R.color.headerText),
               fontSize = 16.sp,
               fontWeight = FontWeight.Bold,
               fontFamily = FontFamily(Font(R.font.outfitbold))
           )
       )
       Text(
           text = accNoText,
           style = TextStyle(
               color = colorResource(id = R.color.shadeGreyText),
               fontSize = 12.sp,
               fontWeight = FontWeight.Medium,
               fontFamily = FontFamily(Font(R.font.outfitregular))
           )
       )
   }
}

/**
 * Right-aligned row with an icon followed by a text, both wired to the same onClick.
 */
@Composable
fun deleteText(
    image: Painter,
    text : String,
    onClick:()->Unit
){

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(0.dp, 20.dp, 10.dp, 0.dp),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically
        ) {

            // Both the image and the text carry their own clickable, so tapping either one runs
            // onClick once.
            Image(
                painter = image,
                contentDescription = "Profile Picture",
                modifier = Modifier.clickable { onClick() },
                contentScale = ContentScale.Crop
            )
            // The padding is applied before clickable, so the 4dp gap after the icon and the 10dp
            // end margin are not tappable.
            Text(
                text = text,
                modifier = Modifier
                    .padding(4.dp, 0.dp, 10.dp, 0.dp)
                    .clickable { onClick() },

                style = TextStyle(
                    color = colorResource(id = R.color.textTitleColor),
                    fontSize = 12.sp,
                    fontFamily = FontFamily(Font(R.font.outfitmedium))
                )
            )
        }

}

/**
 * Swipe-to-dismiss card: a swipe towards the end runs swipedelete and a swipe towards the start
 * runs swipearchive, each with a short Toast; a tap runs onClick.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun notificationCard(
    title: String,
    date: String,
    description: String,
    color: Color = Color.White,
    onClick: () -> Unit,
    swipedelete:()->Unit,
    swipearchive:()->Unit
) {
    // The context is read here during composition because confirmValueChange runs later from
    // gesture handling, where composition locals cannot be read.
    val context = LocalContext.current
    // A release commits once the swipe passes a quarter of the full distance; for a 1000px wide
    // box that is 250px. Returning true for either dismiss value lets the state settle there, and
    // the card is not reset here, so it stays swiped away until the caller's list drops it.
    // Settled returns false, so no callback or Toast runs for it.
    val swipeState = rememberSwipeToDismissBoxState(
        confirmValueChange = { dismissValue ->
            when (dismissValue) {
                SwipeToDismissBoxValue.StartToEnd -> {
                    swipedelete()
                    Toast.makeText(context, "Item deleted", Toast.LENGTH_SHORT).show()
                    true
                }
                SwipeToDismissBoxValue.EndToStart -> {
                    swipearchive()
                    Toast.makeText(context, "Item archived", Toast.LENGTH_SHORT).show()
                    true
                }

                SwipeToDismissBoxValue.Settled -> false
            }
        },
        positionalThreshold = { totalDistance -> totalDistance * 0.25f }
    )

    // clickable comes after the 10dp padding, so the outer margin does not react to taps, and
    // swiping and tapping share the same inner area.
    SwipeToDismissBox(
        state = swipeState,
        backgroundContent = { DismissBackground(swipeState) },
        modifier = Modifier
            .fillMaxWidth()
            .padding(10.dp) // External margin
            .clickable { onClick() }
    ) {
        // with makes the new NotificationCardRowContent the receiver, so its Content draws the
        // foreground above the coloured background.
        with(NotificationCardRowContent(color, description, title, date)) { Content() }
    }
}

/**
 * Single-direction swipe-to-delete card built on AnchoredDraggableState with two anchors. When the
 * card reaches Dismissed, swipedelete runs and the card snaps back to Resting.
 */
@OptIn(ExperimentalFoundationApi::class, ExperimentalMaterial3Api::class)
@Composable
fun sendMoneyCard(
    title: String,
    date: String,
    description: String,
    color: Color = Color.White,
    onClick: () -> Unit,
    swipedelete: () -> Unit,
    swipeToStart: Boolean = false,
    isScreenActive: Boolean
) {
    // Anchor offsets are in pixels. swipeToStart = true puts Dismissed at +200 (a drag to the
    // right); the default puts it at -200 (a drag to the left).
    val maxOffset = if (swipeToStart) 200f else -200f
    // The state is keyed on maxOffset, so changing swipeToStart builds a new state at Resting and
    // drops the current position. With positionalThreshold 0.9 over the 200px distance, a slow
    // release must pass 180px to dismiss. A fling faster than 200 px/s moves the card to the next
    // anchor whatever the distance.
    val dragState = remember(maxOffset) {
        AnchoredDraggableState<SendMoneyDragValue>(
            initialValue = SendMoneyDragValue.Resting,
            anchors = DraggableAnchors {
                SendMoneyDragValue.Resting at 0f
                SendMoneyDragValue.Dismissed at maxOffset
            },
            positionalThreshold = { distance -> distance * 0.9f },
            velocityThreshold = { 200f },
            snapAnimationSpec = tween(),
            decayAnimationSpec = exponentialDecay()
        )
    }

    // The key is isScreenActive, so this runs on first composition and on every change. Whenever
    // the screen is inactive, the card jumps back to Resting with no animation.
    LaunchedEffect(isScreenActive) {
        if (!isScreenActive) {
            dragState.snapTo(SendMoneyDragValue.Resting)
        }
    }

    // Before the anchors are laid out the offset is NaN, and requireOffset would throw in that
    // case, so 0 is used until then. A card dragged halfway the default way reads -100.
    val offset = dragState.offset.let { if (it.isNaN()) 0f else dragState.requireOffset() }
    // Any non-zero offset turns the backdrop red, which shows the delete icon. At rest the
    // backdrop has the card's own colour, so nothing shows around the card.
    val backgroundColor = if (offset == 0f) color else Color.Red

    // The drag modifier is on the outer Box, so a drag that starts anywhere inside the padded area
    // moves the card. The background is drawn after the padding and fills only the inner area.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(10.dp, 15.dp, 10.dp, 2.dp)
            .background(backgroundColor)
            .clickable { onClick() }
            .anchoredDraggable(dragState, Orientation.Horizontal)
    ) {
        // The delete icon stays fixed at the end edge beneath the card and is seen only where the
        // card has moved off it.
        Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.CenterEnd) {
            Icon(
                imageVector = Icons.Default.Delete,
                contentDescription = "Delete",
                modifier = Modifier.padding(16.dp),
                tint = Color.White
            )
        }
        // The card is shifted sideways by the offset rounded to whole pixels, for example -123.6
        // becomes -124. Because offset is read during composition, each drag frame recomposes this
        // function.
        Card(
            modifier = Modifier.offset {
                IntOffset(
                    offset.roundToInt(),
                    0
                )
            },
            shape = RoundedCornerShape(8.dp),
            colors = CardDefaults.cardColors(containerColor = color),
            elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
        ) {
            Column(modifier = Modifier
                .fillMaxWidth()
                .padding(10.dp)) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = title,
                        modifier = Modifier
                            .weight(1f)
                            .padding(start = 5.dp),
                        style = TextStyle(
                            color = colorResource(id = R.color.child_name),
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Medium,
                            fontFamily = FontFamily(Font(R.font.outfitmedium))
                        )
                    )
                    Text(
                        text = date,
                        modifier = Modifier.padding(end = 5.dp, bottom = 0.dp),
                        style = TextStyle(
                            color = colorResource(id = R.color.shadeGreyText),
                            fontSize = 10.sp,
                            fontFamily = FontFamily(Font(R.font.outfitregular))
                        )
                    )
                }
                // The description is kept to one line and cut with an ellipsis, so every card has
                // the same height whatever the text length.
                Text(
                    text = description,
                    modifier = Modifier.padding(start = 5.dp, top = 8.dp, end = 5.dp),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    style = TextStyle(
                        color = colorResource(id = R.color.shadeGreyText),
                        fontSize = 12.sp,
                        fontFamily = FontFamily(Font(R.font.outfitregular))
                    )
                )
            }
        }
    }

    // Keyed on currentValue, this runs once the card settles. At Dismissed it calls swipedelete
    // and then snaps back to Resting. That snap changes currentValue again, but the rerun finds
    // Resting and does nothing.
    LaunchedEffect(dragState.currentValue) {
        if (dragState.currentValue == SendMoneyDragValue.Dismissed) {
            swipedelete()
            dragState.snapTo(SendMoneyDragValue.Resting)
        }
    }
}

/**
 * Fills the area behind a SwipeToDismissBox. The colour follows targetValue, the value the box
 * would settle to if released now, so the area stays transparent until the swipe passes the 25%
 * threshold, then turns red for start-to-end or green for end-to-start.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DismissBackground(state: SwipeToDismissBoxState) {
    val color = when (state.targetValue) {
        SwipeToDismissBoxValue.StartToEnd -> Color.Red       // Red when swiping right to delete
        SwipeToDismissBoxValue.EndToStart -> Color.Green     // Green when swiping left to archive

        else -> Color.Transparent
    }
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(color)
    )
}



/**
 * Empty state: a small icon above a centred error message, both centred in the full available
 * space. The zero padding has no effect, and the 8dp end padding leaves a 16dp wide area for the
 * icon inside its 24dp box.
 */
@Composable
fun NoNotifications(image: Painter,error:String) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(0.dp, 0.dp, 0.dp, 0.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        Image(
            painter = image,
            contentDescription = "imageDecline",
            modifier = Modifier
                .size(24.dp)
                .padding(0.dp, 0.dp, 8.dp, 0.dp),  // Adds space between icon and text
            contentScale = ContentScale.Fit
        )
        Text(
            text = error,
            textAlign = TextAlign.Center,
            style = TextStyle(
                color = colorResource(id = R.color.errorText),
                fontSize = 16.sp,
                fontFamily = FontFamily(Font(R.font.outfitmedium))
            )
        )
    }
}
