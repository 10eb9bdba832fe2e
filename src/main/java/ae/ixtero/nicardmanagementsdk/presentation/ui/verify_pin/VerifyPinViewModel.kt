/*
 * Verifies a PIN in one entry. Every completed entry goes as it is to NICardManagement.verifyPin,
 * with no local check, and the outcome lands in the base class's result.
 */
package ae.ixtero.nicardmanagementsdk.presentation.ui.verify_pin

import ae.ixtero.nicardmanagementsdk.R
import ae.ixtero.nicardmanagementsdk.api.implementation.NICardManagement
import ae.ixtero.nicardmanagementsdk.api.models.input.NIInput
import ae.ixtero.nicardmanagementsdk.api.models.input.PinManagementResources
import ae.ixtero.nicardmanagementsdk.presentation.ui.set_pin.SetPinViewModelBase

class VerifyPinViewModel(private val input: NIInput, pinLength: Int, texts: PinManagementResources) :
    SetPinViewModelBase(pinLength) {

    init {
        description.value = texts.pick(R.string.verify_pin_description_en, R.string.verify_pin_description_ar)
    }

    override fun onPinEntered(pin: String) = send { NICardManagement.verifyPin(pin, input) }
}
