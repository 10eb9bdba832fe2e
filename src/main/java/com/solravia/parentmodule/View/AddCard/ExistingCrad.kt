/*
 * Shows the result of linking a prepaid card to a child. On first composition the screen sends the
 * child's CIF, the parent's CIF and the chosen card id to the view model, then redraws itself from
 * the view model's prepaid-card link result. A loading result keeps a full-screen loader up. A
 * success copies the card fields into local state and draws a card face with the returned message
 * in green, while an error replaces the card with the error message in red. The single bottom
 * button navigates to the parent dashboard route whatever the outcome.
 */
package com.solravia.parentmodule.View.AddCard

import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.core.content.ContextCompat
import androidx.compose.runtime.livedata.observeAsState
import androidx.navigation.NavHostController
import com.google.gson.Gson
import com.solravia.mdbcommon.apihandler.ApiResult
import com.solravia.mdbcommon.customComponents.BankCardType
import com.solravia.mdbcommon.customComponents.BankDetails1
import com.solravia.mdbcommon.customComponents.CustomButtonSimpleCustomHeight1
import com.solravia.mdbcommon.customComponents.CustomLabel
import com.solravia.mdbcommon.datamanagement.SharedPreferenceManager
import com.solravia.mdbcommon.theme.AppFonts
import com.solravia.mdbcommon.theme.LocalCustomColors
import com.solravia.parentmodule.View.GlobalLoaderOverlay
import com.solravia.parentmodule.Constants
import com.solravia.parentmodule.R
import com.solravia.parentmodule.Model.Pcard.PrePaidLinkCardResponse
import com.solravia.parentmodule.View.pCard.maskCardNumber
import com.solravia.parentmodule.ViewModel.AddChild.ChildViewModel

/**
 * All screen state lives in remember slots, so values survive recomposition but reset if the
 * screen leaves the composition. cardId is sent unchanged as the card to link, and the view model
 * must expose prePaidCardLinkResponse as LiveData carrying ApiResult values for the effect below
 * to react to.
 */
