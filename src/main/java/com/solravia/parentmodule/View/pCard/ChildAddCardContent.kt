/*
 * Shows the placeholder for a child who has no card yet: a message naming the child, an image and
 * an add-card button. The instance holds the child's index into a shared list of children and a
 * navigation controller. Its invoke operator lays these items out inside the caller's column.
 * Pressing the button first writes an id cut from that child's account number to shared
 * preferences and then navigates to the card loading screen, so the value is stored before that
 * screen opens.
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
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import com.solravia.mdbcommon.customComponents.CustomButton
import com.solravia.mdbcommon.datamanagement.SharedPreferenceManager
import com.solravia.mdbcommon.language.dynamicStringResource
import com.solravia.mdbcommon.theme.AppFonts
import com.solravia.mdbcommon.theme.LocalCustomColors
import com.solravia.parentmodule.R
import com.solravia.parentmodule.View.Dashboard.Child

/**
 * i must be a valid index into childList.value both when the content is composed and when the
 * button is pressed, because the list lookup throws IndexOutOfBoundsException otherwise.
 */
class ChildAddCardContent(
    val i: Int,
    private val navController: NavHostController,
    private val childList: MutableState<List<Child>>

) {


    @Composable
    operator fun invoke(columnScope: ColumnScope) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 10.dp, vertical = 0.dp),
            verticalArrangement = Arrangement.Top, // Ensure items start from top
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.height(16.dp))
            // Reading childList.value during composition ties this text to the state, so replacing
            // the list recomposes it with the current child's name.
            Text(
                text = "There is no card added for ".plus(childList.value[i].name),
                color = LocalCustomColors.current.primaryBlack,
                textAlign = TextAlign.Center,
                style = AppFonts.h13
            )
            Spacer(modifier = Modifier.height(4.dp))
            Image(
                painter = painterResource(id = R.drawable.p_addcard),
                contentDescription = "Icon",
                modifier = Modifier.size(70.dp)
            )
            Spacer(modifier = Modifier.height(4.dp))
            // The click handler reads the list at click time, not at composition. substring(4, 10)
            // keeps the six characters at indices 4 through 9, so an account number of
            // ABCD123456XYZ stores 123456. An account number shorter than ten characters makes
            // substring throw StringIndexOutOfBoundsException inside the handler, and then nothing
            // is stored and no navigation happens.
            CustomButton(
                onClick = {
                    // The child's CIF id is taken from characters 4..10 of the account number
                    val childCifId = childList.value[i].accountNo.substring(4, 10)
                    SharedPreferenceManager.set("childCIFID", childCifId)
                    navController.navigate("CardLoadingScreen")
                },
                text = dynamicStringResource("ADD_CARD", stringResource(
                    R.string.ADD_CARD)),
                contentColor = LocalCustomColors.current.ctextcolor,
                textSize = 16.sp,
                containerColor = LocalCustomColors.current.primaryBlue,
                modifier = Modifier
                    .width(140.dp)
                    .padding(bottom = 16.dp)
                    .semantics {
                        // This fixed description in the semantics tree lets UI tests find the
                        // button, and accessibility services will also read it aloud.
                        contentDescription = "manageCardList_addCard_btn"
                    },
                        shape = RoundedCornerShape(25.dp)
            )
        }
    }


}
