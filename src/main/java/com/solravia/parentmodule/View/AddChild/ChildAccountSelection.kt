/*
 * Shows the screen where a parent picks which of the child's accounts to link, using the child's
 * details and a JSON account list passed in as nullable strings. A launched effect parses the JSON
 * into account models and maps each one to a card row held in remembered state. The size of that
 * card list decides what is drawn: the selectable cards when there is at least one, otherwise a
 * no-accounts message. Tapping a card sends the child's details and the chosen card to the view
 * model's MainAddChild, then moves to the "SuccessfulAddChild" route.
 */
package com.solravia.parentmodule.View.AddChild

import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.solravia.mdbcommon.customComponents.AppBar
import com.solravia.mdbcommon.customComponents.CarddataListChild
import com.solravia.mdbcommon.customComponents.CardWithIconListPerBankAccountChild
import com.solravia.mdbcommon.customComponents.CustomLabel
import com.solravia.mdbcommon.customComponents.HighlightedTextReverse
import com.solravia.mdbcommon.customComponents.TitleType
import com.solravia.parentmodule.Constants
import com.solravia.parentmodule.Model.Child.AccountsResponse
import com.solravia.parentmodule.Model.Child.AddChildRequestModel
import com.solravia.parentmodule.Model.Child.ChildAccountModel
import com.solravia.parentmodule.R
import com.solravia.parentmodule.ViewModel.AddChild.ChildViewModel

/**
 * Precondition: all of the detail strings from firstname to password must be non-null by the time
 * a card is tapped, because the click handler unwraps each with !! and a null throws a
 * NullPointerException there.
 */
@Composable
fun ChildAccountSelection(
    navController: NavHostController,
    onBackClick: () -> Unit,
    viewModel: ChildViewModel,
    username: String?,
    firstname: String?,
    lastName: String?,
    gender: String?,
    dob: String?,
    idtype: String?,
    idnum: String?,
    password: String?,
    accountList: String?
) {
    // This logs on every recomposition of this function, not only on first display.
    Log.e("TriggerCount", "Child Account")
    // Keeps the models from the last successful parse; it stays empty while accountList is null or
    // when the first parse fails.
    val accountListResponse = remember { mutableStateOf<List<ChildAccountModel>>(emptyList()) } // List for the response body

    val acctlist = remember { mutableStateOf<List<CarddataListChild>>(emptyList()) }
    val successefulAccountLoaded = remember { mutableStateOf(false) }

    println("Accpount List123"+accountList)
    // Keyed on accountList, so parsing and mapping run again only when the JSON string changes,
    // not on every recomposition.
    LaunchedEffect(accountList) {
        // A null accountList skips parsing, so the card list stays empty and the no-accounts
        // branch is drawn.
        accountList?.let {
            try {
                // Define the type of the response
                val accountsResponseType = object : TypeToken<AccountsResponse>() {}.type
                // A malformed string makes Gson throw; the catch below only prints, so
                // accountListResponse keeps its previous value.
                val parsedResponse: AccountsResponse = Gson().fromJson(it, accountsResponseType)

                // Extract the list from parsed response
                accountListResponse.value = parsedResponse.accountsList
                println("Parsed Accounts List: ${accountListResponse.value}")
            } catch (e: Exception) {
                println("Error parsing JSON: ${e.message}")
            }

            // Runs even after a parse error and rebuilds the cards from whatever
            // accountListResponse holds. Each card gets the same logo, arrow and "Active" status.
            // The subtitle is the currency constant, a slash and the account number, so account
            // number 123 gives the currency, then "/123".
            acctlist.value=  accountListResponse.value.map {
                CarddataListChild(
                    R.drawable.sbmlogo,
                    it.accountTypeId,
                    "${Constants.currency}/${it.accountNo}",
                    R.drawable.common_bluearrow_right,
                    "Active"
                )
            }
        }
    }

    // The app bar's back arrow pops the navigation back stack directly.
    Scaffold(
        topBar = {
            AppBar(
                title = "appbar_reviewaccount",
                titleType = TitleType.Text("Review Account"),
                leftImage = painterResource(R.drawable.common_back),
                onLeftClick = { navController.popBackStack() },
                backgroundColor = Color.White
            )
        },

        ) { innerPadding ->
        if(acctlist.value.size>0) {
            // Drawn when at least one card was built; the top padding adds the scaffold's inner
            // top padding to 20 dp so content starts below the app bar.
            Column(
                modifier = Modifier.fillMaxSize().background(Color(0xFFFCFCFC))
                    .padding(start = 7.dp, top = 20.dp + innerPadding.calculateTopPadding(), end = 7.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                CustomLabel(
                    textInp = "Please select the account",
                    fontSize = 18.sp,
                    fontWeight = FontWeight.SemiBold,
                    color = Color.Black,
                    family = Constants.interFontFamily
                )

                // Each tap builds a new AddChildRequestModel from the details in the constructor
                // order shown and passes the selected card with it. The navigation that follows
                // does not depend on any result from MainAddChild in this code.
                CardWithIconListPerBankAccountChild(
                    tagName = "reviewaccount_crd_lst",
                    cardList = acctlist.value,
                    onClick = { selectedCard ->
                        viewModel.MainAddChild(
                            AddChildRequestModel(
                                firstname!!,
                                lastName!!,
                                gender!!,
                                dob!!,
                                idtype!!,
                                idnum!!,
                                username!!,
                                password!!
                            ), selectedCard
                        )

                        navController.navigate("SuccessfulAddChild")

                    }
                )

                Box(
                    modifier = Modifier
                        .padding(horizontal = 13.dp, vertical = 8.dp),
                    contentAlignment = Alignment.TopStart // Align the box content to the top start
                ) {

                    // The note text contains one colon, which is passed as the separator, and the
                    // two font weights are passed positionally after it.
                    HighlightedTextReverse(
                        id = "lbl_note",
                        textInp = "Note: Please select your child\u2019s account which will be used as a source account for family banking transactions.",
                        separator = ":",
                        FontWeight.Medium,
                        FontWeight.Medium
                    )
                }
            }
        }else{
            // Drawn whenever the card list is empty, which covers a null accountList, a failed
            // parse and a parsed list with no accounts. It fills only the width and uses 40 dp
            // plus the scaffold's top inset.
            Column(
                modifier = Modifier.fillMaxWidth().background(Color(0xFFFCFCFC))
                    .padding(start = 7.dp, top = 40.dp + innerPadding.calculateTopPadding(), end = 7.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Image(
                    painter = painterResource(R.drawable.no_accounts),
                    contentDescription = null,

                    modifier = Modifier.padding(20.dp).clickable(onClick = {})
                )
                Spacer(modifier = Modifier.height(10.dp))
                // Both labels here are centred, unlike the account branch, so the multi-line
                // message reads as a block under the image.
                CustomLabel(
                    textInp = "There are no accounts linked to the given information.",
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold,
                    color = Color.Black,
                    align = TextAlign.Center)
                Spacer(modifier = Modifier.height(10.dp))
                CustomLabel(
                    textInp = "Note: It is mandatory for your child to have a valid account for accessing Family Banking application.",
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Normal,
                    color = Color.Black,
                    align = TextAlign.Center)
            }
        }




    }


}