@Composable
fun ExistingCard(
    navController: NavHostController,
    onBackClick: () -> Unit,
    viewModel: ChildViewModel,
    cardId: String
) {
    val linkCardResponse by viewModel.cardRResponse.observeAsState()
    var cards by remember { mutableStateOf(listOf<BankDetails1>()) }
    var prePaidLinical by remember { mutableStateOf(listOf<PrePaidLinkCardResponse>()) }
    // observeAsState subscribes while this composable is in the composition and starts from the
    // LiveData's current value, which may be null before any fetch has posted a result.
    val prePaidCardLinkResponse by viewModel.prePaidCardLinkResponse.observeAsState()
    // Starts true so the loader shows from the first frame. Only the Success and Error branches
    // turn it off, so while the result stays null the loader stays up.
    var isLoading by remember { mutableStateOf(true) }
    var showLinkmessage by remember { mutableStateOf("") }
    var cardNumber by remember { mutableStateOf("") }
    var cardExpMonth by remember { mutableStateOf("") }
    var cardHolderName by remember { mutableStateOf("") }
    var productName by remember { mutableStateOf("") }
    var cardName by remember { mutableStateOf("") }
    var cardBrand by remember { mutableStateOf("") }
    // Chooses between the error text and the card face. It defaults to false, so the card face
    // with empty fields is what sits under the loader until a result arrives.
    var noCard by remember { mutableStateOf(false) }
    val context = LocalContext.current

    // The overlay is emitted alongside the Scaffold rather than replacing it, so the screen
    // content is still composed while loading.
    if (isLoading) {
        GlobalLoaderOverlay()
    }

    // Rebuilt on every recomposition, but only the copy captured by the first run of the
    // Unit-keyed effect is ever sent. The CIF values go through string templates, so a null
    // returned by SharedPreferenceManager.get would become the text "null".
    var request = LinkCardInput(
        childCif = "${SharedPreferenceManager.get("childCIFID")}",
        parentCif = "${SharedPreferenceManager.get("CIF")}",
        cardId = cardId
    )

    // Keyed on Unit, so the fetch runs once when the screen enters composition and is not repeated
    // on recomposition. Leaving and re-entering the screen sends it again.
    LaunchedEffect(Unit) {
        val gson = Gson()
        // Gson serialises the LinkCardInput fields into the JSON body passed to the view model.
        val jsonString =  gson.toJson(request)

        // The child CIF is read again for the first argument, separately from the copy inside the
        // JSON body. Both reads happen before the success branch clears the key.
        val cifId =  SharedPreferenceManager.get("childCIFID")
        viewModel.fetchChildLinkCard("${cifId}", jsonString)
    }

    // Restarts whenever the observed result changes, mapping each new ApiResult onto the local
    // state. A null result falls through to the empty else branch and changes nothing.
    LaunchedEffect(prePaidCardLinkResponse) {
        when (prePaidCardLinkResponse) {
            is ApiResult.Loading -> {
                isLoading = true
            }

            is ApiResult.Success -> {
                // The stored child CIF is cleared only on success, so after an error the value
                // stays stored.
                SharedPreferenceManager.set("childCIFID","")
                // The explicit cast repeats the when branch's type check because a property read
                // through a delegate cannot be smart cast.
                var data = (prePaidCardLinkResponse as ApiResult.Success<PrePaidLinkCardResponse>).data
                // Each optional field falls back to an empty string, so the Text composables below
                // always receive non-null text.
                showLinkmessage = data.message ?: ""
                cardNumber = data.cardMaskedNumber ?: ""
                cardExpMonth = data.cardExpiryDate ?: ""
                // The name printed on the card face comes from the holder name field.
                cardName = data.cardHolderName ?: ""
                cardHolderName = data.cardHolderName ?: ""
                productName = data.productName ?: ""
                cardBrand = data.cardBrand ?: ""
                // Built with string templates, so a null field here becomes the text "null" rather
                // than the empty fallback used for the state above. cardexpiry uses the raw expiry
                // string, not the slash-separated form drawn on the card face.
                val bankDetail = BankDetails1(
                    cardno = "${data.cardMaskedNumber}",
                    cardexpiry = "VALID THRU ${cardExpMonth}",
                    cardname = "${data.cardName}",
                    amount = "",
                    cardmain = "${data.cardHolderName}",
                    cardHolderName = "${data.cardHolderName}",
                    cardId = "${data.cardId}",
                    cardtype = if (data.cardType == "VISA") BankCardType.Visa else if (data.cardType == "VISA") BankCardType.Visa else BankCardType.Visa

                )
                cards = listOf(bankDetail)
                isLoading = false
                // Resetting noCard lets a success that follows an earlier error switch the screen
                // from the error text back to the card face.
                noCard= false
            }
            is ApiResult.Error -> {
                isLoading = false
                // Switches the content to the red error label. The card fields keep whatever
                // values they held before.
                noCard= true
                // The error's own message is shown in place of the card.
                showLinkmessage = (prePaidCardLinkResponse as ApiResult.Error).exception.message ?: ""
                // The log entry carries only fixed text, not the exception.
                Log.e("linkCrd", "Error: ")
            }
            else -> {}
        }
    }

    // Only the bottom bar is populated. The content column reads the Scaffold's top padding and
    // adds 20 dp to it.
    Scaffold(
        topBar = { },
        bottomBar = {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(colorResource(id = R.color.backgroundColor))
                    .navigationBarsPadding(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                // Navigates to the "ParentDashboard" route on every press, for success and error
                // alike. It is always enabled, even while the loader is showing.
                CustomButtonSimpleCustomHeight1(
                    tag = "btn_ok",
                    onClick = { navController.navigate("ParentDashboard") },
                    enabled = true,
                    text = "Ok",
                    textSize = 12.sp,
                    width = 150.dp,
                    height = 45.dp
                )
            }
        }
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .fillMaxWidth()
                .background(Color(0xFFFCFCFC))
                .padding(
                    start = 20.dp,
                    top = paddingValues.calculateTopPadding() + 20.dp,
                    end = 20.dp,
                    bottom = 0.dp
                ),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Center
        ) {
            // Fills the whole height of the outer column, so the outer Center arrangement has no
            // spare room to act and the content starts at the top.
            Column(
                modifier = Modifier
                    .fillMaxHeight()
                    .fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Top

            ) {
                CustomLabel(
                    textInp = "Your child's prepaid card",
                    fontSize = 16.sp,
                    fontWeight = FontWeight.SemiBold,
                    color = Color.Black,
                    family = Constants.interFontFamily
                )

                // Exactly one branch is composed: either the error text alone, or the card face
                // followed by the green link message.
                if(noCard){
                    CustomLabel(
                        textInp = "${showLinkmessage}",
                        fontSize = 16.sp,
                        fontWeight = FontWeight.SemiBold,
                        color = LocalCustomColors.current.errorRed,
                        family = Constants.interFontFamily
                    )
                }else{
                    // painterResource must be called during composition, so the background painter
                    // is created here and handed to the Image inside the card face.
                    val cardBackground = painterResource(id = R.drawable.c_card_active)
                    Card(
                        modifier = Modifier
                            .wrapContentHeight()
                            .semantics {
                                // Gives the card a fixed semantics description, the same whichever
                                // card is shown.
                                contentDescription = "manageCard_card_list_item"
                            },
                        shape = CardDefaults.shape,
                        colors = CardDefaults.cardColors(containerColor = LocalCustomColors.current.cardColor),
                        elevation = CardDefaults.cardElevation(3.dp),
                    )
                    {
                        Column(
                            modifier = Modifier.padding(horizontal = 10.dp),
                            horizontalAlignment = Alignment.CenterHorizontally,
                            verticalArrangement = Arrangement.Top
                        ) {

                            Spacer(modifier = Modifier.height(16.dp))
                            // Card Section
                            Column(
                                modifier = Modifier.width(350.dp),
                                horizontalAlignment = Alignment.CenterHorizontally,
                                verticalArrangement = Arrangement.Top
                            ) {
                                // The box fills the 350 dp column when that width fits, and
                                // aspectRatio 1.6 derives its height, e.g. 350 / 1.6 = 218.75 dp.
                                // clip comes before clickable and background, so both the ripple
                                // and the background are cut to the 16 dp rounded corners.
                                Box(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .aspectRatio(1.6f)
                                        .clip(RoundedCornerShape(16.dp))
                                        .clickable { }
                                        .background(LocalCustomColors.current.screenBackground),
                                    contentAlignment = Alignment.TopStart
                                ) {
                                    // Drawn first inside the Box, so the text column that follows
                                    // is painted on top of it. Crop fills the box and trims
                                    // whatever part of the image exceeds the box's ratio.
                                    Image(
                                        painter = cardBackground,
                                        contentDescription = null,
                                        modifier = Modifier.fillMaxSize(),
                                        contentScale = ContentScale.Crop
                                    )

                                    // Your card content
                                    Column(
                                        modifier = Modifier
                                            .fillMaxSize()
                                            .padding(16.dp),
                                        verticalArrangement = Arrangement.Top,
                                        horizontalAlignment = Alignment.Start
                                    ) {

                                        // Together with the 16 dp column padding and the 55 dp top
                                        // padding on the number, this places the card number 16 +
                                        // 15 + 55 = 86 dp below the top of the card face.
                                        Spacer(modifier = Modifier.height(15.dp))

                                        Row(
                                            modifier = Modifier.fillMaxWidth(),
                                            horizontalArrangement = Arrangement.Start,
                                            verticalAlignment = Alignment.Top
                                        ) {
                                            // cardNumber holds data.cardMaskedNumber after a
                                            // success. Before that, or when the field is null, it
                                            // is an empty string, and it is passed through
                                            // maskCardNumber before display.
                                            Text(
                                                text = maskCardNumber(cardNumber),
                                                modifier = Modifier.padding(top = 55.dp),
                                                color = LocalCustomColors.current.ctextcolor,
                                                style = AppFonts.h19
                                            )
                                        }
                                        // Expiry is shown as MM/YY
                                        val formattedExpiry = cardExpMonth?.chunked(2)?.joinToString("/")
                                        // The expiry computed above splits the string into
                                        // two-character pieces. For example, "0527" becomes
                                        // "05/27", a six-character "052027" becomes "05/20/27",
                                        // and an empty value leaves the label reading just "VALID
                                        // THRU ".
                                        Row(
                                            modifier = Modifier.fillMaxWidth(),
                                            horizontalArrangement = Arrangement.End,
                                            verticalAlignment = Alignment.Top
                                        ) {
                                            Text(
                                                text = "VALID THRU $formattedExpiry",
                                                modifier = Modifier.padding(top = 8.dp, end = 17.dp),
                                                color = LocalCustomColors.current.ctextcolor,
                                                style = AppFonts.h39
                                            )
                                        }

                                        // The weighted spacer takes all height left in the
                                        // fill-size column, pushing the name and logo row down to
                                        // the bottom edge of the card face.
                                        Spacer(modifier = Modifier.weight(1f))

                                        // Bottom row with text and logo
                                        Row(
                                            modifier = Modifier
                                                .padding(start = 10.dp, end = 10.dp)
                                                .fillMaxWidth(),
                                            horizontalArrangement = Arrangement.SpaceBetween,
                                            verticalAlignment = Alignment.CenterVertically
                                        ) {
                                            // Before any success this text is empty, so the row
                                            // shows only the logo.
                                            Text(
                                                text = cardName,
                                                color = LocalCustomColors.current.ctextcolor,
                                                style = AppFonts.h23
                                            )
                                            // Only a brand equal to "Master", in any letter case,
                                            // gets the 30 dp logo from the common module. Every
                                            // other value, including the empty brand before a
                                            // result arrives, gets the 40 dp white Visa logo from
                                            // this module.
                                            if (cardBrand.equals("Master", ignoreCase = true)) {
                                                Image(
                                                    painter = painterResource(id = com.solravia.mdbcommon.R.drawable.p_masterlogo),
                                                    contentDescription = null,
                                                    modifier = Modifier.size(30.dp)
                                                )
                                            } else {
                                                Image(
                                                    painter = painterResource(id = com.solravia.parentmodule.R.drawable.p_visalogo_white),
                                                    contentDescription = null,
                                                    modifier = Modifier.size(40.dp)
                                                )
                                            }
                                        }
                                    }
                                }

                                Spacer(modifier = Modifier.height(12.dp))
                                // A fixed label, identical for every card, sits between the card
                                // face and the product name.
                                CustomLabel(
                                    textInp = "ACME FINANCIAL",
                                    align = TextAlign.Center,
                                    color = LocalCustomColors.current.primaryDarkBlue,
                                    paddingTop = 5.dp,
                                    paddingBottom = 1.dp,
                                    paddingEnd = 8.dp,
                                    paddingStart = 8.dp,
                                    textStyle = AppFonts.h13
                                )
                                Spacer(modifier = Modifier.height(10.dp))

                                // productName is empty until a success, or when the server omits
                                // it. The label is still composed in that case, keeping its
                                // padding.
                                CustomLabel(
                                    textInp = "${productName}",
                                    align = TextAlign.Center,
                                    color = Color.Black,
                                    paddingTop = 1f.dp,
                                    paddingBottom = 2.dp,
                                    paddingEnd = 8.dp,
                                    paddingStart = 8.dp,
                                    textStyle = AppFonts.h8
                                )
                                Spacer(modifier = Modifier.height(6.dp))
                            }

                        }

                    }
                    Spacer(modifier = Modifier.height(16.dp))
                    // On success the server's message is shown in green below the card, and before
                    // any result it is an empty string. The colour is resolved through
                    // ContextCompat from the Android colour resource, which is why the context is
                    // captured at the top.
                    CustomLabel(
                        textInp = "${showLinkmessage}",
                        color = Color(
                            ContextCompat.getColor(context, R.color.successGreen)
                        ),
                        textStyle = AppFonts.h13
                    )
                    Spacer(modifier = Modifier.height(16.dp))
                }
            }
        }
    }
}
