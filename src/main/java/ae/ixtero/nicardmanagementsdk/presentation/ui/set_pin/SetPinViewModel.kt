/*
 * Runs the set-PIN flow on top of the SetPinViewModelBase keypad. The first completed entry is
 * remembered and the second is compared with it; only a match sends NICardManagement.setPin. The
 * description LiveData moves between the enter, re-enter and mismatch texts, so the user knows
 * which entry is expected.
 */
package ae.ixtero.nicardmanagementsdk.presentation.ui.set_pin

import ae.ixtero.nicardmanagementsdk.R
import ae.ixtero.nicardmanagementsdk.api.implementation.NICardManagement
import ae.ixtero.nicardmanagementsdk.api.models.input.NIInput
import ae.ixtero.nicardmanagementsdk.api.models.input.PinManagementResources

/** New PIN, then the same again; a mismatch starts over. */
class SetPinViewModel(private val input: NIInput, pinLength: Int, private val texts: PinManagementResources) :
    SetPinViewModelBase(pinLength) {
    private var firstPin: String? = null

    init {
        description.value = texts.pick(R.string.set_pin_description_enter_pin_en, R.string.set_pin_description_enter_pin_ar)
    }

    override fun onPinEntered(pin: String) {
        val first = firstPin
        when {
            first == null -> {
                firstPin = pin
                description.value = texts.pick(R.string.set_pin_description_re_enter_pin_en, R.string.set_pin_description_re_enter_pin_ar)
            }
            first == pin -> send { NICardManagement.setPin(pin, input) }
            else -> {
                // Example: 1234 and then 4321 clears the stored PIN, so the next entry is treated
                // as a new first entry.
                firstPin = null
                description.value = texts.pick(R.string.set_pin_description_pin_not_match_en, R.string.set_pin_description_pin_not_match_ar)
            }
        }
    }
}
