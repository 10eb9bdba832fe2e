/*
 * Draws one editable spending-limit card in Jetpack Compose, where a switch, a slider and a
 * numeric text field all read and write the same MutableState holders passed in by the caller. The
 * switch turns the slider and field on or off and clears the error. Moving the slider writes a
 * snapped value to both the numeric limit and the field text. Typing checks the text and copies
 * only accepted amounts back to the limit. Accepted changes are reported through onLimitChange and
 * switch changes through onStatusChange, while the single error state is shared by all three
 * controls, so the control that changed last decides the message.
 */
package com.solravia.parentmodule.View.pCard

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.material3.TextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Slider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

import com.solravia.mdbcommon.theme.AppFonts
import com.solravia.mdbcommon.theme.LocalCustomColors
import com.solravia.parentmodule.Constants

// Card content of a transaction limit section: status switch, limit slider and amount field
@OptIn(ExperimentalMaterial3Api::class)
class LimitSectionViewColumnContent(
    private val currency: String,
    private val maxLimit: Int,
    private val minLimit: Int,
    private val stepsCount: Int,
    private val currentLimit: MutableState<Int>,
    private val textValue: MutableState<String>,
    private val onLimitChange: (Int) -> Unit,
    private val title: String,
    private val isSwitchEnabled: MutableState<Boolean>,
    private val onStatusChange: (Boolean) -> Unit,
    private val errorMessage: MutableState<String?>,
) {
  /**
   * Lays out the card from top to bottom and reads every value from the state holders during
   * composition, so a write from any callback recomposes this content. The columnScope argument is
   * not read here.
   */
  @Composable
  operator fun invoke(columnScope: ColumnScope) {
    Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
      Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
        Text(
            text = title,
            color = LocalCustomColors.current.primaryBlack,
            style = AppFonts.h13)
        // Takes up all free space in the row, so the title stays at the left edge and the switch
        // at the right whatever the title length.
        Spacer(modifier = Modifier.weight(1f))
        // The error is cleared before the new state is stored and reported, so a message from
        // before does not come back when the switch is turned on again. While off, the switch is
        // drawn at 60% opacity.
        Switch(
            checked = isSwitchEnabled.value,
            onCheckedChange = { checked ->
              errorMessage.value = null
              isSwitchEnabled.value = checked
              onStatusChange(checked)
            },
            modifier = Modifier.semantics { switchSemantics(this) }.then(if (!isSwitchEnabled.value) Modifier.alpha(0.6f) else Modifier),
            colors = SwitchDefaults.colors(
                checkedThumbColor = Color.White,
                checkedTrackColor = Color(0xFF04A02D),
                uncheckedThumbColor = Color(0xFFE5E5EA),
                uncheckedTrackColor = Color(0xFFE5E5EA).copy(alpha = 0.3f)))
      }
      Spacer(modifier = Modifier.height(8.dp))
      Text(
          text = "Limit (" + currency + ')',
          color = LocalCustomColors.current.primaryDarkBlue,
          style = AppFonts.h18)
      // Share of the range covered by the current limit, used by the slider track
      val progress = if (minLimit == maxLimit) {
        // Equal bounds would divide by zero, so the filled track is left empty. Otherwise, with
        // minLimit 100, maxLimit 1100 and a limit of 600, progress is 500 / 1000 = 0.5 and half
        // the track is filled. A limit below minLimit gives 0.
        0.0f
      } else {
        (currentLimit.value - minLimit).coerceAtLeast(0).toFloat() / (maxLimit - minLimit).coerceAtLeast(1)
      }
      // A drag position is truncated to an Int and clamped into the range before snapping, so
      // 347.9 becomes 347. A negative stepsCount is passed as 0. The slider is disabled while the
      // switch is off.
      Slider(
          value = currentLimit.value.toFloat(),
          onValueChange = { t ->
            val snappedValue = t.toInt().coerceIn(minLimit, maxLimit)
            val finalValue = snapToNearestMultipleOf5(snappedValue, minLimit, maxLimit)
            if (finalValue == 0) {
              // A snapped result of 0 is not accepted. The limit and the field text fall back to
              // minLimit, that value is reported, and the error stays visible.
              errorMessage.value = "Minimum Amount should be " + Constants.sliderValue
              currentLimit.value = minLimit
              textValue.value = minLimit.toString()
              onLimitChange(minLimit)
            } else {
              // The field text is kept in step with the slider, so a later edit starts from the
              // value the slider shows.
              errorMessage.value = null
              currentLimit.value = finalValue
              textValue.value = finalValue.toString()
              onLimitChange(finalValue)
            }
          },
          modifier = Modifier
            .semantics { sliderSemantics(this) }
            .fillMaxWidth()
            .height(20.dp),
          enabled = isSwitchEnabled.value,
          colors = SliderDefaults.colors(),
          steps = if (stepsCount < 0) 0 else stepsCount,
          thumb = {
            Box(modifier = Modifier.size(20.dp).background(color = Color(0xFF04A02D), shape = CircleShape))
          },
          track = {
            // Filled part up to the current limit over the full-width background
            Box(modifier = Modifier.fillMaxWidth().height(6.dp).background(color = Color(0xFFE5E5EA), shape = RoundedCornerShape(3.dp))) {
              // This green bar sits inside the grey full-width bar and covers the fraction
              // computed above, so it follows currentLimit and not the slider's own drag position.
              Box(modifier = Modifier.fillMaxWidth(progress).height(6.dp).background(color = Color(0xFF04A02D), shape = RoundedCornerShape(3.dp)))
            }
          },
          valueRange = minLimit.toFloat()..maxLimit.toFloat())
      Row(
          modifier = Modifier.fillMaxWidth(),
          horizontalArrangement = Arrangement.SpaceBetween,
          verticalAlignment = Alignment.Top) {
        Text(text = minLimit.toString(), color = LocalCustomColors.current.primaryBlack, style = AppFonts.h18)
        Text(text = maxLimit.toString(), color = LocalCustomColors.current.primaryBlack, style = AppFonts.h18)
      }
      Spacer(modifier = Modifier.height(8.dp))
      Text(
          text = "Amount (" + currency + ')',
          color = LocalCustomColors.current.primaryDarkBlue,
          style = AppFonts.h18)
      Box(
          modifier = Modifier.fillMaxWidth()
            .padding(0.dp, 12.dp, 0.dp, 0.dp)
            .background(
                color = Color.White,
                shape = RoundedCornerShape(4.dp))
            .border(
                width = (1).dp,
                color = Color.LightGray,
                shape = RoundedCornerShape(4.dp)),
          contentAlignment = Alignment.TopStart,
          propagateMinConstraints = false) {
        // The field writes currentLimit only when the typed amount passes every check, so the
        // slider stays at its last valid value while the text holds an invalid one.
        TextField(
            value = textValue.value,
            onValueChange = { newText ->
              if (newText.isEmpty()) {
                // Clearing the field reports a limit of 0 to the caller but leaves currentLimit
                // and the slider where they were.
                textValue.value = ""
                errorMessage.value = "Limit is Mandatory"
                onLimitChange(0)
              } else {
                // Text that does not parse as an Int, such as a letter or a number too large for
                // Int, is dropped. textValue is not written, so the field keeps its previous text.
                val amount = newText.toIntOrNull()
                if (amount != null) {
                  // The checks run in order and only the first failure is shown. With a maxLimit
                  // of 5000, typing 6000 sets "Maximum Amount is 5000" and leaves currentLimit
                  // unchanged. The lower bound and the multiple rule use Constants.sliderValue,
                  // not minLimit.
                  if (amount < Constants.sliderValue) {
                    errorMessage.value = "Minimum Amount should be " + Constants.sliderValue
                  } else if (amount > maxLimit) {
                    errorMessage.value = "Maximum Amount is " + maxLimit
                  } else if (amount % Constants.sliderValue != 0) {
                    errorMessage.value = "Amount must be a multiple of " + Constants.sliderValue
                  } else {
                    errorMessage.value = null
                    currentLimit.value = amount
                    onLimitChange(amount)
                  }
                  // Numeric text is stored whether or not it passed, so the user can keep typing
                  // through intermediate values that fail the checks.
                  textValue.value = newText
                }
              }
            },
            modifier = Modifier
              .fillMaxWidth()
              .semantics { amountFieldSemantics(this) },
            enabled = isSwitchEnabled.value,
            textStyle = AppFonts.h13,
            isError = errorMessage.value != null,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            colors = TextFieldDefaults.colors(
                focusedTextColor = LocalCustomColors.current.primaryBlack,
                focusedContainerColor = Color.White,
                unfocusedContainerColor = Color.White,
                disabledContainerColor = Color(0xFFCCCCCC),
                cursorColor = Color.Black,
                focusedIndicatorColor = Color.White,
                unfocusedIndicatorColor = Color.White,
                disabledIndicatorColor = Color(0xFFCCCCCC),
                errorIndicatorColor = Color.White,
            ))
      }
      // The message is hidden while the switch is off, even if an error is still stored.
      if (errorMessage.value != null && isSwitchEnabled.value) {
        Text(text = errorMessage.value!!, color = LocalCustomColors.current.errorRed, style = AppFonts.h24, modifier = Modifier.padding(top = 4.dp))
      }
    }
  }

  companion object {
    /**
     * Each helper sets a fixed accessibility content description and picks the domestic or
     * international variant by isDomestic, so all three controls carry tags from the same family.
     */
    private fun switchSemantics(semantics: SemanticsPropertyReceiver) {
      semantics.contentDescription = if (isDomestic)
        "domesticTransactionLimitsView_limitAmt_switch"
      else
        "internationalTransactionLimitsView_limitAmt_switch"
    }

    private fun sliderSemantics(semantics: SemanticsPropertyReceiver) {
      semantics.contentDescription = if (isDomestic)
        "domesticTransactionLimitsView_limitAmt_slider"
      else
        "internationalTransactionLimitsView_limitAmt_slider"
    }

    private fun amountFieldSemantics(semantics: SemanticsPropertyReceiver) {
      semantics.contentDescription = if (isDomestic)
        "domesticTransactionLimitsView_limitAmt_txtFld"
      else
        "internationalTransactionLimitsView_limitAmt_txtFld"
    }
  }
}
