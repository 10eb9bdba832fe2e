/*
 * Draws transaction, task and pending-request lists with Jetpack Compose, and adds a few date,
 * drawable and bitmap helpers. Each list is a height-capped LazyColumn that emits one card per
 * group. Each card emits its group's rows in order, and each row passes a tap to the caller's
 * callback with the row's id, or four fields for pending rows. The transaction variants differ in
 * how they show amounts: raw with a currency, raw without one, or formatted to two decimals with a
 * currency. The top-level currncy is written by TransactionList and read as TransactionCard's
 * default currency, so a card that relies on that default shows whatever the list last stored. The
 * helpers at the end stand alone: they resolve drawable names, detect SVG and base64 image
 * strings, and decode, shrink and rescale bitmaps.
 */
package com.solravia.mdbcommon.customComponents

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.util.Base64
import androidx.annotation.RequiresApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.solravia.mdbcommon.R
import com.solravia.mdbcommon.theme.AppFonts
import com.solravia.mdbcommon.theme.LocalCustomColors
import unnamed.ApiHelper
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.text.DecimalFormat
import java.text.NumberFormat
import java.time.ZonedDateTime

/**
 * Renders one TransactionGroup as a white rounded card: a header showing group.dateSort formatted
 * by ApiHelper.dateFormatter(), then each transaction as a TransactionItem. The currency default
 * is evaluated at each call, so it is whatever currncy holds at that moment. The annotation limits
 * it to API 26 and up.
 */
@RequiresApi(Build.VERSION_CODES.O)
@Composable
fun TransactionCard(
    group: TransactionGroup,
    onSelectList: ((String) -> Unit)?,
    isRightArrow: Boolean,
    currency: String = currncy,
) {
    // The bottom padding is part of the Card's own modifier, ahead of the card's background, so it
    // becomes a 10dp gap below the card rather than space inside it. That gap separates cards
    // stacked by the list.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(bottom = 10.dp),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(
            containerColor = Color.White, // Pure white background
        ),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 4.dp,
        ),
    ) {
        // The 16dp bottom padding keeps the last row off the card's lower edge, because the rows
        // themselves carry only horizontal padding.
        Column(
            modifier = Modifier.padding(bottom = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Date Header
            DateHeader(date = group.dateSort.format(ApiHelper.dateFormatter()))

            // 8dp spacing below the date header
            Spacer(modifier = Modifier.height(8.dp))

            // Transaction Items
            group.transactions.forEachIndexed { index, transaction ->
                TransactionItem(
                    transaction = transaction,
                    onTransactionClick = onSelectList,
                    isArrowVisible = isRightArrow,
                    currency = currency,
                )

                // Add divider between items except for the last one
                if (index < group.transactions.size - 1) {
                    // With n transactions this check draws n - 1 dividers. For 3 rows, dividers
                    // follow index 0 and 1 only, and an empty group shows just the header. Each
                    // divider takes 17dp of height: 8dp above, the 1dp line, then 8dp below.
                    HorizontalDivider(
                        modifier = Modifier.padding(
                            horizontal = 14.dp,
                            vertical = 8.dp,
                        ),
                        thickness = 1.dp,
                        color = Color.LightGray,
                    )
                }
            }
        }
    }
}

/**
 * Same card layout as TransactionCard for a TransactionGroupNew, with TransactionItemNew rows,
 * which take no currency.
 */
