/*
 * Fills the profile detail card with the person's name and highlighted amount, a chart of values
 * and labels, a task heading and a clickable task list. Every input comes from
 * CardWithProfileColumn and is passed straight to these child components in that top-to-bottom
 * order. isLoadingCardList is shared by the chart and the list.
 */
package com.solravia.mdbcommon.customComponents

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.solravia.mdbcommon.R
import com.solravia.mdbcommon.language.dynamicStringResource
import com.solravia.mdbcommon.theme.AppFonts
import com.solravia.mdbcommon.theme.LocalCustomColors

data class CardWithProfileInnerColumn(val data: CardDataProfile, val values: List<ChartModel>, val labels: List<ChartModelTask>, val isLoadingCardList: Boolean, val list: List<CarddataList>, val onClick: (String) -> Unit, val currency: String) {
    @Composable
    operator fun invoke(scope: ColumnScope) = scope.run {

        // The 40dp top padding leaves room for the 42dp band where the overlapping profile picture
        // covers the top of the card.
        Column(modifier = Modifier
            .fillMaxWidth()
            .padding(top = 40.dp)
            .wrapContentHeight(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        )
        {

            CustomLabelNew(
                tag = data.idName, text = data.name, textStyle = AppFonts.h8)
            HighlightedText(testTag = data.idAmount, text = data.amount)
            Spacer(modifier = Modifier.height(5.dp))
            // isLoadingCardList is passed by position as the fourth argument, so it must stay
            // right after labels. data.amount is shown above and is also given to the chart.
            CardWithChart(
                inputId = "crd_chart",
                values = values,
                labels = labels,
                isLoadingCardList,
                amount = data.amount)
            // The heading text comes from dynamicStringResource, which receives the key TASK_VALUE
            // together with the bundled R.string.TASK_VALUE text.
            CustomLabelNew(tag = "lbl_taskhdr",
                text = dynamicStringResource("TASK_VALUE", stringResource(R.string.TASK_VALUE)),
                textStyle = AppFonts.h8,
                color = LocalCustomColors.current.primaryBlack)
            CardWithIconList(
                inputId = "crd_list",
                list = list,
                onClick = onClick,
                isLoading = isLoadingCardList,
                currency = currency)
        }
    }
}
