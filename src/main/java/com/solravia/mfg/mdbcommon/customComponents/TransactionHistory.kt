/*
 * Renders a transaction history as a vertical list of cards, one card per transaction group.
 * TransactionList picks either a single placeholder row or one TransactionCard per group. Each
 * card shows the group's formatted date in a DateHeader, then one TransactionItem row per
 * transaction, with dividers only between rows. Colours and text styles come from
 * LocalCustomColors and AppFonts, so the composables must run inside whatever provides those
 * locals.
 */
package com.solravia.mfg.mdbcommon.customComponents

import android.annotation.SuppressLint
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import com.solravia.mfg.mdbcommon.R
import com.solravia.mdbcommon.theme.AppFonts
import com.solravia.mdbcommon.theme.LocalCustomColors
import unnamed.ApiHelper

@Composable
fun DateHeader(date: String) {

    // The header fills the card width on a flat rectangular band, so the date reads as a strip
    // across the top of the card rather than as a chip.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(LocalCustomColors.current.callBackground, RectangleShape)
            .padding(6.dp)
    ) {
        Text(
            text = date,
            color = LocalCustomColors.current.primaryDarkBlue,
            style = AppFonts.h23
        )
    }
}


@SuppressLint("NewApi")
@Composable
fun TransactionCard(group: TransactionGroup) {

    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 10.dp),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(containerColor = LocalCustomColors.current.textFieldsColor),
        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
    ) {
        // The formatter comes from ApiHelper, and group.date is rendered through it, so the date
        // text depends entirely on that helper's pattern.
        val formatter = ApiHelper.dateFormatter()
        Column(
            modifier = Modifier.padding(bottom = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            DateHeader(date = group.date.format(formatter))
            Spacer(modifier = Modifier.height(8.dp))
            group.transactions.forEachIndexed { index, transaction ->
                TransactionItem(transaction)
                // This adds a divider only after rows that have a following row. With three
                // transactions, dividers follow indexes 0 and 1 but not 2. An empty transaction
                // list leaves just the header and spacer.
                if (index < group.transactions.size - 1) {
                    HorizontalDivider(
                        modifier = Modifier.padding(vertical = 8.dp, horizontal = 14.dp),
                        thickness = 1.dp, color = Color.LightGray
                    )
                }
            }
        }
    }
}

@SuppressLint("DefaultLocale")
@Composable
fun TransactionItem(transaction: Transaction) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, end = 16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The weight of 1 lets the title and description column take all width left over by the
        // amount text, which keeps the amount pinned to the right edge.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = transaction.title,
                color = LocalCustomColors.current.primaryBlack,
                style = AppFonts.h24
            )
            Text(
                text = transaction.description,
                color = LocalCustomColors.current.secondaryBlack,
                style = AppFonts.h25
            )
        }

        // The sign and colour come only from isPositive, while the amount is printed as given with
        // two decimals in the default locale. For example, isPositive true and amount 12.5 produce
        // "+ " followed by the currency, a space and "12.50", in green. False gives "- " in red.
        Text(
            text = if (transaction.isPositive) "+ ${transaction.currency} ${
                String.format(
                    "%.2f",
                    transaction.amount
                )
            }" else "- ${transaction.currency} ${
                String.format(
                    "%.2f",
                    transaction.amount
                )
            }",
            color = if (transaction.isPositive) Color(0xFF04A02D) else Color(0xFFDC2626),
            style = AppFonts.h24,
        )
    }
}

@Composable
fun TransactionList(groups: List<TransactionGroup>) {
    val configuration = LocalConfiguration.current
    // The maximum height is capped at the screen height, so the lazy list always gets a bounded
    // viewport even when its parent allows unlimited height.
    val screenHeight = configuration.screenHeightDp.dp
    LazyColumn(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp)
            .heightIn(0.dp, screenHeight * 1f)
    ) {

        if (groups.isEmpty()) {
            // Single placeholder row shown when there are no transactions
            item {
                ImageWithText(R.drawable.common_notrans.toString(),"No Transaction History", Modifier.padding(80.dp))
            }
        } else {
            // Groups are addressed by position with no stable keys, so a reordered or inserted
            // group recomposes by index.
            items(groups.size) { index ->
                val group = groups[index]
                TransactionCard(group)
            }
        }


    }
}