@RequiresApi(Build.VERSION_CODES.O)
@Composable
fun TransactionCardNew(
    group: TransactionGroupNew,
    onSelectList: ((String) -> Unit)?,
    isRightArrow: Boolean,
) {
    // Same 10dp outer gap, white container and 4dp elevation as TransactionCard, so cards from
    // either list share one look.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(bottom = 10.dp),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(
            containerColor = Color.White, // Pure white background
        ),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 4.dp,
        ),
    ) {
        Column(
            modifier = Modifier.padding(bottom = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Date Header
            DateHeader(
                date = String.format(
                    group.date,
                    ApiHelper.dateFormatter(),
                ),
            )

            // 8dp spacing below the date header
            Spacer(modifier = Modifier.height(8.dp))

            // Transaction Items
            group.transactions.forEachIndexed { index, transaction ->
                TransactionItemNew(
                    transaction = transaction,
                    onTransactionNewClick = onSelectList,
                    isArrowVisible = isRightArrow,
                )

                // Add divider between items except for the last one
                if (index < group.transactions.size - 1) {
                    HorizontalDivider(
                        modifier = Modifier.padding(
                            horizontal = 14.dp,
                            vertical = 8.dp,
                        ),
                        thickness = 1.dp,
                        color = Color.LightGray,
                    )
                }
            }
        }
    }
}

/**
 * Card for a TransactionGroupDouble: the header comes from group.date through
 * ApiHelper.dateFormatter(), and the rows are TransactionItemDouble. Unlike TransactionCard, the
 * currency must be passed explicitly; there is no fallback to currncy.
 */
@RequiresApi(Build.VERSION_CODES.O)
@Composable
fun TransactionCardDouble(
    group: TransactionGroupDouble,
    onSelectList: ((String) -> Unit)?,
    isRightArrow: Boolean,
    currency: String,
) {
    // Card Container
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(bottom = 10.dp),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(
            containerColor = Color.White, // Pure white background
        ),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 4.dp,
        ),
    ) {
        Column(
            modifier = Modifier.padding(bottom = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Date Header
            DateHeader(date = group.date.format(ApiHelper.dateFormatter()))

            // 8dp spacing below the date header
            Spacer(modifier = Modifier.height(8.dp))

            // Transaction Items
            group.transactions.forEachIndexed { index, transaction ->
                TransactionItemDouble(
                    transaction = transaction,
                    onTransactionDoubleClick = onSelectList,
                    isArrowVisible = isRightArrow,
                    currency = currency,
                )

                // Add divider between items except for the last one
                if (index < group.transactions.size - 1) {
                    HorizontalDivider(
                        modifier = Modifier.padding(
                            horizontal = 14.dp,
                            vertical = 8.dp,
                        ),
                        thickness = 1.dp,
                        color = Color.LightGray,
                    )
                }
            }
        }
    }
}

/**
 * Full-width strip in the theme's secondaryBlue, with the text in primaryDarkBlue. The caller
 * passes text that is already formatted, and nothing here parses it.
 */
@Composable
fun DateHeader(
    date: String,
) {
    val customFont = FontFamily(Font(R.font.outfitsemibold))
    // The background comes before the padding, so the blue also fills the 8dp padding. Reversing
    // the order would leave an uncoloured 8dp margin around a tighter blue box.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(LocalCustomColors.current.secondaryBlue)
            .padding(8.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        Text(
            text = date,
            color = LocalCustomColors.current.primaryDarkBlue,
            style = AppFonts.h23,
        )
    }
}

/**
 * One tappable row: the title on the left takes the remaining width, then the signed amount, then
 * the arrow icons. A tap reports transaction.id to onTransactionClick.
 */
