/*
 * Renders the outcome of a fund transfer as a Compose screen, plus a bottom bar with an OK button.
 * The content switches on the caller-owned uiState. Loading shows a centered loader and Error
 * shows an animation with the message. Success shows a card with the reference and date, and its
 * extra details (amount, child details, remarks) open and close through the shared show holder.
 * Most displayed values are read from MutableState holders passed into the constructor, so writes
 * to those holders elsewhere recompose this screen. The OK button clears the stored MFA values and
 * then navigates to the dashboard route.
 */
package com.solravia.parentmodule.View.AddFund

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.solravia.mdbcommon.customComponents.ChildDetails
import com.solravia.mdbcommon.customComponents.CustomImageButton
import com.solravia.mdbcommon.customComponents.CustomLabel
import com.solravia.mdbcommon.language.dynamicStringResource
import com.solravia.mdbcommon.theme.AppFonts
import com.solravia.mdbcommon.theme.LocalCustomColors
import com.solravia.parentmodule.Constants
import com.solravia.parentmodule.R
import com.solravia.parentmodule.Utils.AddFund.ShowMoreLess
import com.solravia.parentmodule.View.GlobalLoaderOverlay
import java.util.Locale
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.navigation.NavHostController
import com.solravia.mdbcommon.apihandler.StateManagement
import com.solravia.mdbcommon.customComponents.CustomButtonSimple
import com.solravia.mdbcommon.datamanagement.SharedPreferenceManager
import com.solravia.mdbcommonotp.CommonStore

/**
 * The class keeps no state of its own. Each parameter except navController is a MutableState owned
 * by the caller, and reading its value during composition subscribes invoke or BottomBar to it.
 * Writing uiState, referenceId, transactionDate, childDetails or showOkBtn from outside therefore
 * redraws the screen. The toggle buttons below write show back into the same holder the caller
 * passed in, so the caller also sees the expanded state. navController is used only by the OK
 * button.
 */
