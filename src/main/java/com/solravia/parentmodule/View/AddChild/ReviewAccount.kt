/*
 * Shows the accounts returned for a child being added and lets the parent pick one as the child's
 * source account. The view model's account-list LiveData is observed as state, and a
 * LaunchedEffect keyed on that value turns a success result into card rows and sets a retrieved
 * flag. The scaffold body then shows one of four layouts: the account cards, a no-accounts
 * message, an error animation, or an empty padded column. Tapping a card sends the child details
 * gathered on earlier steps, plus the tapped row, to the view model and then navigates to the
 * success route.
 */
package com.solravia.parentmodule.View.AddChild

import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.solravia.mdbcommon.apihandler.ApiResult
import com.solravia.mdbcommon.customComponents.AppBar
import com.solravia.mdbcommon.customComponents.CardWithIconListPerBankAccountChild
import com.solravia.mdbcommon.customComponents.CarddataListChild
import com.solravia.mdbcommon.customComponents.CustomLabel
import com.solravia.mdbcommon.customComponents.HighlightedTextReverse
import com.solravia.mdbcommon.customComponents.TitleType
import com.solravia.mdbcommon.language.dynamicStringResource
import com.solravia.parentmodule.Constants
import com.solravia.parentmodule.Model.Child.AddChildRequestModel
import com.solravia.parentmodule.R
import com.solravia.parentmodule.ViewModel.AddChild.ChildViewModel

/**
 * Two card rows with identical fixed values, built once as a top-level value when the file's class
 * loads; their number format "SGD / ..." has spaces around the slash, unlike the rows built from
 * the response.
 */
val list = listOf(
    CarddataListChild(
        icon = R.drawable.p_dash_mlogo,
        accntType = "Kid's Savings Account",
        accntNum = "SGD / 3745854210",
        actionicon = R.drawable.common_bluearrow_right,
        status = "Active"
    ),
    CarddataListChild(
        icon = R.drawable.p_dash_mlogo,
        accntType = "Kid's Savings Account",
        accntNum = "SGD / 3745854210",
        actionicon = R.drawable.common_bluearrow_right,
        status = "Active"
    ),
)

/**
 * The nullable string parameters must all be non-null by the time a card is tapped, because the
 * click handler applies !! to each and a null one throws NullPointerException there. Nulls cause
 * no trouble while the screen is only displaying.
 */