@Composable
fun TransactionItem(
    transaction: Transaction,
    onTransactionClick: ((String) -> Unit)?,
    isArrowVisible: Boolean,
    currency: String,
) {
    val customFont = FontFamily(Font(R.font.outfitmedium))

    // Clickable comes before padding, so the touch target includes the 16dp start and 10dp end
    // padding. When the callback is null, enabled is false, so the row ignores taps and shows no
    // press ripple.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(
                enabled = onTransactionClick != null,
            ) {
                onTransactionClick?.invoke(transaction.id)
            }
            .padding(
                start = 16.dp,
                end = 10.dp,
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Title section
        Column(
            modifier = Modifier
                .weight(1f), // Takes available space but allows amount section to have minimum space
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Title
            Text(
                text = transaction.title,
                color = LocalCustomColors.current.primaryBlack,
                style = AppFonts.h24,
            )
        }

        // The sign comes from isPositive, and the amount is printed exactly as given.
        val amount = if (transaction.isPositive) {
            "+ $currency ${transaction.amount}"
        } else {
            "- $currency ${transaction.amount}"
        }

        // The amount has no weight, so it keeps its natural width and the weighted title column
        // takes the squeeze, wrapping a long title instead of pushing the amount out. For example,
        // isPositive true, currency "EUR" and amount 12.5 print "+ EUR 12.5".
        Text(
            text = amount,
            color = if (transaction.isPositive) {
                Color(0xFF16A34A) // Green for positive amounts
            } else {
                LocalCustomColors.current.successGreen // Theme green for negative amounts
            },
            style = AppFonts.h24,
        )

        Spacer(modifier = Modifier.width(3.dp))

        // Arrow icon (always shown)
        Icon(
            painter = painterResource(R.drawable.common_selectarrow),
            contentDescription = "icon",
            modifier = Modifier.size(20.dp),
            tint = LocalCustomColors.current.successGreen,
        )

        // This 10dp gap stays even when the trailing arrow column below is empty.
        Spacer(modifier = Modifier.width(10.dp))

        Column(
            modifier = Modifier.wrapContentHeight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.End,
        ) {
            // The trailing arrow is drawn only when isArrowVisible. When it is false the column
            // has no content and no width, but the spacer before it still takes 10dp.
            if (isArrowVisible) {
                Icon(
                    painter = painterResource(R.drawable.common_selectarrow),
                    contentDescription = "icon",
                    modifier = Modifier.size(20.dp),
                    tint = LocalCustomColors.current.successGreen,
                )
            }
        }
    }
}

/**
 * Same row structure as TransactionItem for a TransactionNew. The amount gets a sign but no
 * currency, the colours are fixed red and green, and the title uses a font family built here
 * instead of a theme style.
 */
@Composable
fun TransactionItemNew(
    transaction: TransactionNew,
    onTransactionNewClick: ((String) -> Unit)?,
    isArrowVisible: Boolean,
) {
    // Built from the outfitmedium resource on every composition, because it is not remembered.
    // Only the title below uses it.
    val customFont = FontFamily(Font(R.font.outfitmedium))

    // As in TransactionItem, a null onTransactionNewClick turns the click off, and the touch
    // target includes the row's padding.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(
                enabled = onTransactionNewClick != null,
            ) {
                onTransactionNewClick?.invoke(transaction.id)
            }
            .padding(
                start = 16.dp,
                end = 10.dp,
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Title section
        Column(
            modifier = Modifier
                .weight(1f), // Takes available space but allows amount section to have minimum space
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Title
            Text(
                text = transaction.title,
                color = Color.Black,
                fontSize = 13.sp,
                fontFamily = customFont,
            )
        }

        // The sign follows the flag, not the amount's own text. For example, isPositive false and
        // amount "30" give "- 30", drawn in red.
        val amount = if (transaction.isPositive) {
            "+ ${transaction.amount}"
        } else {
            "- ${transaction.amount}"
        }

        // Bold 13sp with no fontFamily, so the amount uses the default family while the title uses
        // Outfit medium.
        Text(
            text = amount,
            color = if (transaction.isPositive) {
                Color(0xFF16A34A) // Green for positive amounts
            } else {
                Color(0xFFDC2626) // Red for negative amounts
            },
            fontSize = 13.sp,
            fontWeight = FontWeight.Bold,
        )

        Spacer(modifier = Modifier.width(10.dp))

        // Arrow Button (if visible)
        Column(
            modifier = Modifier.wrapContentHeight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.End,
        ) {
            // Unlike TransactionItem, this arrow uses a fixed green tint rather than a theme
            // colour, and it is the only icon in the row.
            if (isArrowVisible) {
                Icon(
                    painter = painterResource(R.drawable.common_selectarrow),
                    contentDescription = "icon",
                    modifier = Modifier.size(20.dp),
                    tint = Color(0xFF16A34A),
                )
            }
        }
    }
}

