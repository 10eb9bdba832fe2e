/*
 * Draws a child's payment card details screen, plus several card-face composables and display
 * helpers. CardDetails watches two LiveData results: the card list from ParentDashboardVM, which
 * it flattens into one list of Card with one placeholder entry for each dependent that has no
 * cards, and one card's details from DashboardViewModel, whose fields it copies into separate
 * remembered states. Those states feed CardDetailsContent and the manage button, which opens the
 * "manageCard/{position}" route. The other composables draw a card face from Card,
 * CardResponseItem, PrePaidLinkCardResponse or PrePaidCardsItem. maskCardNumber and formatNumber
 * are plain string formatters, and CvvWithToggle and HeaderWithSubHeader each keep their own
 * show/hide state.
 */
package com.solravia.parentmodule.View.pCard

import android.annotation.SuppressLint
import android.util.Log
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.solravia.mdbcommon.apihandler.ApiResult
import com.solravia.mdbcommon.customComponents.CustomButton
import com.solravia.mdbcommon.customComponents.CustomLabel
import com.solravia.mdbcommon.language.dynamicStringResource
import com.solravia.mdbcommon.theme.AppFonts
import com.solravia.mdbcommon.theme.LocalCustomColors
import com.solravia.otpmodule.viewModel.OTPViewModel
import com.solravia.parentmodule.Model.Pcard.Card
import com.solravia.parentmodule.Model.Pcard.CardResponseItem
import com.solravia.parentmodule.Model.Pcard.DashboardCardDetailResponse
import com.solravia.parentmodule.Model.Pcard.PrePaidCardsItem
import com.solravia.parentmodule.Model.Pcard.PrePaidLinkCardResponse
import com.solravia.parentmodule.R
import com.solravia.parentmodule.ViewModel.AddChild.ChildViewModel
import com.solravia.parentmodule.ViewModel.Dashbrd.DashboardViewModel
import com.solravia.parentmodule.ViewModel.ParentDashboardVM
import java.text.NumberFormat
import java.util.Locale
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Screen composable for one card. index is a position in the flattened dependentCards list built
 * below, and is also the fallback route argument for the manage screen. name is handed unchanged
 * to CardDetailsContent.
 */