@Composable
fun ReviewAccount(navController: NavHostController, onBackClick: () -> Unit, viewModel: ChildViewModel,   username: String?,
                  firstname: String?,
                  lastName: String?,
                  gender: String?,
                  dob: String?,
                  idtype: String?,
                  idnum: String?,

                  password: String?, ) {
    // This sits in the composable body, so it logs on every recomposition, not only on the first
    // display.
    Log.e("TriggerCount","here")
    // Holds the LiveData's current value, which stays null until a value has been set, and
    // schedules a recomposition whenever a new value is posted.
    val accountListResponse by viewModel.accountlistResponse.observeAsState()
    // The rows and the flag are remembered, so they survive recompositions but are reset if the
    // screen leaves composition and returns.
    var acctlist by remember { mutableStateOf<List<CarddataListChild>>(listOf()) }
    // This flag, not the response type alone, picks the top-level branch. True means a success was
    // received, whether or not it contained any accounts.
    var isRetrieved by remember { mutableStateOf(false) }

    // The effect restarts only when the observed value changes by equality. A repeated emission
    // equal to the previous one does not rebuild the rows.
    LaunchedEffect(accountListResponse) {
        when (val result = accountListResponse) {
            is ApiResult.Success -> {
                isRetrieved = true
                val data = result.data
                // Logs "null" when the success carries no data.
                Log.e("TriggerCount" , "${data?.size}")
                // A null data list becomes an empty list here, so it reaches the no-accounts
                // branch instead of throwing. For example, two accounts in the response give two
                // rows. An account numbered 123 is shown as the currency constant followed by
                // "/123". Every row gets the same icon and the status "Active", whatever the
                // response says.
                acctlist = data.orEmpty().map {
                    CarddataListChild(
                        icon = R.drawable.sbmlogo,
                        accntType = it.accountName,
                        accntNum = "${com.solravia.parentmodule.Constants.currency}/${it.accountNo}",
                        actionicon = R.drawable.common_bluearrow_right,
                        status = "Active"
                    )
                }
            }
            is ApiResult.Error -> {
                // Clearing the flag on error replaces any earlier account view with the error
                // branch. The old rows stay in acctlist but are not drawn.
                isRetrieved = false
                Log.e("TriggerCount1", "Async Error: ${result.exception.message}")
            }
            // Loading changes neither state. A screen that already showed accounts keeps showing
            // them, and a screen still waiting stays blank.
            ApiResult.Loading -> {
                // Handle loading state if needed
            }
            // Null is the value before the LiveData has emitted anything.
            null -> {
                isRetrieved = false
            }
        }
    }
  // The back arrow pops the navigation back stack directly.
  Scaffold (topBar = {
      AppBar(
          "appbar_reviewaccount",
          TitleType.Text("Review Account"),
          leftImage = painterResource(R.drawable.common_back),
          onLeftClick ={ navController.popBackStack()},
          backgroundColor = Color.White
      )
  }){
      // Each branch adds the scaffold's top padding to its own top padding, so the content starts
      // below the app bar.
      paddingValues ->
      if (isRetrieved){
          // An empty success list falls to the else branch, which shows the no-accounts message
          // rather than an empty card list.
          if (acctlist.size > 0){
              Column(
                  modifier = Modifier
                      .fillMaxSize()
                      .background(color = Color(0xFFFCFCFC))
                      .padding(
                          start = 7.dp,
                          top = 20.dp + paddingValues.calculateTopPadding(),
                          end = 7.dp
                      ),
                  verticalArrangement = Arrangement.Top,
                  horizontalAlignment = Alignment.CenterHorizontally,
              ) {
                  CustomLabel(
                      textInp = dynamicStringResource("PLEASE_SELECT_ACCOUNT",stringResource(R.string.PLEASE_SELECT_ACCOUNT)),
                      fontSize = 18.sp,
                      fontWeight = FontWeight.SemiBold,
                      color = Color.Black,
                      family = Constants.interFontFamily
                  )
                  // The click lambda receives the tapped row as it, and that row is passed as the
                  // second argument to MainAddChild. Navigation follows the call directly; no
                  // add-child result is read on this screen.
                  CardWithIconListPerBankAccountChild(
                      tagName = "reviewaccount_crd_lst",
                      cardList = acctlist,
                      onClick = {
                        viewModel.MainAddChild(AddChildRequestModel(
                            firstName = firstname!!,
                            lastName = lastName!!,
                            gender = gender!!,
                            dob = dob!!,
                            idType = idtype!!,
                            idNumber = idnum!!,
                            username = username!!,
                            password = password!!
                        ),it)
                          navController.navigate("SuccessfulAddChild")
                      }
                  )

                  Box(
                      modifier = Modifier
                          .padding(13.dp, 8.dp),
                      contentAlignment = Alignment.TopStart
                  ) {
                      HighlightedTextReverse(
                          id = "lbl_note",
                          textInp = "Note: Please select your child’s account which will be used as a source account for family banking transactions.",
                          separator = ":",
                          weight = FontWeight.Medium,
                          weight2 = FontWeight.Medium
                      )
                  }
              }

          }else{
              Column(
                  modifier = Modifier
                      .fillMaxWidth()
                      .background(color = Color(0xFFFCFCFC))
                      .padding(
                          start = 7.dp,
                          top = 40.dp + paddingValues.calculateTopPadding(),
                          end = 7.dp
                      ),
                  verticalArrangement = Arrangement.Center,
                  horizontalAlignment = Alignment.CenterHorizontally,
              ) {
                  Image(
                      painter = painterResource(id = R.drawable.no_accounts),
                      contentDescription = null,
                      modifier = Modifier
                          .padding(20.dp)
                          .clickable {

                          }
                  )
                  Spacer(modifier = Modifier.height(10.dp))
                  CustomLabel(
                      textInp = "There are no accounts linked to the given information.",
                      fontSize = 18.sp,
                      fontWeight = FontWeight.Bold,
                      color = Color.Black,
                      align = TextAlign.Center
                  )
                  Spacer(modifier = Modifier.height(10.dp))
                  CustomLabel(
                      textInp = "Note: It is mandatory for your child to have a valid account for accessing Family Banking application.",
                      fontSize = 12.sp,
                      fontWeight = FontWeight.Normal,
                      color = Color.Black,
                      align = TextAlign.Center
                  )
              }
          }
      }else{
          // Reached when the flag is false. Only an Error shows the message. Null shows the blank
          // column, and so does Loading unless a success arrived earlier.
          if (accountListResponse is ApiResult.Error){
              Column(
                  modifier = Modifier
                      .fillMaxSize()
                      .background(color = Color(0xFFFCFCFC))
                      .padding(
                          start = 7.dp,
                          top = 40.dp + paddingValues.calculateTopPadding(),
                          end = 7.dp
                      ),
                  verticalArrangement = Arrangement.Center,
                  horizontalAlignment = Alignment.CenterHorizontally,
              ) {
                  // The composition is null while the raw resource loads, so the animation area
                  // stays empty until loading finishes.
                  val composition by rememberLottieComposition(
                      LottieCompositionSpec.RawRes(R.raw.attention)
                  )
                  LottieAnimation(
                      composition = composition,
                      modifier = Modifier.size(80.dp),
                  )
                  Spacer(modifier = Modifier.height(10.dp))
                  // The embedded newline splits the message into two centred lines.
                  CustomLabel(
                      textInp = "Unable to retrieve accounts. \nPlease try again later",
                      fontSize = 18.sp,
                      fontWeight = FontWeight.Bold,
                      color = Color.Black,
                      align = TextAlign.Center
                  )
              }
          }else{
              // With isRetrieved false and no error, this blank padded column is what renders
              // before a response arrives.
              Column(
                  modifier = Modifier
                      .fillMaxSize()
                      .background(color = Color(0xFFFCFCFC))
                      .padding(
                          start = 7.dp,
                          top = 40.dp + paddingValues.calculateTopPadding(),
                          end = 7.dp
                      ),
                  verticalArrangement = Arrangement.Center,
                  horizontalAlignment = Alignment.CenterHorizontally,
              ) {

              }
          }

      }
  }
}
