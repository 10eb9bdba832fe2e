/*
 * Shows a two-tab panel that switches between transaction history and redeemed-and-broken history.
 * A segmented control writes the chosen tab into remembered state, and the when block draws the
 * matching tab. Each tab has a dropdown whose choice goes into one shared filter state.
 * FilterTransaction turns that choice into a start date and uses it to cut the tab's groups. The
 * caller's empty flags decide whether a placeholder replaces the list.
 */
package com.solravia.mfbgoals.view.goalsView.parentGoals

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.solravia.mfbgoals.R
import com.solravia.mfg.mdbcommon.customComponents.DynamicDropdownRow
import com.solravia.mfg.mdbcommon.customComponents.FilterTransaction
import com.solravia.mfg.mdbcommon.customComponents.ImageWithText
import com.solravia.mfg.mdbcommon.customComponents.SegmentedControl
import com.solravia.mfg.mdbcommon.customComponents.TransactionGroup
import com.solravia.mfg.mdbcommon.customComponents.TransactionList

@Composable
fun TransactionRedeemedSegment(
    transactionGroup: List<TransactionGroup>,
    redeemedGroup: List<TransactionGroup>,
    isTransactionEmpty: Boolean,
    isRedeemedEmpty: Boolean,
    reportCodeItems : List<String>
) {

    // Must match a segments string exactly, because the when below has no else branch: any other
    // value shows only the control and the spacer.
    val selectedSegment = remember { mutableStateOf("Transactions") }
    // Both tabs share this one filter, so a period picked in one tab stays selected after
    // switching; it starts at Till Now.
    var transactionFilter  = remember { mutableStateOf("Till Now") }
    val segments = listOf("Transactions", "Redeemed & Broke")


    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        SegmentedControl(
            options = segments,
            selectedOption = selectedSegment.value,
            onOptionSelected = { selectedSegment.value = it }
        )

        Spacer(modifier = Modifier.height(2.dp))


        when(selectedSegment.value){

            "Transactions" ->{
                DynamicDropdownRow(selectedSegment.value ,reportCodeItems, onFilterSelected = { transactionFilter.value = it })
                // Recomputed on each recomposition, so a new dropdown choice refilters the list at
                // once.
                val startDate = FilterTransaction.getStartDate(transactionFilter.value)

                val filteredTransactionGroups = FilterTransaction.filterTransactionsByDate(transactionGroup, startDate)

                // Only the caller's flag decides this: if groups exist but none fall after
                // startDate, TransactionList gets an empty list instead of the placeholder.
                if (isTransactionEmpty) {

                    ImageWithText(
                        imageResId = R.drawable.common_notrans.toString(),
                        text = if (isParent) "No transaction history" else "You have no transaction history",
                        modifier = Modifier.padding(horizontal = 60.dp, vertical = 80.dp)
                    )

                } else {
                    TransactionList(groups = filteredTransactionGroups)
                }

            }

            "Redeemed & Broke" ->{
                DynamicDropdownRow(selectedSegment.value,reportCodeItems, onFilterSelected = { transactionFilter.value = it })
                val startDate = FilterTransaction.getStartDate(transactionFilter.value)

                val filteredRedeemedGroups = FilterTransaction.filterTransactionsByDate(redeemedGroup, startDate)

                // Same rule as the Transactions tab: only isRedeemedEmpty chooses the placeholder.
                if (isRedeemedEmpty) {

                    ImageWithText(
                        imageResId = R.drawable.common_notrans.toString(),
                        text = "You have no redeemed history",
                        modifier = Modifier.padding(horizontal = 60.dp, vertical = 80.dp)
                    )

                } else {
                    TransactionList(groups = filteredRedeemedGroups)

                }


            }

        }
    }
}