@SuppressLint("DefaultLocale")
@Composable
fun CardDetails(
    navController: NavHostController,
    viewModel: ParentDashboardVM,
    viewModelChild: ChildViewModel,
    otpViewModel: OTPViewModel,
    viewModelDash: DashboardViewModel,
    onBackClick: () -> Unit,
    index: Int,
    name: String) {

    // Null until the LiveData first emits. The effect below treats that null like an error and
    // clears cardDetails.
    val cardListResponse by viewModel.cardListResponse.observeAsState()

    // List
    var dependentCards by remember { mutableStateOf<List<Card>>(emptyList()) }
    // single card
    var cardDetails by remember { mutableStateOf<Card?>(null) }
    var dashboardCardDetails by remember { mutableStateOf<DashboardCardDetailResponse?>(null) }
    // Ends up holding the last dependent's name after the loop below, unless the selected entry
    // turns out to be a placeholder, in which case it takes that entry's holder name.
    var dependentName by remember { mutableStateOf("") }

    val context = LocalContext.current

    var cardVisible by remember { mutableStateOf(false) }
    var openDialog by remember { mutableStateOf(false) }

    val dashboardCardDetail by viewModelDash.dashboardCardDetailResponse.observeAsState()

    var status by remember { mutableStateOf("") }
    var cardType by remember { mutableStateOf("") }
    // The MutableState object is kept, not just the delegated var, so it can be passed to
    // CardDetailsContent, which reads the same state; writing cardMaskedNumber updates what that
    // content shows. The other *State pairs below work the same way.
    val cardMaskedNumberState = remember { mutableStateOf("") }
    var cardMaskedNumber by cardMaskedNumberState
    val cardHolderNameState = remember { mutableStateOf("") }
    var cardHolderName by cardHolderNameState
    var cardName by remember { mutableStateOf("") }
    val cardBalanceState = remember { mutableStateOf("") }
    var cardBalance by cardBalanceState
    val cardExpiryDateState = remember { mutableStateOf("") }
    var cardExpiryDate by cardExpiryDateState
    var cvv by remember { mutableStateOf("") }
    val cardBrandState = remember { mutableStateOf("") }
    var cardBrand by cardBrandState
    val cardChildNameState = remember { mutableStateOf("") }
    var cardChildName by cardChildNameState

    // Handle the state changes with a LaunchedEffect for clean state management
    LaunchedEffect(dashboardCardDetail) {
        // Runs again for each new ApiResult. Only Success changes anything: every null field
        // becomes "", while Loading and Error keep the values from the last success on screen.
        when (val result = dashboardCardDetail) {
            is ApiResult.Success ->  {
            val response = result.data

                status = response.status ?: ""
                cardMaskedNumber = response.cardMaskedNumber ?: ""
                cardType = response.cardType ?: ""
                cardHolderName = response.cardHolderName ?: ""
                cardName = response.cardName ?: ""
                cardBalance = response.cardBalance ?: ""
                cardExpiryDate = response.cardExpiryDate ?: ""
                cvv =  response.cardExpiryDate ?: ""
                cardBrand = response.cardBrand ?: ""
                // A child name "A" becomes "A 's Card", with a space before the apostrophe. The
                // manage button rebuilds this exact text to find the dependent's position, so both
                // places must use the same format.
                cardChildName = response.childName?.let { "$it 's Card" } ?: ""
                // dependentCards is filled by the other effect. If this effect runs first, the
                // list is still empty and getOrNull gives null; the card list effect sets
                // cardDetails again when it completes.
                cardDetails = dependentCards.getOrNull(index)
            }

            is ApiResult.Loading -> {
                // Nothing to do while loading
            }

            is ApiResult.Error -> {
            }

            else -> {}
        }
    }

    // Rebuilds the whole flattened list on each successful card list result, so positions always
    // follow the latest response.
    LaunchedEffect(cardListResponse) {
        when (val result = cardListResponse) {
            is ApiResult.Success -> {
                // Both effects write status, so its final value depends on which result arrived
                // last.
                status = "SUCCESS"

                val tempCards = mutableListOf<Card>()


                // Dependents are flattened in response order, so a position means the same thing
                // here and on the manage screen. Example: dependent A with two cards and B with
                // none gives [A card 1, A card 2, B placeholder], and index 2 selects B's
                // placeholder.
                result.data.dependentCardSDOs.forEach { dependentEntry ->

                    dependentName = dependentEntry.dependentName

                    // A null cards list is handled like an empty one, so that dependent still gets
                    // a placeholder entry.
                    val cardList = dependentEntry.cards ?: emptyList()

                    // The placeholder's cardNumber text is the sentinel that the check after the
                    // loop uses to spot "no card".
                    if (cardList.isEmpty()) {
                        // Placeholder card for a dependent without cards
                        tempCards.add(
                            Card(
                                blocked = false,
                                cardBalance = "0.00",
                                cardHolderName = dependentEntry.dependentName,
                                cardName = "No Card",
                                cardNumber = "No Cards Available",
                                cardType = "",
                                cardTypeDec = "",
                                currency = "",
                                cvv = "",
                                expiryMonth = "",
                                expiryYear = ""
                            )
                        )
                    } else {
                        // Each card is copied field by field, but cardHolderName is always the
                        // dependent's name, not a value from the card. The manage button relies on
                        // this when it matches by name.
                        cardList.forEach { card ->
                            tempCards.add(
                                Card(
                                    blocked = card.blocked,
                                    cardBalance = card.cardBalance,
                                    cardHolderName = dependentEntry.dependentName,
                                    cardName = card.cardName,
                                    cardNumber = card.cardNumber,
                                    cardStatus = card.cardStatus,
                                    cardType = card.cardType,
                                    cardTypeDec = card.cardTypeDec,
                                    currency = card.currency,
                                    cvv = card.cvv,
                                    expiryMonth = card.expiryMonth,
                                    expiryYear = card.expiryYear
                                )
                            )
                        }
                    }
                }

            // Assigning a new list is what lets the manage button's click handler see the latest
            // entries.
            dependentCards = tempCards

            // An index past the end of the list gives null, not an exception.
            cardDetails = dependentCards.getOrNull(index)

            Log.e("INDEX", dependentCards.size.toString())
            // The selected entry counts as "no card" when its number is the placeholder sentinel,
            // "N/A" (any case), or empty. A null selection fails all three tests, because a null
            // receiver only equals null.
            if (cardDetails?.cardNumber.equals("No Cards Available", ignoreCase = true) || cardDetails?.cardNumber.equals("N/A", ignoreCase = true) || cardDetails?.cardNumber == "") {
                dependentName = cardDetails?.cardHolderName.toString()
                cardDetails = null
            }
            }
            is ApiResult.Loading -> {
                // Nothing to do while loading
            }

            is ApiResult.Error -> {
                // Only the selection is cleared; dependentCards keeps the list from the last
                // success.
                cardDetails =  null
            }

            // Covers the state before the LiveData has emitted anything.
            null -> {
                cardDetails = null
            }
        }
    }


    // Starts false. It is passed as the MutableState itself, so CardDetailsContent gets the live
    // holder rather than a snapshot value.
    val isLoading = remember { mutableStateOf(false) }
    // CardDetailsTopBarLambda and CardDetailsContent each return a composable function, which is
    // called straight away; the content one receives the Scaffold's padding.
    Scaffold(
        topBar = { CardDetailsTopBarLambda(viewModelDash, navController, onBackClick)() },
        bottomBar = {
            // The card's actions (block, reset PIN, limits) are on the manage screen, which finds the
            // card by its place in the card list.
            if (cardHolderName != "") {
                // cardHolderName is non-empty only after a detail Success with a holder name, so
                // the button appears once that response has arrived.
                Box(Modifier.fillMaxWidth().padding(16.dp), contentAlignment = Alignment.Center) {
                    // The click finds the first list entry whose "holder 's Card" text equals
                    // cardChildName, and uses index if there is none (-1). Example: list [A card
                    // 1, A card 2, B placeholder] with cardChildName "B 's Card" gives listIndex 2
                    // and the route manageCard/2. A dependent with several cards always resolves
                    // to its first card.
                    CustomButton(
                        tag = "cardDetails_manage_btn",
                        onClick = {
                            viewModel.fetchMenuList()
                            val listIndex = dependentCards.indexOfFirst { "${it.cardHolderName} 's Card" == cardChildName }
                            navController.navigate("manageCard/${if (listIndex < 0) index else listIndex}")
                        },
                        text = dynamicStringResource("MANAGE", stringResource(R.string.MANAGE)),
                        containerColor = LocalCustomColors.current.primaryBlue,
                        modifier = Modifier.width(160.dp)
                    )
                }
            }
        }
    ){ paddingValues ->
        CardDetailsContent(cardHolderNameState, name, navController, cardChildNameState, cardMaskedNumberState,
            cardExpiryDateState, cardBrandState, cardBalanceState, isLoading)(paddingValues)
    }
}
/**
 * Shows label/value pairs in order inside a white elevated card. Only the label exactly "CVV" gets
 * the hide/show toggle; every other pair goes to HeaderWithSubHeader, which masks the "Card
 * Number" value itself.
 */
