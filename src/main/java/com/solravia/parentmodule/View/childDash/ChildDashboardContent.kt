package com.solravia.parentmodule.View.childDash

import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.solravia.mdbcommon.customComponents.CardSizes
import com.solravia.mdbcommon.customComponents.CardwithText
import com.solravia.mdbcommon.customComponents.ChildDetails
import com.solravia.mdbcommon.customComponents.ContentType
import com.solravia.mdbcommon.customComponents.HorizontalScroll
import com.solravia.mdbcommon.customComponents.IncompleteTasksCardShimmer
import com.solravia.mdbcommon.customComponents.OverlayImageOnCard
import com.solravia.mdbcommon.customComponents.ShimmerOverlayImageOnCard
import com.solravia.mdbcommon.customComponents.TransactionDouble
import com.solravia.mdbcommon.customComponents.TransactionItemDoubleShimmer
import com.solravia.mdbcommon.datamanagement.SharedPreferenceManager
import com.solravia.mdbcommon.language.dynamicStringResource
import com.solravia.mdbcommon.theme.AppFonts
import com.solravia.mdbcommon.theme.LocalCustomColors as localCustomColors
import com.solravia.mfbearnings.View.parent_earnings.EarningsDashboard
import com.solravia.mfbearnings.View.parent_earnings.EarningsandTaskList
import com.solravia.parentmodule.Constants
import com.solravia.parentmodule.R
import com.solravia.parentmodule.Utils.LimitandPending.ML_SessionKeys
import com.solravia.parentmodule.Utils.ProfileSessionKeys
import com.solravia.parentmodule.View.Common.OTPSessionValues
import com.solravia.parentmodule.View.Dashboard.ChildDetailsGoals
import com.solravia.mfg.mdbcommon.customComponents.base64ToBitmap
import com.solravia.mfbearnings.View.parent_earnings.PendingForApproval
import com.solravia.parentmodule.View.MainActivity
import com.solravia.parentmodule.ViewModel.Dashbrd.DashboardViewModel
import com.solravia.parentmodule.ViewModel.ParentDashboardVM

/**
 * ChildDashboardContent encapsulates the main UI content structure for the parent's child dashboard.
 * It handles the display of:
 *
 * - Child profile card and image
 * - Quick links (e.g., Fund, Tasks, Goals)
 * - Incomplete tasks summary
 * - Recent transactions
 *
 * This composable is initialized with all necessary state objects and UI interaction handlers.
 *
 * @param navController Handles navigation across composables and destinations
 * @param viewModelDash Dashboard-specific logic and API triggers
 * @param context Activity used to start the follow-up screens
 * @param childId Unique identifier of the selected child
 * @param viewModel Shared ParentDashboard ViewModel for transaction handling
 *
 * @property listOfTotals Summary values shown on the profile card
 * @property childDetailsList Info about the selected child (e.g., id, name, profile image)
 * @property isLoadingChildProfile Flag for shimmer effect on child profile
 * @property childDetails Child account information
 * @property quickLinkItems Tile-based items for quick navigation (Fund, Task, etc.)
 * @property childCifNumber CIF number of the selected child
 * @property username Username of the selected child
 * @property userId User id of the selected child
 * @property status Registration status of the selected child
 * @property isLoadingIncomplete Flag for shimmer effect on the incomplete tasks card
 * @property totalIncompleteTasks Count of incomplete tasks
 * @property isLoadingTransactions Flag for shimmer effect on the transaction list
 * @property allTransaction Transactions of the selected child
 * @property noTransactionHistory Whether the child has no transactions
 * @property curncy Currency used for the transaction amounts
 */
