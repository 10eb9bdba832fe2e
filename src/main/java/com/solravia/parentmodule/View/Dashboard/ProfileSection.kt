/*
 * Renders the dashboard header: a greeting card with the profile bitmap, then a row with the
 * masked account number on the left and the formatted balance on the right. The composable takes
 * all its data as parameters and keeps no state of its own beyond remembering the latest bitmap.
 * formatBalance reformats the balance string and maskLastFour hides the account number; both are
 * plain functions that can also be called outside composition. When the bitmap is null the
 * greeting card is skipped, and when the balance is empty the amount line is skipped while the
 * caption below it still shows.
 */
package com.solravia.parentmodule.View.Dashboard

import android.graphics.Bitmap
import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.solravia.mdbcommon.customComponents.CardWithBitmapAndText
import com.solravia.mdbcommon.customComponents.CustomLabelNew
import com.solravia.mdbcommon.customComponents.HighlightedTextNew
import com.solravia.mdbcommon.language.dynamicStringResource
import com.solravia.mdbcommon.theme.AppFonts
import com.solravia.mdbcommon.theme.LocalCustomColors
import com.solravia.mdbcommon.theme.InterFontFamily as interFontFamily
import com.solravia.parentmodule.R
import java.text.NumberFormat
import java.util.Locale

@Composable
fun ProfileSection(
    bitmap: Bitmap?,
    nickname:String,
    accountType: String,
    accountNum: String,
    balance: String,
    topPadding:Dp
) {

    // Starts as the raw balance text and is replaced only if parsing below succeeds, so a value
    // that cannot be parsed is shown exactly as received.
    var displayBalance=balance
    // Wraps the bitmap so the block below always reads the value passed on the most recent
    // recomposition.
    val bitmapState = rememberUpdatedState(bitmap)
    val configuration = LocalConfiguration.current

    // Screen width in dp, passed to the greeting card for its layout.
    val screenWidth = configuration.screenWidthDp.dp
    val profileimage=bitmap
    Log.e("profile_img-----",profileimage.toString())

    Column(
        modifier = Modifier.fillMaxWidth()
            .background(
                brush = Brush.horizontalGradient(
                    colors = listOf(
                        LocalCustomColors.current.primaryDarkBlue,
                        LocalCustomColors.current.primaryDarkBlue
                    )
                )
            )
            .padding(start = 16.dp, top = topPadding, end = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
        ) {
        // The greeting card appears only when a bitmap is present; with null nothing takes its
        // place, and the spacer below still adds its 20dp.
        bitmapState.value?.let { bitmap ->
            Log.e("profile_img-----11111",bitmap.toString())

            // The localized greeting word is followed by a comma, a space and the nickname, so a
            // nickname of Ann ends the text with ", Ann".
            val topGreeting = dynamicStringResource("HI",stringResource(R.string.HI)) + ", " + nickname

            CardWithBitmapAndText(
                text1 =topGreeting,
                bitmapWidth =80.dp ,
                padding = 15.dp,
                cornerRadius = 8.dp,
                spaceAfterBitmap = 15.dp,
                spaceAfterText = 15.dp,
                bitmap = bitmap.asImageBitmap(),
                screenWidth = screenWidth,
                textColor = Color(0xFFFFFFFF),
                fontWeight = FontWeight.Bold,
                fontSize =20.sp,
                fontFamily = interFontFamily,
                elevation = 0.dp
            )

        }

        Spacer(modifier = Modifier.height(20.dp))

        // SpaceBetween pushes the account column to the left edge and the balance column to the
        // right edge.
        Row( modifier = Modifier.fillMaxWidth(),
                    // Full width
            horizontalArrangement = Arrangement.SpaceBetween, // Align to left and right
            verticalAlignment = Alignment.Top

        ) {
        Column (
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
            ) {

            val accountLast4 = if (accountNum.length >= 4) accountNum.takeLast(4) else ""
            val maskedText=   if (accountType.length>35){
                accountType.take(35)
            }  else{
                accountType
            }
            // The label is looked up under the PARENT_ACCOUNT key, with the bundled string
            // resource passed as the second argument.
            val smartWallet= dynamicStringResource("PARENT_ACCOUNT",stringResource(R.string.PARENT_ACCOUNT))
                // Fixed 150dp width with at most two lines, so longer labels end in an ellipsis
                // instead of crowding the balance column.
                Text(
                text = smartWallet, 
                modifier = Modifier
                    .width(150.dp)
                        .semantics {
                            // The description is a fixed identifier and does not change with the
                            // display language.
                            contentDescription = "dashboard_savings_acc_lbl"
                        },

                    color = LocalCustomColors.current.ctextcolor,
                    overflow = TextOverflow.Ellipsis,
                maxLines = 2, style = AppFonts.h12
            )
             // Every character except the last four is shown as an asterisk.
             val maskedAccountNumber=maskLastFour(accountNum)
                CustomLabelNew(text =maskedAccountNumber ,
                    textStyle = AppFonts.h24,
                    align = TextAlign.Start,
                    color = LocalCustomColors.current.ctextcolor,
                    values = PaddingValues(top = 4.dp)
                )
        }

            Column (
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.End
            ) {
                // With an empty balance the amount text is not drawn at all, but the caption below
                // it still is.
                if (balance.length>0){
                    try {
                        // Strips the currency prefix and thousands separators before parsing, so
                        // "KES 1,234.5" becomes "1234.5" and then 1234.5.
                        val amount = balance.replace("KES", "").replace(",","").trim().toString().toDouble()

                        displayBalance = "KES" + " ${formatBalance(amount)}"
                    }catch (ex:Exception){

                    }

                    // The font size is read from the balance dimension resource, and its numeric
                    // value is reused as sp.
                    HighlightedTextNew(
                        id = "lbl_bal_dash",
                        textInp =displayBalance,
                        color = Color.White,
                        fontSize = dimensionResource(id = R.dimen.balance).value.sp
                    )
                }

                CustomLabelNew(
                    text = dynamicStringResource("YOUR_BALANCE",stringResource(R.string.YOUR_BALANCE)),
                    color =LocalCustomColors.current.ctextcolor,
                    values = PaddingValues(0.dp),
                    align = TextAlign.End,
                    textStyle = AppFonts.h24
                )
            }
        }
        Spacer(modifier = Modifier.height(20.dp))
    }
}

/**
 * Formats with exactly two decimals and comma grouping, so 1234567.5 gives "1,234,567.50" and
 * 3.456 gives "3.46".
 */
fun formatBalance(amount: Double): String {
    // Fixing Locale.US keeps a dot as the decimal separator and commas for grouping whatever the
    // device locale, which matches the commas stripped before parsing.
    val formatter = NumberFormat.getNumberInstance(Locale.US)
    formatter.minimumFractionDigits = 2
    formatter.maximumFractionDigits = 2
    formatter.isGroupingUsed = true
    return formatter.format(amount)
}

/**
 * Keeps the last four characters and replaces each earlier one with an asterisk, so "1234567890"
 * becomes "******7890" and an empty string comes back empty.
 */
fun maskLastFour(num: String): String {
    val accNumber=num.toString()
    return if (accNumber.length > 4) {
        "*".repeat(accNumber.length - 4) + accNumber.takeLast(4)
    } else {
        accNumber // Return as-is if 4 characters or fewer
    }
}
