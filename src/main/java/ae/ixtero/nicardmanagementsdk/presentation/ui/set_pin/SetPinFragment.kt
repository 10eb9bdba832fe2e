/*
 * Plugs the set-PIN step into PinFragmentBase. It supplies the title resources, builds the
 * SetPinViewModel that runs the two-entry flow, and passes the final response on to the host
 * activity. Instances are meant to come from newInstance, so that their arguments are built by
 * pinArguments.
 */
package ae.ixtero.nicardmanagementsdk.presentation.ui.set_pin

import ae.ixtero.nicardmanagementsdk.R
import ae.ixtero.nicardmanagementsdk.api.interfaces.SuccessErrorCancelResponse
import ae.ixtero.nicardmanagementsdk.api.models.input.NIInput
import ae.ixtero.nicardmanagementsdk.api.models.input.NIPinFormType
import ae.ixtero.nicardmanagementsdk.api.models.input.PinManagementResources

/** Sets the card's PIN (entered twice). The host activity implements OnFragmentInteractionListener. */
class SetPinFragment : PinFragmentBase() {

    interface OnFragmentInteractionListener {
        fun onSetPinFragmentCompletion(successErrorCancelResponse: SuccessErrorCancelResponse)
    }

    override val title = R.string.set_pin_title_en to R.string.set_pin_title_ar

    override fun createViewModel(input: NIInput, pinLength: Int, texts: PinManagementResources) =
        SetPinViewModel(input, pinLength, texts)

    /**
     * The as? cast yields null for an activity that doesn't implement the listener, and the
     * response is then dropped without an exception.
     */
    override fun onCompletion(response: SuccessErrorCancelResponse) {
        (activity as? OnFragmentInteractionListener)?.onSetPinFragmentCompletion(response)
    }

    companion object {
        @JvmStatic
        fun newInstance(input: NIInput, formType: NIPinFormType, texts: PinManagementResources, padding: Int) =
            SetPinFragment().apply { arguments = pinArguments(input, formType, texts, padding) }
    }
}
