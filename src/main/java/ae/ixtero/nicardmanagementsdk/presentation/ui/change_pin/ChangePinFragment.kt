/*
 * The change-PIN screen. PinFragmentBase supplies the keypad, result screen and closing flow. This
 * class adds its title, a ChangePinViewModel, and delivery of the outcome to a host activity that
 * implements OnFragmentInteractionListener.
 */
package ae.ixtero.nicardmanagementsdk.presentation.ui.change_pin

import ae.ixtero.nicardmanagementsdk.R
import ae.ixtero.nicardmanagementsdk.api.interfaces.SuccessErrorCancelResponse
import ae.ixtero.nicardmanagementsdk.api.models.input.NIInput
import ae.ixtero.nicardmanagementsdk.api.models.input.NIPinFormType
import ae.ixtero.nicardmanagementsdk.api.models.input.PinManagementResources
import ae.ixtero.nicardmanagementsdk.presentation.ui.set_pin.PinFragmentBase
import ae.ixtero.nicardmanagementsdk.presentation.ui.set_pin.PinFragmentBase.Companion.pinArguments

/** Changes the card's PIN (current, then new). The host activity implements OnFragmentInteractionListener. */
class ChangePinFragment : PinFragmentBase() {

    interface OnFragmentInteractionListener {
        fun onChangePinFragmentCompletion(successErrorCancelResponse: SuccessErrorCancelResponse)
    }

    /**
     * English first, Arabic second; PinFragmentBase picks one by the texts' language.
     */
    override val title = R.string.change_pin_title_en to R.string.change_pin_title_ar

    override fun createViewModel(input: NIInput, pinLength: Int, texts: PinManagementResources) =
        ChangePinViewModel(input, pinLength, texts)

    /**
     * If the activity does not implement the listener, the cast gives null and the outcome is not
     * delivered.
     */
    override fun onCompletion(response: SuccessErrorCancelResponse) {
        (activity as? OnFragmentInteractionListener)?.onChangePinFragmentCompletion(response)
    }

    companion object {
        /**
         * Arguments go through pinArguments so that PinFragmentBase can read them back under its
         * own keys.
         */
        @JvmStatic
        fun newInstance(input: NIInput, formType: NIPinFormType, texts: PinManagementResources, padding: Int) =
            ChangePinFragment().apply { arguments = pinArguments(input, formType, texts, padding) }
    }
}
