/*
 * Renders a payment card's detail screen in Jetpack Compose from state values supplied by the
 * caller. When the holder name is empty it shows an add-card panel, otherwise a scrolling page
 * with the card face, an active badge, a balance that can be shown or hidden, and a label/value
 * list of card details. Because the card values are held as MutableState and read during invoke,
 * changes made to them by their owner recompose the screen. A loading spinner is emitted after
 * either branch whenever isLoading is true.
 */
package com.solravia.parentmodule.View.pCard

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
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
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.text.withStyle
import androidx.navigation.NavHostController

import com.solravia.mdbcommon.customComponents.currncy
import com.solravia.mdbcommon.language.dynamicStringResource
import com.solravia.mdbcommon.theme.AppFonts
import com.solravia.mdbcommon.theme.FontSize
import com.solravia.mdbcommon.theme.LocalCustomColors
import com.solravia.parentmodule.R

/**
 * Holds the state handles and navigation objects that the screen reads; name and navController are
 * only forwarded to the add-card content, while the other MutableState fields feed the card face,
 * the balance row and the details list.
 */
class CardDetailsContent(
    private val cardHolderName: MutableState<String>,
    private val name: String,
    private val navController: NavHostController,
    private val cardChildName: MutableState<String>,
    private val cardMaskedNumber: MutableState<String>,
    private val cardExpiryDate: MutableState<String>,
    private val cardBrand: MutableState<String>,
    private val cardBalance: MutableState<String>,
    private val isLoading: MutableState<Boolean>,
) {
    /**
     * Chooses between the add-card layout and the full details layout on every recomposition, then
     * adds the loading indicator on top of whichever branch ran.
     */
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {

        // The theme colors are looked up once here and used by both branches and by the loading
        // indicator.
        val customColors = LocalCustomColors.current

        // An empty holder name selects the add-card panel, so the details page, including its
        // balance and brand logic, is composed only once a holder name is present.
        if (cardHolderName.value == "") {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(customColors.screenBackground)
                    .padding(paddingValues),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The add-card panel sits in a single padded, rounded, elevated card at the
                // top-left of the screen.
                Card(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(16.dp),
                    shape = RoundedCornerShape(16.dp),
                    colors = CardDefaults.cardColors(containerColor = customColors.cardColor),
                    elevation = CardDefaults.cardElevation(defaultElevation = 3.dp)
                ) {
                    // A new CardDetailsAddCardContent is built on each recomposition and invoked
                    // at once, receiving the name and navController this class holds.
                    CardDetailsAddCardContent(name, navController).run { invoke() }
                }
            }
        } else {
            // verticalScroll comes before padding, so the padding becomes part of the scrolled
            // content and the background still fills the whole screen behind it.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(customColors.screenBackground)
                    .verticalScroll(rememberScrollState())
                    .padding(paddingValues),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                // This inner column centers the child name, card face, badge and balance
                // horizontally within a 45dp margin on each side, while the card details heading
                // and list below it stay left-aligned in the outer column.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(horizontal = 45.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = "${cardChildName.value}",
                        color = customColors.primaryBlack,
                        textAlign = TextAlign.Center,
                        modifier = Modifier.padding(16.dp),
                        style = AppFonts.h9
                    )

                    // aspectRatio(1.6f) sets the height from the width, so a 320dp-wide card face
                    // is 200dp tall, and clip rounds the image corners to match the 16dp shape.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .aspectRatio(1.6f)
                            .clip(RoundedCornerShape(16.dp))
                            .background(customColors.screenBackground),
                        contentAlignment = Alignment.TopStart
                    ) {

                        // The background image is drawn first, so the Column that follows is
                        // stacked above it inside the Box.
                        val bgImage = painterResource(R.drawable.c_card_active)
                        Image(
                            painter = bgImage,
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
                            Row(
                                modifier = Modifier.fillMaxWidth(),
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.Top
                            ) {
                                // The raw masked number goes through maskCardNumber before it is
                                // drawn on the card face; the 55dp top padding pushes it down into
                                // the middle of the card.
                                Text(
                                    text = maskCardNumber(cardMaskedNumber.value ?: ""),
                                    color = customColors.ctextcolor,
                                    style = AppFonts.h18,
                                    modifier = Modifier.padding(top = 55.dp)
                                )
                            }

                            Row(
                                modifier = Modifier.fillMaxWidth(),
                                horizontalArrangement = Arrangement.End,
                                verticalAlignment = Alignment.Top
                            ) {
                                // chunked(2) splits the expiry string into two-character pieces
                                // joined by a slash, so "0527" becomes "VALID THRU 05/27", while
                                // an empty expiry leaves just "VALID THRU ".
                                Text(
                                    text = "VALID THRU " + cardExpiryDate.value.chunked(2).joinToString("/"),
                                    color = customColors.ctextcolor,
                                    style = AppFonts.h33,
                                    modifier = Modifier.padding(top = 8.dp)
                                )
                            }

                            // SpaceBetween puts the holder name at the left edge and the brand
                            // logo at the right edge of the bottom row.
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(top = 20.dp),
                                horizontalArrangement = Arrangement.SpaceBetween,
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Text(
                                    text = cardHolderName.value,
                                    color = customColors.ctextcolor,
                                    style = AppFonts.h23
                                )
                                // Only a brand equal to "Master" in any letter case shows the
                                // Mastercard logo at 30dp; every other value, including an empty
                                // brand, shows the white Visa logo at 40dp.
                                if (cardBrand.value.equals("Master", ignoreCase = true)) {
                                    Image(
                                        painter = painterResource(id = com.solravia.mdbcommon.R.drawable.p_masterlogo),
                                        contentDescription = null,
                                        modifier = Modifier.size(30.dp)
                                    )
                                } else {
                                    Image(
                                        painter = painterResource(id = R.drawable.p_visalogo_white),
                                        contentDescription = null,
                                        modifier = Modifier.size(40.dp)
                                    )
                                }

                            }
                        }
                    }
                    // The tick icon and ACTIVE label are drawn for every card that reaches this
                    // branch, with no check on any card status value.
                    Row(
                        modifier = Modifier
                            .padding(vertical = 4.dp),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.Top
                    ) {
                        Image(painter = painterResource(id = R.drawable.common_tick), contentDescription = null)
                        Spacer(modifier = Modifier.width(width = 4.dp))
                        // dynamicStringResource receives the key "ACTIVE" together with the
                        // bundled string resource as its second argument.
                        Text(
                            text = dynamicStringResource("ACTIVE", stringResource(R.string.ACTIVE)),
                            color = customColors.successGreen,
                            style = AppFonts.h18
                        )
                    }
                    Spacer(modifier = Modifier.height(5.dp))
                    // The visibility flag is remembered, so it survives recompositions, and it
                    // starts hidden every time this part enters composition again.
                    val isVisibleState = remember { mutableStateOf(false) }
                    // The delegated var reads and writes the same state object that is handed to
                    // the eye icon below, so the button and the icon always agree.
                    var isVisible by isVisibleState
                    Row(
                        modifier = Modifier,
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The formatted balance is computed once per recomposition and serves both
                        // as the shown text and as the source for the masked length.
                        val actualBalance = formatNumber(cardBalance.value)
                        // The balance stays hidden behind asterisks until the eye button is pressed
                        val maskedBalance = actualBalance.length.let { "*".repeat(it) }
                        // The masked text has one asterisk per character of the formatted balance,
                        // so a formatted value of "1,250.00" would appear as eight asterisks.
                        val displayBalance = maskedBalance
                        Text(
                            text = buildAnnotatedString {
                                // Two spans share one Text so the currency prefix at size 16 and
                                // the amount at size 24 stay on one baseline in the same font.
                                withStyle(
                                    style = SpanStyle(
                                        color = customColors.primaryBlack,
                                        fontSize = FontSize.size16,
                                        fontFamily = FontFamily(Font(R.font.outfitsemibold))
                                    )
                                ) {
                                    // The currency value from the common module is followed by a
                                    // space so it does not touch the amount.
                                    append(currncy + " ")
                                }
                                withStyle(
                                    style = SpanStyle(
                                        color = customColors.primaryBlack,
                                        fontSize = FontSize.size24,
                                        fontFamily = FontFamily(Font(R.font.outfitsemibold))
                                    )
                                ) {
                                    // Reading isVisible here makes this Text recompose when the
                                    // eye button flips the flag.
                                    append(if (isVisible) actualBalance else displayBalance)
                                }
                            }
                        )
                        // Each press toggles the remembered flag, which swaps the amount between
                        // the formatted balance and its asterisk mask.
                        IconButton(
                            onClick = {
                                isVisible = !isVisible
                            }
                        ) {
                            // The icon receives the state object itself rather than its current
                            // value, so it can follow the same flag the button changes.
                            CardDetailsPasswordIconLambda(isVisibleState)()
                        }
                    }


                    Spacer(modifier = Modifier.height(height = 4.dp))
                    // This caption uses stringResource directly, unlike the other labels on this
                    // page, which go through dynamicStringResource.
                    Text(
                        text = stringResource(R.string.PREPAIDCARD_BALANE),
                        color = customColors.secondaryBlack,
                        style = AppFonts.h25
                    )


                    Spacer(modifier = Modifier.height(16.dp))
                }
                // The heading and the three labels below each pass a key and the bundled resource
                // string to dynamicStringResource.
                val cardDetails = dynamicStringResource("CARD_DETAILS", stringResource(R.string.CARD_DETAILS))
                Text(
                    text = cardDetails,
                    color = customColors.primaryBlack,
                    textAlign = TextAlign.Start,
                    modifier = Modifier.padding(start = 18.dp, top = 20.dp, bottom = 8.dp),
                    style = AppFonts.h8
                )

                val cardTypeLabel = dynamicStringResource("CARD_TYPE", stringResource(R.string.CARD_TYPE))
                // The brand is shown as stored, so the details list may read differently from the
                // logo choice above, which only tests for "Master".
                val cardTypeValue = cardBrand.value

                val cardNameLabel = dynamicStringResource("CARD_NAME", stringResource(R.string.CARD_NAME))
                val cardNameValue = cardHolderName.value

                val cardNumberLabel = dynamicStringResource("CARD_NUMBER", stringResource(R.string.CARD_NUMBER))
                // The number in the details list is the stored masked value as-is, while the card
                // face passes the same value through maskCardNumber.
                val cardNumberValue = cardMaskedNumber.value

                // Each entry pairs a label with its value, in type, name, number order, and the
                // list is handed to CardDetailsUI.
                val cardDetailsList = listOf(
                    cardTypeLabel to cardTypeValue,
                    cardNameLabel to cardNameValue,
                    cardNumberLabel to cardNumberValue
                )

                CardDetailsUI(cardDetailsList)
            }
        }
        // The spinner depends only on isLoading, so it can appear over the add-card panel as well
        // as over the details page; it is emitted after the content in the same call, and its
        // final placement depends on the layout the caller puts this composable in.
        if (isLoading.value) {
            // The Box fills the available size and centers the progress indicator within a 16dp
            // inset.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(16.dp),
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator(color = customColors.primaryBlue)
            }
        }
    }
}