/**
 * Row for a TransactionDouble. The amount is formatted to two decimals with grouping and prefixed
 * by the sign and currency, and the title is limited to one line. A tap reports transaction.id.
 */
@Composable
fun TransactionItemDouble(
    transaction: TransactionDouble,
    onTransactionDoubleClick: ((String) -> Unit)?,
    isArrowVisible: Boolean,
    currency: String,
) {
    val customFont = FontFamily(Font(R.font.outfitmedium))

    // height(IntrinsicSize.Min) makes the row as tall as its tallest child's minimum intrinsic
    // height, so every child is measured against one bounded height. The 4dp vertical padding
    // comes after clickable, so it is inside the touch area.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min)
            .clickable(
                enabled = onTransactionDoubleClick != null,
                onClick = { onTransactionDoubleClick?.invoke(transaction.id) },
            )
            .padding(
                horizontal = 10.dp,
                vertical = 4.dp,
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Title section
        Column(
            modifier = Modifier
                .weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Title on a single line, ellipsized
            Text(
                text = transaction.title,
                color = LocalCustomColors.current.primaryBlack,
                style = AppFonts.h24,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }

        // Amount
        val format: NumberFormat = DecimalFormat("#,##0.00")
        // The "#,##0.00" pattern always shows two decimals and groups thousands. For example,
        // 1234.5 becomes "1,234.50" and 0.5 becomes "0.50", so currency "USD" with a positive flag
        // gives "+ USD 1,234.50". The separators follow the device's default locale, and a new
        // DecimalFormat is built on each composition.
        val amount = if (transaction.isPositive) {
            "+ $currency ${format.format(transaction.amount)}"
        } else {
            "- $currency ${format.format(transaction.amount)}"
        }

        // Uses the theme style AppFonts.h24 but overrides its weight to bold, unlike the plain
        // title.
        Text(
            text = amount,
            color = if (transaction.isPositive) {
                Color(0xFF16A34A) // Green for positive
            } else {
                Color(0xFFDC2626) // Red for negative
            },
            style = AppFonts.h24,
            fontWeight = FontWeight.Bold,
        )

        // Arrow/spacing section
        Spacer(modifier = Modifier.width(10.dp))

        Column(
            modifier = Modifier.wrapContentHeight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.End,
        ) {
            if (isArrowVisible) {
                Icon(
                    painter = painterResource(R.drawable.common_selectarrow),
                    contentDescription = "icon",
                    modifier = Modifier.size(20.dp),
                    tint = Color(0xFF16A34A),
                )
            }
        }
    }
}

/**
 * Shows TransactionGroups as a list of TransactionCards, one per group. It also stores currency
 * into the shared currncy before emitting the items.
 */
@RequiresApi(Build.VERSION_CODES.O)
@Composable
fun TransactionList(
    currency: String,
    groups: List<TransactionGroup>,
    onTransactionClick: ((String) -> Unit)?,
    isArrowVisible: Boolean,
) {
    // Get screen dimensions
    val configuration = LocalConfiguration.current
    val screenWidth = configuration.screenWidthDp.dp
    // Read from LocalConfiguration, so a rotation or window resize recomposes the list with a new
    // height cap.
    val screenHeight = configuration.screenHeightDp.dp

    // Padding comes before heightIn, so the cap applies inside the padding. On an 800dp-tall
    // screen the content is at most 600dp and the whole list up to 632dp, while shorter content
    // just wraps. The finite maximum also keeps the lazy list bounded inside a parent that scrolls
    // vertically.
    LazyColumn(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp)
            .heightIn(
                min = 0.dp,
                max = screenHeight * 0.75f,
            ),
    ) {
        // The rows get this list's currency as a parameter; the top-level currncy is still set
        // for the screens that read it.
        currncy = currency

        // No key is passed, so items are identified by position in groups. Each group yields
        // exactly one card.
        items(groups) { transactionGroup ->
            TransactionCard(
                group = transactionGroup,
                onSelectList = onTransactionClick,
                isRightArrow = isArrowVisible,
                currency = currency,
            )
        }
    }
}

