/*
 * Draws one card offer as a white column around an elevated card that holds the bank card graphic,
 * a name label, two feature rows and two buttons. The graphic's brand comes from card.type, and
 * its picture comes from card.image. "View More Details" hands the card and the captured URI
 * handler to onPhysicalCardClick, which opens card.url through gotourl. "Select" calls
 * navigateToCustomizeCard, which moves the NavController to the "CustomizeCard" route. Neither
 * click changes any state in this composable.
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
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import com.solravia.mdbcommon.customComponents.BankCard1
import com.solravia.mdbcommon.customComponents.BankCardType
import com.solravia.mdbcommon.customComponents.BankDetails
import com.solravia.mdbcommon.customComponents.CardWithIconAndTextHorizontal
import com.solravia.mdbcommon.customComponents.CustomButtonSimpleCustomHeight1
import com.solravia.mdbcommon.customComponents.CustomLabel
import com.solravia.parentmodule.Constants
import com.solravia.parentmodule.R
import com.solravia.parentmodule.View.Dashboard.gotourl

@Composable
fun VirtualCard(navController: NavController,card: Physical)
{
    // LocalUriHandler can only be read during composition, so the handler is captured here and
    // passed to the non-composable click function below.
    val uriHandler = LocalUriHandler.current

    Column(modifier = Modifier
        .wrapContentWidth()
        .background(Color.White),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally){

        Card(
            modifier = Modifier
                .wrapContentWidth()
                .padding(10.dp)
                .background(Color.White),
            shape = RoundedCornerShape(10.dp),
            colors = CardDefaults.cardColors(containerColor = Color.White),
            elevation = CardDefaults.cardElevation(defaultElevation = 2.dp)
        ) {

            // The comparison is exact and case-sensitive: only "VISA" yields Visa, so "visa", an
            // empty type or any other value renders as Mastercard.
            val type:BankCardType= if(card.type=="VISA")
            {BankCardType.Visa}
            else{BankCardType.Mastercard}

            // Only the image and the derived type come from card; the other BankDetails fields are
            // fixed literals, so every card shows the same holder placeholder.
            BankCard1(
                image = card.image,
                topPadding = 60.dp,
                details = BankDetails("", "", "Card Holder Name", "", type)
            )


            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                CustomLabel(
                    textInp = "MOBEIX BANK",
                    color = Color(0xff1e3868),
                    paddingBottom = 1.dp,
                    paddingTop = 5.dp,
                    paddingStart = 8.dp,
                    paddingEnd = 8.dp,
                    fontWeight = FontWeight.Normal,
                    fontSize = 14.sp,
                    family = Constants.interFontFamily
                )
                // card.name is the only per-card text here; the labels and feature rows around it
                // are identical for every card.
                CustomLabel(
                    textInp = card.name,
                    fontWeight = FontWeight.Normal,
                    fontSize = 16.sp,
                    color = Color.Black,
                    paddingBottom = 2.dp,
                    paddingTop = 1.dp,
                    paddingStart = 8.dp,
                    paddingEnd = 8.dp,
                    family = Constants.interFontFamily
                )

                CardWithIconAndTextHorizontal(text = "Customized Name", icon = R.drawable.p_addcard_icon1,
                    boxWidth = 200.dp, boxHeight = 30.dp, fontWeight = FontWeight.Normal, textSize = 12.sp,
                    sidePadding = 0.dp)

                CardWithIconAndTextHorizontal(text = "Tap and Pay enabled", icon = R.drawable.p_addcard_icon2,
                    boxWidth = 200.dp, boxHeight = 30.dp, fontWeight = FontWeight.Normal, textSize = 12.sp,
                    sidePadding = 0.dp)

                // The lambda closes over this card and uriHandler, so each card's button opens
                // that card's own url.
                CustomButtonSimpleCustomHeight1(tag = "btn_moredetails", text = "View More Details",
                    paddingStart = 0.dp, paddingEnd = 0.dp,
                    contentColor = Color(0xff1e3868), textSize = 12.sp, containerColor = Color.Transparent,
                    width = 150.dp, height = 38.dp, onClick = { onPhysicalCardClick(card,uriHandler) })


                // Selecting does not pass card along; every card leads to the same route with no
                // argument.
                CustomButtonSimpleCustomHeight1(tag = "btn_select", text = "Select",
                    textSize = 12.sp,
                    width = 150.dp, height = 40.dp, onClick = { navigateToCustomizeCard(navController) })

            }


        }

    }

}
/**
 * An empty url makes the click only log; otherwise gotourl receives the captured handler and the
 * url.
 */
private fun onPhysicalCardClick(physical: Physical,uriHandler: UriHandler) {
    Log.e("Here","onclickphysical")
    if(physical.url.isNotEmpty())
        gotourl(uriHandler, physical.url)
}
private fun navigateToCustomizeCard(controller: NavController) {
    // The route must be a destination in the controller's graph; for an unknown route, navigate
    // throws IllegalArgumentException.
    controller.navigate("CustomizeCard")
}
