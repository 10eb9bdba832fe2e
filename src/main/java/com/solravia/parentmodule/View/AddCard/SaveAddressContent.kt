/*
 * Renders an address edit form in Compose. It has four text fields and a country dropdown, and
 * each is bound to a MutableState that the caller passes in. Every edit goes through a private
 * extension in the companion object. That extension writes the cleaned value back into the same
 * state, and the field shows it on the next recomposition. The caller owns all the states and
 * reads the results from them. A spinner appears whenever loadingState is true.
 */
package com.solravia.parentmodule.View.AddCard

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.solravia.mdbcommon.customComponents.CustomLabel
import com.solravia.mdbcommon.customComponents.CustomTextField
import com.solravia.mdbcommon.customComponents.DynamicDropdownRowChild
import com.solravia.parentmodule.Constants
import com.solravia.parentmodule.R

/**
 * Holds only the caller's states and no state of its own. Values survive recomposition only as
 * long as the caller keeps these MutableState objects alive, for example with remember.
 */
internal class SaveAddressContent(
    private val addressLine1State: MutableState<String>,
    private val addressLine2State: MutableState<String>,
    private val countryState: MutableState<String>,
    private val ctListState: MutableState<List<String>>,
    private val cityState: MutableState<String>,
    private val postalCodeState: MutableState<String>,
    private val loadingState: MutableState<Boolean>
) {
    /**
     * As an operator, invoke lets an instance be called like a composable function, as
     * content(paddingValues). Each state's value is read here, so a change to any of them
     * recomposes this form.
     */
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        // The top padding adds the incoming top inset to 20 and converts the Dp back through its
        // float value. For example, an inset of 56.dp gives a top padding of 76.dp. The bottom
        // inset is not applied.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 20.dp, top = (20 + paddingValues.calculateTopPadding().value).dp, end = 20.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            CustomLabel(
                text = "Edit your address",
                fontFontSize = 16.sp,
                fontWeight = FontWeight.SemiBold,
                textColor = Color.Black,
                fontFamily = Constants.interFontFamily
            )
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 10.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start,
            ) {
                CustomLabel(
                    text = "Address Line 1",
                    fontFontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    textColor = Color(0xFF1E3868),
                    fontFamily = Constants.interFontFamily
                )
                // The field always shows the state's value, not the raw input. A character the
                // filter drops therefore never appears, and typing it looks like the key was
                // ignored.
                CustomTextField(
                    text = addressLine1State.value,
                    onTextChange = { addressLine1State.filterAddressLine1(it) },
                    placeholder = "",
                    bgColor = Color.White,
                    borderColor = Color.Black,
                    cursorColor = Color.Red,
                    textColor = Color.Gray,
                    boxCornerShape = RoundedCornerShape(16.dp),
                    borderWidth = 2.dp,
                    fontSize = 14.sp,
                )
            }
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 10.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start,
            ) {
                CustomLabel(
                    text = "Address Line 2",
                    fontFontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    textColor = Color(0xFF1E3868),
                    fontFamily = Constants.interFontFamily
                )
                CustomTextField(
                    text = addressLine2State.value,
                    onTextChange = { addressLine2State.filterAddressLine2(it) },
                    placeholder = "",
                    bgColor = Color.White,
                    borderColor = Color.Black,
                    cursorColor = Color.Red,
                    textColor = Color.Gray,
                    boxCornerShape = RoundedCornerShape(16.dp),
                    borderWidth = 2.dp,
                    fontSize = 14.sp,
                )
            }
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 10.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start,
            ) {
                CustomLabel(
                    text = "Country",
                    fontFontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    textColor = Color(0xFF1E3868),
                    fontFamily = Constants.interFontFamily
                )
                // The dropdown title is the current country. The options come from ctListState, so
                // the choices change whenever the caller replaces that list. A selection passes
                // through selectCountry without filtering.
                DynamicDropdownRowChild(
                    mainTitle = countryState.value,
                    mainOptions = ctListState.value,
                    onOptionSelected = { countryState.selectCountry(it) }
                )
            }
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 10.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start,
            ) {
                CustomLabel(
                    text = "City",
                    fontFontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    textColor = Color(0xFF1E3868),
                    fontFamily = Constants.interFontFamily
                )
                CustomTextField(
                    text = cityState.value,
                    onTextChange = { cityState.filterCity(it) },
                    placeholder = "",
                    bgColor = Color.White,
                    borderColor = Color.Black,
                    cursorColor = Color.Red,
                    textColor = Color.Gray,
                    boxCornerShape = RoundedCornerShape(16.dp),
                    borderWidth = 2.dp,
                    fontSize = 14.sp,
                )
            }
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 10.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start,
            ) {
                CustomLabel(
                    text = "Postal Code",
                    fontFontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    textColor = Color(0xFF1E3868),
                    fontFamily = Constants.interFontFamily
                )
                CustomTextField(
                    text = postalCodeState.value,
                    onTextChange = { postalCodeState.filterPostalCode(it) },
                    placeholder = "",
                    bgColor = Color.White,
                    borderColor = Color.Black,
                    cursorColor = Color.Red,
                    textColor = Color.Gray,
                    boxCornerShape = RoundedCornerShape(16.dp),
                    borderWidth = 2.dp,
                    fontSize = 14.sp,
                )
            }
        }
        // Emitted only while loadingState is true. It comes after the Column, so where it lands
        // depends on the layout that calls invoke. Fields are not disabled here during loading.
        if (loadingState.value) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(16.dp),
                contentAlignment = Alignment.Center
            ) {
                // The spinner's color comes from the R.color.dropdown resource, not from the Color
                // constants used by the fields.
                CircularProgressIndicator(color = colorResource(R.color.dropdown))
            }
        }
    }

    /**
     * Keeps the input filters private to this class. They are extensions on MutableState<String>,
     * so each one both cleans the text and stores it.
     */
    internal companion object {
        // Each filter keeps only letters, digits and whitespace, cut to 50 characters.
        private fun MutableState<String>.filterAddressLine1(newText: String) {
            // Filtering runs before the length cap, so only kept characters count toward the 50.
            // For example, "12 Main St., #4" becomes "12 Main St 4". Pasting 60 valid characters
            // keeps the first 50, and empty input stores an empty string. isLetterOrDigit accepts
            // any Unicode letter, so "é" is kept.
            this.value = buildString {
                newText.forEach { char ->
                    if (char.isLetterOrDigit() || char.isWhitespace()) append(char)
                }
            }.take(50)
        }

        private fun MutableState<String>.filterAddressLine2(newText: String) {
            this.value = buildString {
                newText.forEach { char ->
                    if (char.isLetterOrDigit() || char.isWhitespace()) append(char)
                }
            }.take(50)
        }

        /**
         * Postal codes keep letters and spaces, so "SW1A 1AA" is stored unchanged. Hyphens are
         * dropped, so "12345-6789" becomes "123456789".
         */
        private fun MutableState<String>.filterPostalCode(newText: String) {
            this.value = buildString {
                newText.forEach { char ->
                    if (char.isLetterOrDigit() || char.isWhitespace()) append(char)
                }
            }.take(50)
        }

        /**
         * Punctuation inside names is removed, so "Saint-Denis" becomes "SaintDenis" and
         * "O'Fallon" becomes "OFallon".
         */
        private fun MutableState<String>.filterCity(newText: String) {
            this.value = buildString {
                newText.forEach { char ->
                    if (char.isLetterOrDigit() || char.isWhitespace()) append(char)
                }
            }.take(50)
        }

        /**
         * Stores the selected option exactly as given, with no trimming and no length cap. It is
         * not checked against ctListState.
         */
        private fun MutableState<String>.selectCountry(newText: String) {
            this.value = newText
        }

    }
}