@Composable
fun CardDetailsUI(details: List<Pair<String, String>>) {

    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp)
            .background(Color.White, RoundedCornerShape(8.dp)),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(3.dp)
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
                .background(Color.White, RoundedCornerShape(8.dp)),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.Start
        ) {

            details.forEach { item ->
                if (item.first == "CVV") {
                    CvvWithToggle(item.first, item.second)
                } else {
                    HeaderWithSubHeader(header = item.first, subHeader = item.second)
                }
            }
        }
    }
}

/**
 * Draws a Card as a card face, with a red banner over it when blocked. isActive picks a status
 * row, which is drawn outside the face's Box and so follows it in the caller's layout.
 */
@Composable
fun CardUI(cardDetails: Card, isActive: String) {
    // Define font types
    val h18 = AppFonts.h18  // Heading
    val h23 = AppFonts.h23  // Card holder
    val h33 = AppFonts.h33  // Valid thru
    val h13 = AppFonts.h13 // subheading
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(1.6f)
            .padding(16.dp)
            .background(LocalCustomColors.current.screenBackground)
    ) {
        // The background image fills the whole 1.6 aspect box and is cropped to it; the text
        // columns are drawn on top of it.
        Image(
            painter = painterResource(id = R.drawable.c_card_active),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )

        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(modifier = Modifier.fillMaxWidth()) {
                // The placeholder number "No Cards Available" has no digits, so maskCardNumber
                // returns an empty string and this line shows nothing.
                Text(
                    text = maskCardNumber(cardDetails.cardNumber), // Masked card number
                    modifier = Modifier.padding(top = 55.dp),
                    color = LocalCustomColors.current.ctextcolor,
                    style = h18
                )
            }

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.End
            ) {
                // The month is shown as stored and the year is cut to its last two characters:
                // month "07" and year "2027" give "VALID THRU 07/27".
                Text(
                    text = "VALID THRU ${cardDetails.expiryMonth}/${cardDetails.expiryYear.takeLast(2)}",                    modifier = Modifier.padding(top = 8.dp),
                    color = LocalCustomColors.current.ctextcolor,
                    style = h33
                )
            }

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 20.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Bottom
            ) {
                Text(
                    text = cardDetails.cardHolderName, // Card holder name
                    color = LocalCustomColors.current.ctextcolor,
                    style = h23
                )

                Image(
                    painter = painterResource(id = R.drawable.p_visalogo_white),
                    contentDescription = null,
                    modifier = Modifier.size(40.dp)
                )
            }
        }
        // Declared after the Column, so the banner is drawn over the card text, centred vertically
        // in the box.
        if (cardDetails.blocked) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 6.dp)
                    .height(30.dp)
                    .align(Alignment.Center)
                    .background(Color.Red.copy(alpha = 0.9f))
            ) {
                Text(
                    text = dynamicStringResource("TEMPORARILY_BLOCKED",stringResource(R.string.TEMPORARILY_BLOCKED)),
                    modifier = Modifier.align(Alignment.Center),
                    color = Color.White,
                    style = h13,
                    textAlign = TextAlign.Center,
                )
            }
        }
    }
    // Blocked cards show no status row at all. For others, "A" draws the tick and ACTIVE label,
    // "I" draws the INACTIVE row, and any other value draws nothing.
    if (!cardDetails.blocked) {
        when (isActive) {
            "A" -> {
                Row(
                    modifier = Modifier.padding(vertical = 4.dp),
                    horizontalArrangement = Arrangement.Center
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.common_tick),
                        contentDescription = null
                    )
                    Spacer(modifier = Modifier.width(4.dp))
                    Text(
                        text = dynamicStringResource("ACTIVE",stringResource(R.string.ACTIVE)),
                        color = LocalCustomColors.current.successGreen,
                        style = h18
                    )
                }
                Spacer(modifier = Modifier.height(20.dp))
            }

            "I" -> {
                Row(
                    modifier = Modifier.padding(vertical = 4.dp),
                    horizontalArrangement = Arrangement.Center
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.approve_decline),
                        contentDescription = null
                    )
                    Spacer(modifier = Modifier.width(4.dp))
                    // Unlike the ACTIVE label, this text uses the default style and colour.
                    Text(
                        text =  dynamicStringResource("INACTIVE",stringResource(R.string.INACTIVE)),

                    )
                }
                Spacer(modifier = Modifier.height(20.dp))
            }
        }
    }
}