/**
 * Same list as TransactionList for TransactionGroupNew, with no currency. It leaves currncy
 * untouched.
 */
@RequiresApi(Build.VERSION_CODES.O)
@Composable
fun TransactionListNew(
    groups: List<TransactionGroupNew>,
    onTransactionClick: ((String) -> Unit)?,
    isArrowVisible: Boolean,
) {
    // Get screen dimensions
    val configuration = LocalConfiguration.current
    val screenWidth = configuration.screenWidthDp.dp
    val screenHeight = configuration.screenHeightDp.dp

    // Same 16dp padding and 75% cap as TransactionList: an 800dp screen gives at most 600dp of
    // content.
    LazyColumn(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp)
            .heightIn(
                min = 0.dp,
                max = screenHeight * 0.75f,
            ),
    ) {
        items(groups) { transactionGroup ->
            TransactionCardNew(
                group = transactionGroup,
                onSelectList = onTransactionClick,
                isRightArrow = isArrowVisible,
            )
        }
    }
}

/**
 * List of TransactionCardDouble cards, with the currency passed straight to each card rather than
 * through currncy.
 */
@RequiresApi(Build.VERSION_CODES.O)
@Composable
fun TransactionListDouble(
    groups: List<TransactionGroupDouble>,
    onTransactionDoubleClick: ((String) -> Unit)?,
    isArrowVisible: Boolean,
    currency: String,
) {
    // Get screen dimensions
    val configuration = LocalConfiguration.current
    val screenWidth = configuration.screenWidthDp.dp
    val screenHeight = configuration.screenHeightDp.dp

    // The cap here is the full screen height (factor 1f). An 800dp screen allows 800dp of content
    // plus the 32dp of vertical padding.
    LazyColumn(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp)
            .heightIn(
                min = 0.dp,
                max = screenHeight * 1f,
            ),
    ) {
        items(groups) { transactionGroup ->
            TransactionCardDouble(
                group = transactionGroup,
                onSelectList = onTransactionDoubleClick,
                isRightArrow = isArrowVisible,
                currency = currency,
            )
        }
    }
}

/**
 * Shared currency text assigned by TransactionList and read by TransactionCard's default and by
 * other screens' amounts. It is a plain variable, not Compose state, so changing it does not
 * trigger a recomposition by itself.
 */
var currncy = ""

/**
 * Stacks a TaskGroup's tasks in a white card as TaskItems, with no header, no dividers, no outer
 * gap and the card's default elevation.
 */
@Composable
fun TaskCard(
    group: TaskGroup,
    onSelectList: ((String) -> Unit),
) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(
            containerColor = Color.White, // Pure white background
        ),
    ) {
        Column(
            modifier = Modifier.padding(bottom = 0.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Transaction Items
            group.transactions.forEachIndexed { index, task ->
                TaskItem(task, onSelectList)
            }
        }
    }
}

/**
 * Task list capped at 75% of screen height. The cap sits on a wrapping Box rather than on the
 * LazyColumn itself.
 */
@Composable
fun TasksList(
    groups: List<TaskGroup>,
    onClick: ((String) -> Unit),
) {
    // Get screen dimensions
    val configuration = LocalConfiguration.current
    val screenWidth = configuration.screenWidthDp.dp
    val screenHeight = configuration.screenHeightDp.dp

    // Wrap in Box with max height and LazyColumn inside
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(
                max = screenHeight * 0.75f,
            ),
        contentAlignment = Alignment.TopStart,
    ) {
        // fillMaxSize inside the capped Box makes the list exactly as tall as the cap whatever the
        // task count. On an 800dp screen that is 600dp even for a single task, whereas the other
        // lists shrink to their content.
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
        ) {
            items(groups) { taskGroup ->
                TaskCard(
                    taskGroup,
                    onClick,
                )
            }
        }
    }
}

/**
 * List of PendingCards capped at 80% of screen height with no outer padding. Each tap reports four
 * strings through onClick, and pendingType is handed down to every card.
 */
