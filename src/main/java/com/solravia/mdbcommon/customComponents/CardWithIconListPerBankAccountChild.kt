package com.solravia.mdbcommon.customComponents

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.solravia.mdbcommon.theme.AppFonts
import com.solravia.mdbcommon.theme.LocalCustomColors

/**
 * The accounts a child may use, one card each (logo, type, "currency/number", status, arrow). A tap
 * hands back the tapped account's number (the part of [CarddataListChild.accntNum] after its "/").
 */
@Composable
fun CardWithIconListPerBankAccountChild(tagName: String, cardList: List<CarddataListChild>, onClick: (String) -> Unit) {
    Column(Modifier.fillMaxWidth()) {
        cardList.forEachIndexed { index, card ->
            Card(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 13.dp, vertical = 6.dp)
                    .semantics { contentDescription = "${tagName}_$index" }
                    .clickable { onClick(card.accntNum.substringAfterLast("/").trim()) },
                shape = RoundedCornerShape(8.dp),
                colors = CardDefaults.cardColors(containerColor = LocalCustomColors.current.whiteBg)
            ) {
                Row(Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
                    Image(painterResource(card.icon), null, Modifier.size(36.dp))
                    Spacer(Modifier.width(12.dp))
                    Column(Modifier.weight(1f)) {
                        Text(card.accntType, style = AppFonts.h18, color = LocalCustomColors.current.primaryBlack)
                        Text(card.accntNum, style = AppFonts.h19, color = LocalCustomColors.current.primaryBlack)
                        Text(card.status, style = AppFonts.h19, color = LocalCustomColors.current.successGreen)
                    }
                    Image(painterResource(card.actionicon), null, Modifier.size(20.dp))
                }
            }
        }
    }
}
