/*
 * Builds the Edit Address bottom bar: a full-width white column holding one Next button, drawn by
 * a class implementing the (Composer, Int) -> Unit content lambda. The constructor takes the view
 * model and eleven MutableState<String> holders owned by the caller, and this class only reads
 * them. A click calls the companion submit, which reads the current value of each state, packs the
 * values into an AddressRequestModel and hands it to ChildViewModel.postEditAddress.
 */
package com.solravia.parentmodule.View.AddCard

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposableTarget
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.solravia.mdbcommon.customComponents.CustomButtonSimpleCustomHeight1
import com.solravia.parentmodule.Constants
import com.solravia.parentmodule.Model.Child.AddressRequestModel
import com.solravia.parentmodule.Model.Child.ChildrenAddress
import com.solravia.parentmodule.Model.Child.ProfileOfChild
import com.solravia.parentmodule.ViewModel.AddChild.ChildViewModel

// Bottom bar of the "Edit Address" screen; "Next" posts the edited address through the view model.
internal class SaveAddressFormLambda(
    private val viewModel: ChildViewModel,
    private val customerId: MutableState<String>,
    private val customerName: MutableState<String>,
    private val emailId: MutableState<String>,
    private val mobileNo: MutableState<String>,
    private val gender: MutableState<String>,
    private val addressLine1: MutableState<String>,
    private val addressLine2: MutableState<String>,
    private val city: MutableState<String>,
    private val country: MutableState<String>,
    private val postalCode: MutableState<String>,
) : (Composer, Int) -> Unit {

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    override fun invoke(composer: Composer, changed: Int) {
        // This is the same skip rule as in any restartable composable: when nothing changed and
        // skipping is allowed, the column stays as it was last drawn.
        if (changed and 3 == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // Trace markers are emitted only while a trace is recording, and this start is paired with
        // the end below.
        if (isTraceInProgress()) {
            traceEventStart(
                -175607954,
                changed,
                -1,
                "com.solravia.parentmodule.View.AddCard.SaveAddress.<anonymous> (SaveAddress.kt:203)",
            )
        }
        // navigationBarsPadding keeps the button clear of the system navigation bar, and the
        // centred arrangement and alignment place the fixed-size button in the middle.
        Column(
            modifier =
                Modifier.fillMaxWidth()
                    .background(Color.White)
                    .navigationBarsPadding(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The onClick closure captures these local copies of the constructor fields. Each copy
            // is the MutableState holder, not its text, so later edits still reach submit.
            val viewModel = viewModel
            val customerId = customerId
            val customerName = customerName
            val emailId = emailId
            val mobileNo = mobileNo
            val gender = gender
            val addressLine1 = addressLine1
            val addressLine2 = addressLine2
            val city = city
            val country = country
            val postalCode = postalCode
            // isEnabled is fixed at true, so the button can be clicked whatever the fields hold.
            CustomButtonSimpleCustomHeight1(
                identifier = "btn_next",
                onClick = {
                    submit(
                        viewModel,
                        customerId,
                        customerName,
                        emailId,
                        mobileNo,
                        gender,
                        addressLine1,
                        addressLine2,
                        city,
                        country,
                        postalCode,
                    )
                },
                isEnabled = true,
                text = "Next",
                cornerRadius = 2.dp,
                height = 45.dp,
                width = 150.dp,
                fontSize = 12.sp,
            )
        }
        // Closes the trace section opened above, under the same recording check.
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }

    companion object {

        /**
         * Receives state holders rather than strings so the values are read at click time. For
         * example, if city holds "Lakeside" when Next is tapped, the request carries "Lakeside"
         * even if that text arrived after the last recomposition.
         */
        private fun submit(
            viewModel: ChildViewModel,
            customerId: MutableState<String>,
            customerName: MutableState<String>,
            emailId: MutableState<String>,
            mobileNo: MutableState<String>,
            gender: MutableState<String>,
            addressLine1: MutableState<String>,
            addressLine2: MutableState<String>,
            city: MutableState<String>,
            country: MutableState<String>,
            postalCode: MutableState<String>,
        ) {
            // The address fields nest inside ChildrenAddress, which nests inside ProfileOfChild.
            // cardHolderName comes from Constants, not from any form state, and whatever follows
            // the post is left to ChildViewModel.
            viewModel.postEditAddress(
                AddressRequestModel(
                    cardHolderName = Constants.cardHolderName,
                    deviceId = "",
                    profileOfChild =
                        ProfileOfChild(
                            customerId = customerId.value,
                            customerName = customerName.value,
                            emailID = emailId.value,
                            mobileNo = mobileNo.value,
                            gender = gender.value,
                            children_address =
                                ChildrenAddress(
                                    addressLine1 = addressLine1.value,
                                    addressLine2 = addressLine2.value,
                                    city = city.value,
                                    country = country.value,
                                    postalCode = postalCode.value,
                                ),
                        ),
                ),
            )
        }
    }
}