class SuccessScreenContent(private val uiState: MutableState<UiState>, private val referenceId: MutableState<String>,  private val transactionDate: MutableState<String>, private val show:  MutableState<ShowMoreLess>, private val childDetails: MutableState<ChildDetails?>,
    private val showOkBtn: MutableState<Boolean>,
    private val navController: NavHostController) {

    /**
     * Declared as operator invoke so an instance can be called like a composable function, for
     * example content(paddingValues) inside a scaffold. Only the top inset of paddingValues is
     * used, and only in the success layout; the loading and error views fill the whole area.
     */
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(R.color.backgroundColor)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Binding the value to state smart-casts it, which gives the Error branch access to
            // message. The three branches cover every UiState subtype, so adding a subtype means
            // adding a branch here.
            when (val state = uiState.value) {
                UiState.Loading -> {
                    // Paints the screenBackground theme color over the outer backgroundColor
                    // resource and centers the shared loader vertically and horizontally.
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(LocalCustomColors.current.screenBackground),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        GlobalLoaderOverlay()
                    }
                }

                is UiState.Error -> {
                    // Error view: a small error animation above the state's message, both centered
                    // inside 16dp padding.
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(16.dp),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        val resId = R.raw.error
                        // rememberLottieComposition loads the raw resource asynchronously, and the
                        // delegated value stays null until parsing finishes. Until then the 80dp
                        // box draws nothing instead of failing.
                        val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(resId))
                        LottieAnimation(
                            composition = composition,
                            modifier = Modifier.size(80.dp)
                        )

                        Spacer(Modifier.height(12.dp))

                        CustomLabel(
                            tag = "lbl_error",
                            textInp = state.message,
                            fontSize = 18.sp,
                            fontWeight = FontWeight.Bold,
                            color = LocalCustomColors.current.errorRed,
                            align = TextAlign.Center,
                            textStyle = AppFonts.h5
                        )
                    }
                }

                is UiState.Success -> {
                    // The reference and date shown here come from the referenceId and
                    // transactionDate holders, not from the Success state's refId and date. The
                    // caller must set those holders for the card to show values.
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(colorResource(R.color.backgroundColor)),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // Adds the scaffold's top inset to the 20dp margin so the tick clears a
                        // top bar; for example, a 56dp inset gives 76dp of top padding. No bottom
                        // inset is applied here.
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .background(colorResource(R.color.backgroundColor))
                                .padding(
                                    start = 20.dp,
                                    top = paddingValues.calculateTopPadding() + 20.dp,
                                    end = 20.dp
                                ),
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = Alignment.Start
                        ) {
                            // The tick sits in its own centered column because the parent aligns
                            // its children to the start. Without this column the animation would
                            // sit at the left edge.
                            Column(
                                modifier = Modifier.fillMaxWidth(),
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {
                                val resId = R.raw.success_tick
                                val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(resId))
                                LottieAnimation(
                                    composition = composition,
                                    modifier = Modifier.size(60.dp)
                                )
                            }
                            Spacer(Modifier.height(10.dp))

                            // Like every caption below, this label passes a lookup key together
                            // with the bundled string resource to dynamicStringResource.
                            CustomLabel(
                                tag = "lbl_message",
                                textInp = dynamicStringResource(
                                    "AMOUNT_TRANSFERRED_SUCCESSFULLY",
                                    stringResource(id = R.string.AMOUNT_TRANSFERRED_SUCCESSFULLY)
                                ),
                                fontSize = 20.sp,
                                fontWeight = FontWeight.Bold,
                                color = Color(0xFF2BAE4E),
                                align = TextAlign.Center,
                                textStyle = AppFonts.h5)

                            // The details card has 20dp side insets on top of the parent's 20dp,
                            // and a 1dp shadow. The shadow comes after the padding in the modifier
                            // chain, so it outlines the inset box rather than the full width.
                            Column(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(start = 20.dp, end = 20.dp)
                                    .shadow(1.dp),
                                verticalArrangement = Arrangement.Center,
                                horizontalAlignment = Alignment.Start
                            ) {
                                Column(
                                    modifier = Modifier.fillMaxWidth(),
                                    verticalArrangement = Arrangement.Center,
                                    horizontalAlignment = Alignment.CenterHorizontally
                                ) {
                                    // Spacing of -15dp pulls the value 15dp up toward its caption,
                                    // so the two read as one tight pair. The same caption/value
                                    // layout repeats for date, amount and remarks.
                                    Column(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .padding(start = 0.dp),
                                        verticalArrangement = Arrangement.spacedBy((-15).dp),
                                        horizontalAlignment = Alignment.Start
                                    ) {
                                        // The colon is appended after the lookup, so it appears
                                        // whatever text the key resolves to.
                                        CustomLabel(
                                            tag = "addfund_success_lbl_referenceId",
                                            textInp = dynamicStringResource(
                                                "REFERENCE_ID",
                                                stringResource(id = R.string.REFERENCE_ID)
                                            ) + ":",
                                            fontSize = 14.sp,
                                            color = LocalCustomColors.current.primaryDarkBlue,
                                            align = TextAlign.Start,
                                            family = Constants.interFontFamily,
                                            textStyle = AppFonts.h18
                                        )

                                        // referenceId is shown as it is, so an empty value gives
                                        // an empty line, whereas the date below falls back to N/A.
                                        CustomLabel(
                                            tag = "addfund_success_lbl_referenceId_value",
                                            textInp = referenceId.value,
                                            fontSize = 14.sp,
                                            color = LocalCustomColors.current.primaryBlack,
                                            align = TextAlign.Start,
                                            family = Constants.interFontFamily,
                                            textStyle = AppFonts.h18
                                        )
                                    }

                                    Column(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .padding(start = 0.dp),
                                        verticalArrangement = Arrangement.spacedBy((-15).dp),
                                        horizontalAlignment = Alignment.Start
                                    ) {
                                        CustomLabel(
                                            tag = "addfund_success_lbl_date",
                                            textInp = dynamicStringResource(
                                                "MFB_DATE",
                                                stringResource(id = R.string.MFB_DATE)
                                            ) + ":",
                                            fontSize = 14.sp,
                                            color = LocalCustomColors.current.primaryDarkBlue,
                                            align = TextAlign.Start,
                                            family = Constants.interFontFamily,
                                            textStyle = AppFonts.h18
                                        )

                                        // An empty transactionDate shows the literal N/A without
                                        // calling formatTransactionDate, so the formatter only
                                        // ever receives a non-empty string.
                                        CustomLabel(
                                            tag = "addfund_success_lbl_date_value",
                                            textInp = if (transactionDate.value.isNotEmpty()) {
                                                formatTransactionDate(transactionDate.value)
                                            } else {
                                                "N/A"
                                            },
                                            fontSize = 14.sp,
                                            color = LocalCustomColors.current.primaryBlack,
                                            align = TextAlign.Start,
                                            family = Constants.interFontFamily,
                                            textStyle = AppFonts.h18
                                        )
                                    }
                                }

                                // The details below are visible only while the card is expanded
                                when (show.value) {
                                    // In this screen, showless is the expanded state. This branch
                                    // renders the amount, child details and remarks, while
                                    // showmore adds nothing.
                                    ShowMoreLess.showless -> {
                                        Column(
                                            modifier = Modifier.fillMaxWidth(),
                                            verticalArrangement = Arrangement.Center,
                                            horizontalAlignment = Alignment.CenterHorizontally
                                        ) {
                                            Column(
                                                modifier = Modifier
                                                    .fillMaxWidth()
                                                    .padding(start = 0.dp),
                                                verticalArrangement  = Arrangement.spacedBy((-15).dp), // Small negative spacing
                                                horizontalAlignment = Alignment.Start
                                            ) {

                                                CustomLabel(
                                                    tag = "addfund_success_lbl_amount",
                                                    textInp = dynamicStringResource(
                                                        "MFB_AMOUNT",
                                                        stringResource(id = R.string.MFB_AMOUNT)
                                                    ),
                                                    fontSize = 14.sp,
                                                    color = LocalCustomColors.current.primaryDarkBlue,
                                                    align = TextAlign.Start,
                                                    family = Constants.interFontFamily,
                                                    textStyle = AppFonts.h18
                                                )

                                                // The text is the currency, a space, then the amount
                                                // with exactly two decimals. Locale.US fixes the
                                                // decimal separator as a period whatever the device
                                                // locale, and %.2f adds no grouping. For example,
                                                // 7.5 becomes 7.50 and 1234.5 becomes 1234.50.
                                                CustomLabel(
                                                    tag = "addfund_success_lbl_amount_value",
                                                    textInp = SuccessDetails.funcurr + " " + String.format(
                                                        Locale.US, "%.2f",
                                                        SuccessDetails.fundamount.toDouble()
                                                    ),
                                                    color = LocalCustomColors.current.primaryBlack,
                                                    align = TextAlign.Start,
                                                    textStyle = AppFonts.h18)
                                            }

                                            // A null childDetails holder falls back to a default
                                            // ChildDetails instance, so FundTransferSucc always
                                            // receives a non-null value.
                                            FundTransferSucc(childDetails = childDetails.value ?: ChildDetails())

                                            // When fundremarks is empty, the whole remarks pair is
                                            // left out, so no caption appears without a value.
                                            if (SuccessDetails.fundremarks.isNotEmpty()) {
                                                Column(
                                                    modifier = Modifier
                                                        .fillMaxWidth()
                                                        .padding(start = 0.dp),
                                                    verticalArrangement = Arrangement.spacedBy((-15).dp),
                                                    horizontalAlignment = Alignment.Start
                                                ) {
                                                    CustomLabel(
                                                        tag = "addfund_success_lbl_remarks",
                                                        textInp = dynamicStringResource(
                                                            "REMARKS",
                                                            stringResource(id = R.string.REMARKS)
                                                        ),
                                                        fontSize = 14.sp,
                                                        color = LocalCustomColors.current.primaryDarkBlue,
                                                        align = TextAlign.Start,
                                                        family = Constants.interFontFamily,
                                                        textStyle = AppFonts.h18
                                                    )

                                                    CustomLabel(
                                                        tag = "addfund_success_lbl_remarks_value",
                                                        textInp = SuccessDetails.fundremarks,
                                                        fontSize = 14.sp,
                                                        color = LocalCustomColors.current.primaryBlack,
                                                        align = TextAlign.Start,
                                                        family = Constants.interFontFamily,
                                                        textStyle = AppFonts.h18
                                                    )
                                                }
                                            }
                                        }
                                    }

                                    // Collapsed: only the reference and date stay visible. The
                                    // 10dp spacer below still closes the card in both states.
                                    ShowMoreLess.showmore -> {}
                                }
                                Spacer(Modifier.height(10.dp))
                            }

                            // The toggle button sits below the card in the parent column. Each
                            // branch draws the arrow for the opposite action and writes the other
                            // enum value into show. That write recomposes both this when and the
                            // one inside the card.
                            when (show.value) {
                                ShowMoreLess.showmore -> {
                                    // offset moves the button 27dp up at draw time without
                                    // changing the measured layout. The button overlaps the card's
                                    // lower edge, while its original space below stays reserved.
                                    Column(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .offset(y = (-27).dp),
                                        verticalArrangement = Arrangement.Top,
                                        horizontalAlignment = Alignment.CenterHorizontally
                                    ) {
                                        // Expands the card
                                        val onClick: () -> Unit = remember {
                                            { show.value = ShowMoreLess.showless }
                                        }
                                        // The remembered lambda has no keys, which is enough
                                        // because show is a val holding the same holder for the
                                        // life of this instance. This is the down-arrow button,
                                        // which sets showless.
                                        CustomImageButton(
                                            tag = "imgbtn_showMore",
                                            onClick = onClick,
                                            text = "",
                                            painterId = R.drawable.downarrow
                                        )
                                    }
                                }

                                ShowMoreLess.showless -> {
                                    Column(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .offset(y = (-27).dp),
                                        verticalArrangement = Arrangement.Top,
                                        horizontalAlignment = Alignment.CenterHorizontally
                                    ) {
                                        // Collapses the card
                                        val onClick: () -> Unit = remember {
                                            { show.value = ShowMoreLess.showmore }
                                        }
                                        // Uses the same tag as the down-arrow button. Only one of
                                        // the two is composed at a time, so a lookup by that tag
                                        // finds whichever matches the current state.
                                        CustomImageButton(
                                            tag = "imgbtn_showMore",
                                            onClick = onClick,
                                            text = "",
                                            painterId = R.drawable.uparrow
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /** The screen's bottom bar: OK (once the result is in) back to the dashboard. */
    @Composable
    fun BottomBar() {
        // When showOkBtn is false nothing is emitted and the bar takes no height. Setting it to
        // true later recomposes the bar and adds the button.
        if (showOkBtn.value) {
            // navigationBarsPadding keeps the button clear of the system navigation bar.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(colorResource(R.color.backgroundColor))
                    .navigationBarsPadding(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                // The click passes this instance's navController to the companion helper.
                CustomButtonSimple(
                    "btn_ok",
                    {clearMfaAndGoToDashboard(navController)},
                    text = dynamicStringResource("OK", stringResource(R.string.OK))
                )
            }
        }
    }

    /**
     * As a companion function, the cleanup and navigation can run without an instance of this
     * class.
     */
    companion object {
        // Drops the stored MFA state before returning to the dashboard.
        fun clearMfaAndGoToDashboard(navController: NavHostController) {
            // All three stores are emptied: the in-memory response, the shared token and the
            // persisted MFA-TOKEN preference. No stored copy of the MFA value remains, in memory
            // or in preferences.
            StateManagement.mfa_response = ""
            CommonStore.mfa_token = ""
            SharedPreferenceManager.set("MFA-TOKEN", "")
            // The values are cleared before navigate, so the dashboard already sees them empty
            // when it composes. navigate pushes the route without popUpTo, so this screen stays on
            // the back stack beneath the dashboard.
            navController.navigate("ParentDashboard")
        }
    }
}