@Composable
fun PendingList(
    currencyName: String = "",
    groups: List<TaskGroup>,
    onClick: ((String, String, String, String) -> Unit),
    pendingType: PendingType,
) {
    // Get screen dimensions
    val configuration = LocalConfiguration.current
    val screenWidth = configuration.screenWidthDp.dp
    val screenHeight = configuration.screenHeightDp.dp

    // An 800dp-tall screen allows at most 640dp here. Shorter content wraps, and longer content
    // scrolls inside the list.
    LazyColumn(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(
                min = 0.dp,
                max = screenHeight * 0.80f,
            ),
    ) {
        items(groups) { pendingTaskGroup ->
            PendingCard(
                pendingTaskGroup,
                onClick,
                pendingType,
            )
        }
    }
}

/**
 * White card with an 8dp top spacer, one PendingItem per task and dividers between them. The same
 * pendingType goes to every row.
 */
@Composable
fun PendingCard(
    group: TaskGroup,
    onSelectList: ((String, String, String, String) -> Unit),
    pendingType: PendingType,
) {
    Card(
        modifier = Modifier
            .fillMaxWidth(),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(
            containerColor = Color.White, // Pure white background
        ),
    ) {
        Column(
            modifier = Modifier.padding(bottom = 6.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Spacer(modifier = Modifier.height(8.dp))

            // Transaction Items
            group.transactions.forEachIndexed { index, task ->
                PendingItem(task, onSelectList, pendingType)

                // Add divider between items except for the last one
                if (index < group.transactions.size - 1) {
                    // The divider is the same white as the card, so it shows as 17dp of blank
                    // spacing rather than a visible line. It follows the same n - 1 count rule as
                    // the transaction cards.
                    HorizontalDivider(
                        modifier = Modifier.padding(
                            horizontal = 14.dp,
                            vertical = 8.dp,
                        ),
                        thickness = 1.dp,
                        color = Color.White,
                    )
                }
            }
        }
    }
}

/**
 * Copies a pending task's fields into a CarddataListTask and shows it with CardWithRedLine. The
 * row tap and the card's own callback both report transaction.taskID.
 */
@Composable
fun TaskItem(
    transaction: CarddataListTaskPending,
    onClick: ((String) -> Unit),
) {
    // Clickable comes before padding, so the 16dp side padding also responds to taps inside the
    // clipped shape.
    Row(
        modifier = Modifier
            .clip(RoundedCornerShape(5.dp)) // ← This controls the gray hover shape
            .fillMaxWidth()
            .wrapContentHeight()
            .clickable {
                onClick.invoke(transaction.taskID)
            }
            .padding(
                start = 16.dp,
                end = 16.dp,
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Only the ten named fields are passed, so payeename, recordName, cardNumber and
        // childBalance are not carried into this copy.
        val data = CarddataListTask(
            icon = transaction.icon,
            taskID = transaction.taskID,
            taskname = transaction.taskname,
            taskdesc = transaction.taskdesc,
            uniqueACNo = transaction.uniqueACNo,
            amount = transaction.amount,
            date = transaction.date,
            actionicon = transaction.actionicon,
            dateTime = transaction.dateTime,
            onClick = transaction.onClick,
        )
        // The trailing lambda forwards the same taskID as the row's clickable, so a tap handled by
        // the card and a tap on the row reach onClick the same way.
        CardWithRedLine(data) {
            onClick.invoke(transaction.taskID)
        }
    }
}

/**
 * A tap reports four strings in a fixed order: taskID, recordName, cardNumber, childBalance.
 * Callers of PendingList receive them in exactly this order.
 */
@Composable
fun PendingItem(
    transaction: CarddataListTaskPending,
    onClick: ((String, String, String, String) -> Unit),
    pendingType: PendingType,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable {
                onClick.invoke(
                    transaction.taskID,
                    transaction.recordName,
                    transaction.cardNumber,
                    transaction.childBalance,
                )
            }
            .padding(
                start = 16.dp,
                end = 16.dp,
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Copy of the display fields only
        val data = CarddataListTaskPending(
            icon = transaction.icon,
            taskID = transaction.taskID,
            taskname = transaction.taskname,
            taskdesc = transaction.taskdesc,
            uniqueACNo = transaction.uniqueACNo,
            amount = transaction.amount,
            date = transaction.date,
            payeename = transaction.payeename,
            actionicon = transaction.actionicon,
            dateTime = transaction.dateTime,
            onClick = transaction.onClick,
        )

        // The copy given to TaskCards leaves out recordName, cardNumber and childBalance, so this
        // lambda reads them from the original transaction it captures.
        TaskCards(pendingType, data) {
            onClick.invoke(
                transaction.taskID,
                transaction.recordName,
                transaction.cardNumber,
                transaction.childBalance,
            )
        }
    }
}

/**
 * Elevated white tile with an optional icon resolved from labels.icon, the task name, a one-line
 * description and the amount on the right. The row inside the card calls onClick.
 */
@Composable
fun TaskCards(
    pendingType: PendingType,
    labels: CarddataListTaskPending,
    onClick: () -> Unit,
) {
    val context = LocalContext.current
    val icon = labels.icon

    // Every tile gets the same fixed content description, so lookups by that description match all
    // tiles. The 2dp padding sits outside the card and leaves room for the 4dp shadow.
    Card(
        modifier = Modifier
            .semantics { this.contentDescription = "pendingRequest_lstTile" }
            .fillMaxWidth()
            .padding(2.dp),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 4.dp,
        ),
    ) {
        // Clickable comes before the 12dp padding, so the whole card interior is the touch target.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { onClick() }
                .padding(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Icon resolved from the drawable name carried by the task
            val iconRes = getDrawableFromString(context, icon)
            // getDrawableFromString returns 0 when no drawable of that name exists. In that case
            // both the icon and its 12dp spacer are skipped, and the text starts at the row's
            // padding.
            if (iconRes != 0) {
                // Color.Unspecified applies no tint, so the drawable keeps its own colours.
                Icon(
                    painter = painterResource(iconRes),
                    contentDescription = "icon",
                    modifier = Modifier.size(24.dp),
                    tint = Color.Unspecified,
                )
                Spacer(modifier = Modifier.width(12.dp))
            }

            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = labels.taskname,
                    color = LocalCustomColors.current.primaryBlack,
                    style = AppFonts.h24,
                )
                // The description is cut to one ellipsized line, while the name above may wrap.
                Text(
                    text = labels.taskdesc,
                    color = LocalCustomColors.current.primaryBlack,
                    style = AppFonts.h24,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            }

            // The amount is shown as the raw string from labels, with no sign or currency added.
            Text(
                text = labels.amount,
                color = LocalCustomColors.current.primaryBlack,
                style = AppFonts.h24,
            )
        }
    }
}

