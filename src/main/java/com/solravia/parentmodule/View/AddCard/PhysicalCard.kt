/*
 * Renders one physical-card offer as a white, rounded, slightly raised card. The card holds a card
 * preview, a fixed title label, the offer's name, three fixed feature rows and two buttons. The
 * preview gets only its brand and image from the `Physical` argument; number, expiry and amount
 * are empty and the holder name is a placeholder. "View More Details" opens the offer's url
 * through the composition's `UriHandler` via `gotourl`, and "Select" sends the given
 * `NavController` to the "CustomizeCard" route. No state is kept, so every value is read again
 * from `card` on each recomposition.
 */
package com.solravia.parentmodule.View.AddCard

import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import com.solravia.mdbcommon.customComponents.BankCard1
import com.solravia.mdbcommon.customComponents.BankCardType
import com.solravia.mdbcommon.customComponents.BankDetails
import com.solravia.mdbcommon.customComponents.CustomButtonSimpleCustomHeight1
import com.solravia.mdbcommon.customComponents.CardWithIconAndTextHorizontal
import com.solravia.mdbcommon.customComponents.CustomLabel
import com.solravia.parentmodule.Constants
import com.solravia.parentmodule.R
import com.solravia.parentmodule.View.Dashboard.gotourl

@Composable
fun PhysicalCard(navController: NavController,card : Physical){
    // The handler is read here, during composition, because `LocalUriHandler.current` can only be
    // read from composable code; the non-composable `onClick` lambda below captures this value
    // instead.
    val uriHandler = LocalUriHandler.current
    Column(modifier = Modifier
        .wrapContentWidth()
        .background(Color.White), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
        Card(
            modifier = Modifier
                .wrapContentWidth()
                .padding(10.dp)
                .background(Color.White),
            colors = CardDefaults.cardColors(containerColor = Color.White),
            shape = RoundedCornerShape(10.dp),
            elevation = CardDefaults.cardElevation(
                defaultElevation = 2.dp
            ),
            ) {
            BankCard1(
                details = BankDetails(
                    cardno= "",
                    cardexpiry= "",
                    cardname= "Card Holder Name",
                    amount= "",
                    cardtype = if(card.type=="VISA")BankCardType.Visa else BankCardType.Mastercard,
                ),
                image =card.image,
                topPadding = 60.dp)
            // This inner column fills the card's width, so the labels, feature rows and buttons
            // are centred under the preview rather than shrunk to their own widths.
            Column(modifier = Modifier
                .fillMaxWidth(),verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
                CustomLabel(textInp = "EXAMPLE FINANCE", fontSize = 14.sp, fontWeight = FontWeight.Normal,
                    color = Color(0xFF1E3868),
                    paddingTop = 5.dp, paddingBottom = 1.dp, paddingStart = 8.dp, paddingEnd = 8.dp,
                    family = Constants.interFontFamily, )
                CustomLabel(textInp = card.name,
                    color = Color.Black, fontWeight = FontWeight.Normal,
                    family = Constants.interFontFamily, paddingTop = 1.dp, paddingBottom = 2.dp,
                    paddingStart = 8.dp, paddingEnd = 8.dp, fontSize = 16.sp,)
                CardWithIconAndTextHorizontal(
                    text = "Customized Name",icon = R.drawable.p_addcard_icon1, boxWidth = 200.dp, boxHeight = 30.dp, sidePadding = 0.dp,
                    fontWeight = FontWeight.Normal, textSize = 12.sp )
                CardWithIconAndTextHorizontal(
                    text = "Tap and Pay enabled",icon = R.drawable.p_addcard_icon2, boxWidth = 200.dp, boxHeight = 30.dp, sidePadding = 0.dp,
                    fontWeight = FontWeight.Normal, textSize = 12.sp )
                CardWithIconAndTextHorizontal(
                    text = "Customized card design",icon = R.drawable.p_addcard_icon3, boxWidth = 200.dp, boxHeight = 30.dp, sidePadding = 0.dp,
                    fontWeight = FontWeight.Normal, textSize = 12.sp )
                CustomButtonSimpleCustomHeight1("btn_moredetails",
                    text = "View More Details",
                    onClick = {
                        Log.e("Here","onclickphysical")
                        if (card.url.isNotEmpty()) {gotourl(uriHandler, card.url)}
                    }, width = 150.dp, height = 38.dp, contentColor = Color(0xFF1E3868),
                    textSize = 12.sp,)
                // The route string carries no arguments, so this call passes nothing about which
                // card was chosen. "CustomizeCard" must be a registered destination in the
                // controller's graph, or `navigate` throws at click time.
                CustomButtonSimpleCustomHeight1("btn_select",
                    text = "Select", onClick = { navController.navigate("CustomizeCard") }, width = 150.dp,
                    textSize = 12.sp, height = 40.dp,)
            }
        }
    }

}
