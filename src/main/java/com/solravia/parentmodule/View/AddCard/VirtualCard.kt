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
    // The handler is read here because LocalUriHandler.current can only be read during
    // composition, and the click lambdas below capture it for later use.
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

            // Only the exact, case-sensitive string "VISA" picks Visa. Any other value, including
            // an empty one or "visa", shows as Mastercard.
            val type:BankCardType= if(card.type=="VISA")
            {BankCardType.Visa}
            else{BankCardType.Mastercard}

            // Holder name is the fixed text "Card Holder Name", not a value from card, and the
            // other detail fields are left empty.
            BankCard1(
                bankCardImage = card.image,
                height = 60.dp,
                bankCardDetails = BankDetails("", "", "Card Holder Name", "", type)
            )


            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                CustomLabel(
                    text = "MOBEIX BANK",
                    textColor = Color(0xff1e3868),
                    padbottom = 1.dp,
                    padtop = 5.dp,
                    padstart = 8.dp,
                    padend = 8.dp,
                    fontWeight = FontWeight.Normal,
                    fontsize = 14.sp,
                    fontFamily = Constants.interFontFamily
                )
                CustomLabel(
                    text = card.name,
                    fontWeight = FontWeight.Normal,
                    fontsize = 16.sp,
                    textColor = Color.Black,
                    padbottom = 2.dp,
                    padtop = 1.dp,
                    padstart = 8.dp,
                    padend = 8.dp,
                    fontFamily = Constants.interFontFamily
                )

                CardWithIconAndTextHorizontal(text1 = "Customized Name", image = R.drawable.p_addcard_icon1,
                    width = 200.dp, height = 30.dp, fontWeight = FontWeight.Normal, fontSize = 12.sp,
                    endPadding = 0.dp)

                CardWithIconAndTextHorizontal(text1 = "Tap and Pay enabled", image = R.drawable.p_addcard_icon2,
                    width = 200.dp, height = 30.dp, fontWeight = FontWeight.Normal, fontSize = 12.sp,
                    endPadding = 0.dp)

                // Opens card.url. An empty url only logs and opens nothing.
                CustomButtonSimpleCustomHeight1(tag = "btn_moredetails", text = "View More Details",
                    padstart = 0.dp, padend = 0.dp, borderWidth = 0.dp,
                    textColor = Color(0xff1e3868), frontSize = 12.sp, containerColor = Color.Transparent,
                    width = 150.dp, height = 38.dp, onClick = { onPhysicalCardClick(card,uriHandler) })


                // Only the route is passed, so the destination gets no reference to this card.
                CustomButtonSimpleCustomHeight1(tag = "btn_select", text = "Select", isOutlined = true,
                    borderWidth = 1.dp,
                    frontSize = 12.sp,
                    width = 150.dp, height = 40.dp, onClick = { navigateToCustomizeCard(navController) })

            }


        }

    }

}
/**
 * A blank but non-empty url still goes to gotourl. Only the empty string is skipped.
 */
private fun onPhysicalCardClick(physical: Physical,uriHandler: UriHandler) {
    Log.e("Here","onclickphysical")
    if(physical.url.isNotEmpty())
        gotourl(uriHandler, physical.url)
}
/**
 * The "CustomizeCard" route must match a destination in the navigation graph. If it does not,
 * navigate throws IllegalArgumentException.
 */
private fun navigateToCustomizeCard(controller: NavController) {
    controller.navigate("CustomizeCard")
}