// region Utility Functions
@RequiresApi(Build.VERSION_CODES.O)
fun formatDate(inputDate: String): String {
    // ZonedDateTime.parse expects ISO text with an offset, optionally followed by a zone id in
    // brackets. Text without an offset throws DateTimeParseException, which is not caught here.
    val zonedDateTime = ZonedDateTime.parse(inputDate)
    val formatter = ApiHelper.dateFormatter()
    return zonedDateTime.format(formatter)
}

// Looks up a drawable resource id by its name
fun getDrawableFromString(context: Context, drawableName: String): Int {
    // The name is looked up at runtime in this app package's drawable resources. The result is 0
    // when nothing matches, and TaskCards relies on that.
    return context.resources.getIdentifier(
        drawableName,
        "drawable",
        context.packageName,
    )
}

// Utility function to check if a string is an SVG
fun isSvgImage(imageString: String?): Boolean {
    // A null input makes both safe calls yield null, and null == true is false, so the result is
    // false. "icon.SVG" is true because case is ignored, and so is text with "<svg" anywhere in
    // it.
    return imageString?.contains("<svg", ignoreCase = true) == true ||
        imageString?.endsWith(".svg", ignoreCase = true) == true
}

// Utility function to check if a string is a base64 image
fun isBase64Image(base64String: String?): Boolean {
    // Null or empty input returns false before any decoding is tried.
    if (base64String.isNullOrEmpty()) return false
    return try {
        // Basic check for base64 format
        if (base64String.length % 4 == 0) {
            // A length that is not a multiple of 4 was already rejected without decoding; for
            // example, length 6 gives false. Characters outside the base64 alphabet make decode
            // throw IllegalArgumentException, which the catch below turns into false.
            val decodedBytes = Base64.decode(base64String, Base64.DEFAULT)
            // Try decoding as bitmap to verify it's an image
            val bitmap = BitmapFactory.decodeStream(ByteArrayInputStream(decodedBytes))
            // decodeStream returns null for bytes that do not form a decodable image, so valid
            // base64 of plain text yields false. A true result means a full bitmap was decoded
            // into memory just for this check.
            bitmap != null
        } else {
            false
        }
    } catch (e: Exception) {
        // The exception only goes to standard output, and the caller sees just false.
        print("Exception   task ${e}")
        false
    }
}