/**
 * Shows "***" until the icon is tapped, then shows subHeader for up to 30 seconds before hiding it
 * again. Each instance keeps its own visibility and timer.
 */
@Composable
fun CvvWithToggle(header: String, subHeader: String) {
    var isCvvVisible by remember { mutableStateOf(false) }
    val coroutineScope = rememberCoroutineScope()
    // Holds the pending auto-hide coroutine so that a manual hide, a back press or a new show can
    // cancel it.
    var job by remember { mutableStateOf<Job?>(null) }
    val navController = rememberNavController()

    // While the CVV is shown, this composable takes over the system back press. It hides the CVV and
    // stops the timer; otherwise the back press goes to the screen's navigation.
    BackHandler(enabled = isCvvVisible) {
        isCvvVisible = false
        job?.cancel()
        navController.popBackStack()
    }

    Column {
        Text(
            text = header,
            color = LocalCustomColors.current.primaryDarkBlue,
            fontSize = 16.sp,
            style = MaterialTheme.typography.titleSmall

        )

        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = if (isCvvVisible) subHeader else "***",
                color = Color.Black,
                fontSize = 14.sp,
                style = MaterialTheme.typography.titleSmall
            )

            Spacer(modifier = Modifier.width(12.dp))

            IconButton(
                onClick = {
                    if (isCvvVisible) {
                        isCvvVisible = false
                        job?.cancel()
                    } else {
                        isCvvVisible = true
                        // The old timer is cancelled before a new one starts, so only one is ever
                        // pending. Showing at 0 s, hiding at 10 s and showing again at 20 s hides
                        // the CVV at 50 s, not 30 s.
                        job?.cancel()
                        // Hide the CVV again after a delay
                        job = coroutineScope.launch {
                            // 30_000 ms is 30 seconds. The coroutine runs in this composable's
                            // scope, so it is also cancelled when the composable leaves the
                            // composition.
                            delay(30_000)
                            isCvvVisible = false
                        }
                    }
                },
                modifier = Modifier
                    .size(18.dp)
                    .semantics { contentDescription = "cardDetailsView_cvv_btn" },
            ) {
                // The icon follows the current state, and its description names the action the
                // next tap will take.
                Image(
                    painter = if (isCvvVisible) painterResource(id = R.drawable.common_showicon_blue) else painterResource(id = R.drawable.common_hideicon_blue),
                    contentDescription = if (isCvvVisible) "Hide CVV" else "Show CVV"
                )
            }
        }
    }
}