class ChildDashboardContent(
    private val navController: NavHostController,
    private val viewModelDash: DashboardViewModel,
    private val context: MainActivity,
    private val childId: String,
    private val viewModel: ParentDashboardVM,
    listOfTotals: MutableState<List<Total>>,
    childDetailsList: MutableState<ChildDetailsGoals>,
    isLoadingChildProfile: MutableState<Boolean>,
    childDetails: MutableState<ChildDetails>,
    quickLinkItems: MutableState<List<CardwithText>>,
    childCifNumber: MutableState<String>,
    username: MutableState<String>,
    userId: MutableState<String>,
    status: MutableState<String>,
    isLoadingIncomplete: MutableState<Boolean>,
    totalIncompleteTasks: MutableIntState,
    isLoadingTransactions: MutableState<Boolean>,
    allTransaction: MutableState<List<TransactionDouble>>,
    noTransactionHistory: MutableState<Boolean>,
    curncy: MutableState<String>
) {

    /**
     * The holders are kept by reference, so writes such as childCifNumber.value reach the caller's
     * state, and reads inside invoke trigger recomposition when the values change.
     */
    private val listOfTotals: MutableState<List<Total>> = listOfTotals
    private val childDetailsList: MutableState<ChildDetailsGoals> = childDetailsList
    private val isLoadingChildProfile: MutableState<Boolean> = isLoadingChildProfile
    private val childDetails: MutableState<ChildDetails> = childDetails
    private val quickLinkItems: MutableState<List<CardwithText>> = quickLinkItems
    private val childCifNumber: MutableState<String> = childCifNumber
    private val username: MutableState<String> = username
    private val userId: MutableState<String> = userId
    private val status: MutableState<String> = status
    private val isLoadingIncomplete: MutableState<Boolean> = isLoadingIncomplete
    private val totalIncompleteTasks: MutableIntState = totalIncompleteTasks
    private val isLoadingTransactions: MutableState<Boolean> = isLoadingTransactions
    private val allTransaction: MutableState<List<TransactionDouble>> = allTransaction
    private val noTransactionHistory: MutableState<Boolean> = noTransactionHistory
    private val curncy: MutableState<String> = curncy

    /**
     * Main composable that renders the full dashboard layout.
     * Handles child profile image parsing, dynamic loading states,
     * child quick actions (e.g., task, goal), and transaction listing.
     *
     * This lambda builds the scrollable UI hierarchy for the child's dashboard screen.
     *
     *
     * @param paddingValues Paddings provided by the `Scaffold` layout.
     */
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {

        // Modifier order matters: the background fills the whole screen behind the Scaffold
        // insets, and padding after verticalScroll is part of the scrolled content, so it scrolls
        // away with it.
        val commonMod: Modifier = Modifier
            .fillMaxSize()
            .background(color = localCustomColors.current.screenBackground)
            .verticalScroll(rememberScrollState())
            .padding(paddingValues)

        // This is recomputed on every recomposition of invoke.
        val totals = totalConvertToCardDTO(listOfTotals.value)

        // Keyed on the image string, so the base64 decode runs only when that string changes. A
        // null or empty string skips decoding, and the card shows the common_noprofile drawable
        // instead.
        val profileBitmap = remember(childDetailsList.value.profileImage) {
            if (!childDetailsList.value.profileImage.isNullOrEmpty()) base64ToBitmap(childDetailsList.value.profileImage) else null
        }
        Column(
            modifier = commonMod,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            if (isLoadingChildProfile.value) {
                ShimmerOverlayImageOnCard()
            } else {
                OverlayImageOnCard(
                    "child_cardoverlay",
                    {},
                    totals,
                    ContentType.PROFILE,
                    profileBitmap?.asImageBitmap()
                        ?: painterResource(id = R.drawable.common_noprofile),
                    childDetails.value,
                    Constants.currency
                )
            }

            // Clicks are dispatched by position in quickLinkItems, so reordering that list changes
            // which action each tile runs.
            HorizontalScroll(
                description = "dashboard_scroll",
                sizes = CardSizes.s,
                cards = quickLinkItems.value,
                style = AppFonts.h30,
                onTabSelected = { index ->

                    when (index) {

                        //Fund child
                        0 -> {
                            navController.navigate("FundChild")
                        }

                        //Tasks
                        1 -> {
                            // Written before the task activity starts, so the value is already
                            // stored when it opens.
                            SharedPreferenceManager.set("screen_to_task", "1")

                            // These are static fields of the task module. They must all be
                            // assigned before the intent is launched, and each launch overwrites
                            // the values from the previous child.
                            com.solravia.mfbtask.Constants.BASE_URL = Constants.BASE_URL
                            com.solravia.mfbtask.Constants.savingAcNo = Constants.parentAccountNum
                            com.solravia.mfbtask.Constants.createrUserId = Constants.parentCIF
                            com.solravia.mfbtask.Constants.signeeUserID = childId
                            com.solravia.mfbtask.Constants.username = childDetailsList.value.userName
                            val intent = Intent(context, com.solravia.mfbtask.MainActivity::class.java)
                            context.launchChildActivity(intent)
                        }

                        //On click of Goal
                        2 -> {
                            // Current values are read but not used
                            username.value
                            userId.value

                            // The extras take the id and name from childDetailsList, not from the
                            // username and userId states.
                            val intent = Intent(context, com.solravia.mfbgoals.MainActivity::class.java).apply {
                                putExtra("USER_ID", childDetailsList.value.userId)
                                putExtra("USERNAME", childDetailsList.value.userName)
                                putExtra(
                                    "AVAILABLE_BALANCE",
                                    Constants.availableBalance
                                )
                                putExtra(
                                    "REGISTER_STATUS",
                                    status.value
                                )
                            }
                            context.startActivity(intent)

                        }

                        //Bank Details
                        3 -> {
                            // accno must have at least 10 characters or substring throws. It keeps
                            // the six characters at indices 4 to 9, e.g. "ABCD123456XY" gives
                            // "123456".
                            childCifNumber.value = childDetails.value.accno.substring(4, 10)
                            // The value is persisted before the request is made, so it is already
                            // stored when the request is issued.
                            SharedPreferenceManager.set("childCIFID", childCifNumber.value)
                            // The same value that was just stored is passed to the request.
                            viewModelDash.dashboardDetailCard(childCifNumber.value)
                        }

                        4 -> {
                            println("ChildList   " + childDetails.value.toString())
                            ML_SessionKeys.childUUID = childDetails.value.accountUuid
                            ML_SessionKeys.childUUID = childDetails.value.accountUuid
                            // Every session key is set before the activity starts, so all of them
                            // refer to this child when it opens.
                            ProfileSessionKeys.childUUID = childDetails.value.accountUuid
                            Constants.childUID = childDetails.value.accountUuid
                            Constants.childId = childDetails.value.userId.toString()
                            // Earnings constants initialization before opening the pending approvals
                            com.solravia.mfbearnings.Constants.parentId = Constants.parentId
                            com.solravia.mfbearnings.Constants.parentCIF = Constants.parentId
                            com.solravia.mfbearnings.Constants.auth_token = OTPSessionValues.firstAuthToken
                            com.solravia.mfbearnings.Constants.parentUUid = ProfileSessionKeys.parentUUID
                            val intent = Intent(context, PendingForApproval::class.java)
                            intent.putExtra("comingFrom", "viewDetail")
                            intent.putExtra("status", "PA")
                            intent.putExtra("childID", childId)
                            context.startActivity(intent)
                        }

                        else -> {
                            println("Card at index $index clicked.")
                        }
                    }
                }

            )


            /** Displays number of incomplete tasks assigned to child.
             * Logic:
             * - Shimmer while loading
             * - Visible card if incomplete count > 0
             * - Logs the count otherwise
             */
            if (isLoadingIncomplete.value) {
                IncompleteTasksCardShimmer()
            } else {
                // Any non-zero count shows the card, including a negative one; only zero hides it
                // and logs instead.
                if (totalIncompleteTasks.intValue != 0) {
                    IncompleteTasksCard(count = totalIncompleteTasks.intValue, onClick = {
                        //Earnings constants initialization before opening the earnings task list
                        com.solravia.mfbearnings.Constants.parentId = Constants.parentId
                        com.solravia.mfbearnings.Constants.parentCIF =
                            Constants.parentId
                        com.solravia.mfbearnings.Constants.auth_token =
                            OTPSessionValues.firstAuthToken
                        com.solravia.mfbearnings.Constants.parentUUid =
                            ProfileSessionKeys.parentUUID
                        EarningsDashboard.incompleteTotalcount = totalIncompleteTasks.intValue
                        val intent = Intent(context, EarningsandTaskList::class.java).apply {
                            putExtra("status", status.value)
                            putExtra("childID", childId)
                            // If an EarningsandTaskList is already on the back stack, the
                            // activities above it are closed and it is reused rather than a second
                            // copy being stacked.
                            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        }
                        context.startActivity(intent)
                    })
                } else {
                    println("IncompleteTasks = " + totalIncompleteTasks.intValue)
                }
            }

            /** Renders recent transaction list.
             * Includes:
             * - Shimmer placeholder
             * - Lazily loaded transaction list
             */
            if (isLoadingTransactions.value) {
                TransactionItemDoubleShimmer()
            } else {
                // The heading appears only once loading ends, together with the list below it.
                Text(
                    text = dynamicStringResource(
                        key = "RECENT_TRANSACTIONS",
                        defaultString = stringResource(id = R.string.RECENT_TRANSACTIONS)
                    )
                    , modifier = Modifier.padding(start = 16.dp, top = 16.dp), color = localCustomColors.current.primaryBlack, style = AppFonts.h9
                )
                // The lists and flags are passed as plain values. Reading .value here makes this
                // scope recompose when they change.
                TransactionListWithLazyLoading(
                    navController = navController,
                    transactionViewModel = viewModel,
                    allTransaction = allTransaction.value,
                    noTransactionHistory = noTransactionHistory.value,
                    currency = curncy.value
                )
            }
        }
    }


}