// Utility function to convert ByteArray to Bitmap
fun byteArrayToBitmap(byteArray: ByteArray): Bitmap {
    // Decodes the whole array, starting at offset 0 and using all byteArray.size bytes.
    return BitmapFactory.decodeByteArray(byteArray, 0, byteArray.size)
}

// Utility function to compress a Bitmap to a target file size
fun compressBitmap(bitmap: Bitmap, maxSizeKB: Int = 100): ByteArray {
    val byteArrayOutputStream = ByteArrayOutputStream()
    var quality = 100
    // The first attempt is lossless PNG, so if it already fits, the caller gets PNG bytes.
    // Otherwise the loop below returns WEBP, so the output format depends on the size.
    bitmap.compress(Bitmap.CompressFormat.PNG, quality, byteArrayOutputStream)
    var byteArray = byteArrayOutputStream.toByteArray()

    // Reduce quality until byte array size is within maxSizeKB limit. PNG ignores quality, so the
    // smaller copies are WEBP, which honours it and keeps transparency.
    while (byteArray.size > maxSizeKB * 1024 && quality > 10) {
        // Quality steps 90, 80, … 10, so at most nine WEBP encodings. For example, a 250KB PNG
        // with maxSizeKB 100 (limit 102400 bytes) is re-encoded until one attempt fits. If even
        // quality 10 is too large, those bytes are returned anyway, above the limit.
        quality -= 10
        // Resetting is required: without it, each encoding would be appended to the previous bytes
        // and the size would only grow.
        byteArrayOutputStream.reset()
        bitmap.compress(Bitmap.CompressFormat.WEBP, quality, byteArrayOutputStream)
        byteArray = byteArrayOutputStream.toByteArray()
    }

    return byteArray
}

// Utility function to resize bitmap while maintaining aspect ratio
fun resizeBitmapWithAspectRatio(bitmap: Bitmap, width: Int, height: Int): Bitmap {
    val originalWidth = bitmap.width.toFloat()
    val originalHeight = bitmap.height.toFloat()
    // The smaller ratio wins, so the image fits inside the box with its aspect ratio kept. For
    // example, 400x200 into 100x100 gives scale min(0.25, 0.5) = 0.25, so the result is 100x50. A
    // larger box scales up: 50x50 into 200x100 gives 100x100.
    val scale = minOf(width / originalWidth, height / originalHeight)
    // toInt truncates, so 333.3 becomes 333. If either side truncates to 0, for example 1000x1
    // into 100x100 where the height becomes 0.1, createScaledBitmap throws
    // IllegalArgumentException.
    val newWidth = (originalWidth * scale).toInt()
    val newHeight = (originalHeight * scale).toInt()
    // The final true enables bilinear filtering, which gives smoother results when scaling.
    return Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true)
}
// endregion