/**
 * Draws a dashboard CardResponseItem as a card face. The expiry is stored as one string, and the
 * brand decides which logo is shown.
 */
@Composable
fun DashboardCardUI(index: Int, cardDetails: CardResponseItem, isActive: String) {
    val h18 = AppFonts.h18
    val h23 = AppFonts.h23
    val h33 = AppFonts.h33
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(1.6f)
            .padding(16.dp)
            .background(LocalCustomColors.current.screenBackground)
    ) {
        Image(
            painter = painterResource(id = R.drawable.c_card_active),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )

        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(16.dp),
        ) {
            Row(modifier = Modifier.fillMaxWidth()) {
                // cardMaskedNumber is masked again here. A value that is already masked, such as
                // "**** **** **** 1234", has only four digits left, so maskCardNumber returns just
                // "1234".
                Text(
                    text = maskCardNumber(cardDetails.cardMaskedNumber.orEmpty()),
                    modifier = Modifier.padding(top = 55.dp),
                    color = LocalCustomColors.current.ctextcolor,
                    style = h18
                )
            }

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.End
            ) {
                // The expiry string is split into two-character chunks joined by "/", so "1227" is
                // shown as "12/27".
                Text(
                    text = "VALID THRU ${cardDetails.cardExpiryDate?.chunked(2)?.joinToString("/")}",
                    modifier = Modifier.padding(top = 8.dp),
                    color = LocalCustomColors.current.ctextcolor,
                    style = h33
                )
            }

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 20.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = cardDetails.cardHolderName.orEmpty(),
                    color = LocalCustomColors.current.ctextcolor,
                    style = h23
                )
                // Matches the literal "Master" in any case and shows the shared module's logo;
                // every other brand, including an empty or null one, shows p_visalogo_white.
                if (cardDetails.cardBrand.equals("Master", ignoreCase = true)) {
                    Image(
                        painter = painterResource(id = com.solravia.mdbcommon.R.drawable.p_masterlogo),
                        contentDescription = null,
                        modifier = Modifier.size(30.dp)
                    )
                }
                else{
                    Image(
                        painter = painterResource(id = R.drawable.p_visalogo_white),
                        contentDescription = null,
                        modifier = Modifier.size(40.dp)
                    )
                }
            }
        }
    }
}

