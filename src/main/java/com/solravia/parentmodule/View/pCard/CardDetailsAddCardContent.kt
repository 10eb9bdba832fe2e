/*
 * Shows an empty state for a holder with no cards: a centered message naming them, an add-card
 * image and a button that navigates to the "CardLoadingScreen" route. The class keeps the name and
 * navigation controller from its constructor. Its UI is an invoke extension on ColumnScope, so it
 * can only be called from inside a Column's content block.
 */
package com.solravia.parentmodule.View.pCard

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import com.solravia.mdbcommon.customComponents.CustomButton
import com.solravia.mdbcommon.language.dynamicStringResource
import com.solravia.mdbcommon.theme.AppFonts
import com.solravia.mdbcommon.theme.LocalCustomColors
import com.solravia.parentmodule.R

/*** User has not added any cards ***/
class CardDetailsAddCardContent(
    private val name: String,
    private val navController: NavHostController,
) {
    @Composable
    operator fun ColumnScope.invoke() {
        // Stacks the children from the top and centers them horizontally across the full width,
        // inset by 10dp on each side.
        Column(modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 10.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {

            Spacer(modifier = Modifier.height(16.dp))

            // The embedded newline puts the name on its own centered second line. For example, the
            // name "Sam" renders "There is no card added" above " for Sam".
            Text(
                text = "There is no " + "card added" + " \n" + " for $name",
                color = LocalCustomColors.current.primaryBlack,
                textAlign = TextAlign.Center, style = AppFonts.h13
            )
            Spacer(modifier = Modifier.height(4.dp))
            // The image is drawn as an 80dp square between two 4dp gaps.
            Image(
                painter = painterResource(R.drawable.p_addcard),
                contentDescription = "Icon",
                modifier = Modifier.size(80.dp)
            )
            Spacer(modifier = Modifier.height(4.dp))


            // The label is looked up by the "ADD_CARD" key, with the bundled string resource
            // passed as the second argument. The container color is rebuilt from the packed value
            // of primaryBlue. The semantics block sets a fixed description string for the button.
            CustomButton(onClick = { navController.navigate("CardLoadingScreen") },
                text = dynamicStringResource("ADD_CARD", stringResource(R.string.ADD_CARD)), enabled = true, contentColor = LocalCustomColors.current.ctextcolor,
                textSize = 16.sp, containerColor = Color(LocalCustomColors.current.primaryBlue.value),
                modifier = Modifier
                    .width(140.dp)
                    .padding(bottom = 16.dp)
                    .semantics { contentDescription = "manageCardList_addCard_btn" }, shape = RoundedCornerShape(25.dp)
            )


        }
    }
}
