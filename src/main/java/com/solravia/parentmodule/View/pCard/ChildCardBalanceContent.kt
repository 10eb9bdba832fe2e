/*
 * Shows a child's prepaid card summary, top to bottom: the card visual, a caption with the child's
 * name, the balance, and a label beneath it. The class only holds the card index and the card
 * response item. Its invoke operator arranges them inside the caller's column, with fixed spacers
 * between the items.
 */
package com.solravia.parentmodule.View.pCard

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.solravia.mdbcommon.theme.AppFonts
import com.solravia.mdbcommon.theme.FontSize
import com.solravia.mdbcommon.theme.LocalCustomColors
import com.solravia.parentmodule.Model.Pcard.CardResponseItem
import com.solravia.parentmodule.R

class ChildCardBalanceContent(
    val i: Int,
    private val cardDetails: CardResponseItem
) {

    @Composable
    operator fun invoke(columnScope: ColumnScope) {
        // Unlike the add-card layout, this column is not stretched with fillMaxWidth. Only the
        // caption Text takes the full width, so that its centered alignment has room to apply.
        Column(
            modifier = Modifier.padding(horizontal = 10.dp, vertical = 0.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.height(16.dp))
            // The index and card details are passed unchanged to the shared card composable.
            DashboardCardUI(i, cardDetails,"")
            Spacer(modifier = Modifier.height(7.dp))
            Text(
                text = cardDetails.childName + " 's Card",
                modifier = Modifier.fillMaxWidth(),
                color = LocalCustomColors.current.primaryBlue,
                textAlign = TextAlign.Center,
                style = AppFonts.h18
            )
            Spacer(modifier = Modifier.height(7.dp))
            // Both spans share the color and font and differ only in size. With currency USD and
            // balance 25.00, the line reads USD 25.00, with the code at FontSize.size15 and the
            // amount at 20sp. The appended space keeps the two apart.
            val string1 = buildAnnotatedString {
                withStyle(style = SpanStyle(color = LocalCustomColors.current.primaryBlack,fontSize = FontSize.size15,fontFamily = FontFamily(Font(R.font.outfitsemibold)))) {
                    append(cardDetails.currency + " ")
                }
                withStyle(style = SpanStyle(color = LocalCustomColors.current.primaryBlack,fontSize = 20.sp,fontFamily = FontFamily(Font(R.font.outfitsemibold)))) {
                    append(cardDetails.cardBalance)
                }
            }
            Text(
                text = string1
            )
            Spacer(modifier = Modifier.height(7.dp))
            // stringResource resolves against the current configuration, so this label follows the
            // device locale.
            Text(
                text = stringResource(R.string.PREPAIDCARD_BALANE),
                color = LocalCustomColors.current.secondaryBlack,
                style = AppFonts.h24
            )
            Spacer(modifier = Modifier.height(7.dp))
        }
    }
}