/**
 * Draws a label with its value below it. Only the label exactly "Card Number" gets a toggle
 * between the masked and the full number.
 */
@Composable
fun HeaderWithSubHeader(header: String, subHeader: String) {

    // Define font types
    val h13 = AppFonts.h13  // subheading
    val h18 = AppFonts.h18 // description

    Column() {
        Text(
            text = header,
            color = LocalCustomColors.current.primaryDarkBlue,
            style = h13)
        if (header == "Card Number"){
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Remembered inside the "Card Number" branch, so the flag belongs to this position
                // in the composition. While it is false the value is shown masked, and each tap on
                // the icon flips it.
                var hidden by remember { mutableStateOf(false) }
                Text(
                    text = if(!hidden) maskCardNumber(subHeader) else subHeader,
                    color = LocalCustomColors.current.primaryBlack,
                    style = h18)
                Spacer(Modifier.width(8.dp))
                Icon(
                    painter = painterResource(if (hidden) R.drawable.common_hideicon_blue else R.drawable.common_showicon_blue),
                    contentDescription = if (hidden) "Hide" else "Show",
                    modifier = Modifier
                        .size(26.dp)
                        .clickable { hidden = !hidden },
                    tint = LocalCustomColors.current.primaryBlue
                )
            }
        }else {
            Text(
                text = subHeader,
                color = LocalCustomColors.current.primaryBlack,
                style = h18)
        }
    }
}


/**
 * Draws a card to link, at a fixed 350 dp width, with a fixed label and the holder name below the
 * face. A tap anywhere on the face passes the same response object to onClick.
 */
@Composable
fun LinkPrePaidCardUI(
    cardDetails: PrePaidLinkCardResponse,
    onClick: (PrePaidLinkCardResponse) -> Unit
) {
// Define font types
    val h19=AppFonts.h19
    val h23=AppFonts.h23
    val h39=AppFonts.h39

    Column(modifier = Modifier.width(350.dp)) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1.6f)
                .clip(RoundedCornerShape(16.dp)) // Clip to 16 dp rounded corners
                .clickable(onClick = {
                    onClick(cardDetails)
                })
                .background(LocalCustomColors.current.screenBackground)

        ) {
            Image(
                painter = painterResource(id = R.drawable.c_card_active),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxSize(),
                contentScale = ContentScale.Crop
            )

            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(16.dp),
            ) {
                Spacer(modifier = Modifier.height(15.dp))
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                ) {
                    // The masked number is shown as received, without maskCardNumber, and a null
                    // becomes "".
                    Text(
                        text = cardDetails.cardMaskedNumber?:"",
                        modifier = Modifier.padding(start = 10.dp, top = 25.dp),
                        color = LocalCustomColors.current.ctextcolor,
                        style = h19
                    )
                }
                Row(
                    modifier = Modifier
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.End
                ) {
                    // Only the "VALID THRU" caption is shown; no date is drawn for a card to link.
                    Text(
                        text = "VALID THRU",
                        modifier = Modifier.padding(top = 8.dp, end = 17.dp),
                        color = LocalCustomColors.current.ctextcolor,
                        style = h39
                    )
                }
                // The weighted spacer takes up the leftover height, which pushes the name and logo
                // row to the bottom of the face.
                Spacer(modifier = Modifier.weight(1f))
                Row(
                    modifier = Modifier
                        .padding(start = 10.dp, end = 10.dp)
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = cardDetails.cardName?:"",
                        color = LocalCustomColors.current.ctextcolor,
                        style = h23
                    )
                    Image(
                        painter = painterResource(id = R.drawable.p_visalogo_white),
                        contentDescription = null,
                        modifier = Modifier
                            .size(40.dp)
                    )

                }
            }
        }
        CustomLabel(
            textInp ="ACME FINANCIAL",
            textStyle = AppFonts.h13,

            color = LocalCustomColors.current.primaryDarkBlue
        )

        CustomLabel(
            textInp =cardDetails.cardHolderName?:"",
            textStyle = AppFonts.h7,

            fontWeight = FontWeight.Normal,
            fontSize = 16.sp,

            color = Color.Black
        )
    }
}

