/*
 * Plugs the verify-PIN step into PinFragmentBase in the same way SetPinFragment does for setting a
 * PIN. It supplies the title resources, a VerifyPinViewModel for the single entry, and the
 * forwarding of the final response to the host activity. pinArguments is imported from
 * PinFragmentBase's companion because this class lives in another package.
 */
package ae.ixtero.nicardmanagementsdk.presentation.ui.verify_pin

import ae.ixtero.nicardmanagementsdk.R
import ae.ixtero.nicardmanagementsdk.api.interfaces.SuccessErrorCancelResponse
import ae.ixtero.nicardmanagementsdk.api.models.input.NIInput
import ae.ixtero.nicardmanagementsdk.api.models.input.NIPinFormType
import ae.ixtero.nicardmanagementsdk.api.models.input.PinManagementResources
import ae.ixtero.nicardmanagementsdk.presentation.ui.set_pin.PinFragmentBase
import ae.ixtero.nicardmanagementsdk.presentation.ui.set_pin.PinFragmentBase.Companion.pinArguments

/** Checks a PIN against the card's. The host activity implements OnFragmentInteractionListener. */
class VerifyPinFragment : PinFragmentBase() {

    interface OnFragmentInteractionListener {
        fun onVerifyPinFragmentCompletion(successErrorCancelResponse: SuccessErrorCancelResponse)
    }

    override val title = R.string.verify_pin_title_en to R.string.verify_pin_title_ar

    override fun createViewModel(input: NIInput, pinLength: Int, texts: PinManagementResources) =
        VerifyPinViewModel(input, pinLength, texts)

    /**
     * If the activity doesn't implement the listener, the as? cast gives null and the response is
     * dropped without an exception.
     */
    override fun onCompletion(response: SuccessErrorCancelResponse) {
        (activity as? OnFragmentInteractionListener)?.onVerifyPinFragmentCompletion(response)
    }

    companion object {
        @JvmStatic
        fun newInstance(input: NIInput, formType: NIPinFormType, texts: PinManagementResources, padding: Int) =
            VerifyPinFragment().apply { arguments = pinArguments(input, formType, texts, padding) }
    }
}
