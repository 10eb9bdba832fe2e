/*
 * Asks for the current PIN, then the new one, and sends both in one change request. The
 * description text changes between the two steps.
 */
package ae.ixtero.nicardmanagementsdk.presentation.ui.change_pin

import ae.ixtero.nicardmanagementsdk.R
import ae.ixtero.nicardmanagementsdk.api.implementation.NICardManagement
import ae.ixtero.nicardmanagementsdk.api.models.input.NIInput
import ae.ixtero.nicardmanagementsdk.api.models.input.PinManagementResources
import ae.ixtero.nicardmanagementsdk.presentation.ui.set_pin.SetPinViewModelBase

/** Current PIN, then the new one. */
class ChangePinViewModel(private val input: NIInput, pinLength: Int, private val texts: PinManagementResources) :
    SetPinViewModelBase(pinLength) {
    private var oldPin: String? = null

    init {
        description.value = texts.pick(R.string.change_pin_description_enter_current_pin_en, R.string.change_pin_description_enter_current_pin_ar)
    }

    override fun onPinEntered(pin: String) {
        // Copied to a local so that the null check smart-casts. Example with four digits: 1234 is
        // stored and the prompt switches, then 5678 sends changePin("1234", "5678", input).
        val old = oldPin
        if (old == null) {
            oldPin = pin
            description.value = texts.pick(R.string.change_pin_description_enter_new_pin_en, R.string.change_pin_description_enter_new_pin_ar)
        } else {
            send { NICardManagement.changePin(old, pin, input) }
        }
    }
}