/**
 * Draws a prepaid card face that fills the available width. A tap on the face passes the item to
 * onClick.
 */
@Composable
fun PrePaidCardUI(
    cardDetails: PrePaidCardsItem,
    onClick: (PrePaidCardsItem) -> Unit
) {
    // Define font types
    val h19=AppFonts.h19
    val h23=AppFonts.h23
    val h39=AppFonts.h39
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(1.6f)
            .clip(RoundedCornerShape(16.dp)) // Clip to 16 dp rounded corners
            .clickable {
                onClick(cardDetails)
            }
            .background(LocalCustomColors.current.screenBackground)

    ) {
        Image(
            painter = painterResource(id = R.drawable.c_card_active),
            contentDescription = null,
            modifier = Modifier
                .fillMaxSize(),
            contentScale = ContentScale.Crop
        )

        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(16.dp),
        ) {
            Spacer(modifier = Modifier.height(15.dp))
            Row(
                modifier = Modifier
                    .fillMaxWidth()
            ) {
                Text(
                    text = maskCardNumber(cardDetails.cardNumber.orEmpty()),
                    modifier = Modifier.padding(top = 55.dp),
                    color = LocalCustomColors.current.ctextcolor,
                    style = h19
                )
            }
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.End
            ) {
                // A null expiryDate becomes "", which leaves "VALID THRU " with nothing after it;
                // "0528" is shown as "05/28".
                Text(
                    text = "VALID THRU ${cardDetails.expiryDate.orEmpty().chunked(2).joinToString("/")}",
                    modifier = Modifier.padding(top = 8.dp, end = 17.dp),
                    color = LocalCustomColors.current.ctextcolor,
                    style = h39
                )
            }
            Spacer(modifier = Modifier.weight(1f))

            Row(
                modifier = Modifier
                    .padding(start = 10.dp, end = 10.dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = cardDetails.cardHolderName.orEmpty(),
                    color = LocalCustomColors.current.ctextcolor,
                    style = h23
                )
                // An exact, case-sensitive match, unlike DashboardCardUI, so "MASTER" here falls
                // through to p_visalogo_white.
                if (cardDetails.cardBrand=="Master"){
                    Image(
                        painter = painterResource(id = com.solravia.mdbcommon.R.drawable.p_masterlogo),
                        contentDescription = null,
                        modifier = Modifier.size(30.dp)
                    )
                }
                else{
                    Image(
                        painter = painterResource(id = R.drawable.p_visalogo_white),
                        contentDescription = null,
                        modifier = Modifier.size(40.dp)
                    )
                }
            }
        }
    }
}
@Composable
fun formatNumber(value: String): String {
    return try {
        val number = value.toDouble()
        NumberFormat.getNumberInstance(Locale.US).apply {
            minimumFractionDigits = 2
            maximumFractionDigits = 2
        }.format(number)
    } catch (e: NumberFormatException) {
        "0.00" // fallback if conversion fails
    }
}
/**
 * Removes every non-digit, then keeps only the last four digits behind three fixed groups of
 * asterisks, whatever the total length. "1111-2222-3333-4444" gives "**** **** **** 4444" and
 * "12345" gives "**** **** **** 2345". Four or fewer digits come back unmasked, and text with no
 * digits comes back empty.
 */
fun maskCardNumber(cardNumber: String): String {
    val digitsOnly = cardNumber.replace("[^\\d]".toRegex(), "") // remove non-digit characters
    return if (digitsOnly.length <= 4) {
        digitsOnly // not enough digits to mask, return as is
    } else {
        val lastFour = digitsOnly.takeLast(4)
        "**** **** **** $lastFour"
    }
}
