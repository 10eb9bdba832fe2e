/*
 * A SuccessErrorResponse travels through an Activity result in both directions. The display
 * methods start a form activity through one launcher, and the launcher's callback decodes whatever
 * result comes back. On one side, resultCode and resultData turn a response into a result code and
 * an error extra. On the other, response rebuilds a SuccessErrorResponse from them. Both sides
 * depend on the EXTRA_ERROR key.
 */
package ae.ixtero.nicardmanagementsdk.api.implementation

import ae.ixtero.nicardmanagementsdk.api.interfaces.NICardManagementFormsAPI
import ae.ixtero.nicardmanagementsdk.api.interfaces.SuccessErrorResponse
import ae.ixtero.nicardmanagementsdk.api.models.input.CardElementsConfig
import ae.ixtero.nicardmanagementsdk.api.models.input.NIInput
import ae.ixtero.nicardmanagementsdk.api.models.input.NIPinFormType
import ae.ixtero.nicardmanagementsdk.api.models.input.PinManagementResources
import ae.ixtero.nicardmanagementsdk.api.models.output.NIErrorResponse
import ae.ixtero.nicardmanagementsdk.api.models.output.NISuccessResponse
import ae.ixtero.nicardmanagementsdk.presentation.ui.card_details.CardDetailsActivity
import ae.ixtero.nicardmanagementsdk.presentation.ui.view_pin.activity.ViewPinActivity
import android.app.Activity
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts

/**
 * Opens the SDK's card details and view-PIN forms over the given activity and hands what came of them
 * to callback: success once the data was shown, the error otherwise, neither when the user left first.
 * Make it in the activity's onCreate (it registers for the forms' results).
 */
class NICardManagementForms(
    private val activity: ComponentActivity,
    callback: ActivityResultCallback<SuccessErrorResponse>,
) : NICardManagementFormsAPI {

    /**
     * Both forms share this one launcher, so the callback cannot tell which form produced a given
     * result.
     */
    private val launcher = activity.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        callback.onActivityResult(response(it))
    }

    override fun displayCardDetailsForm(input: NIInput, backgroundImage: Int?, title: Int?, config: CardElementsConfig, padding: Int) =
        launcher.launch(CardDetailsActivity.intent(activity, input, backgroundImage, title, config, padding))

    override fun displayViewPinForm(input: NIInput, pinFormType: NIPinFormType, texts: PinManagementResources, padding: Int) =
        launcher.launch(ViewPinActivity.intent(activity, input, pinFormType, texts, padding))

    companion object {
        // resultData writes under this key and response reads under it, so changing the key on
        // only one side loses the error message.
        private const val EXTRA_ERROR = "error"

        // The result is RESULT_OK only when isSuccess is set. An error-only response, or one with
        // both fields null, gives RESULT_CANCELED.
        internal fun resultCode(response: SuccessErrorResponse) =
            if (response.isSuccess != null) Activity.RESULT_OK else Activity.RESULT_CANCELED

        // The extra holds the error message, or null when isError is null.
        internal fun resultData(response: SuccessErrorResponse) =
            Intent().putExtra(EXTRA_ERROR, response.isError?.errorMessage)

        // A RESULT_OK result becomes a new, empty NISuccessResponse, and any error is dropped. For
        // any other code, the error exists only if the extra is present. For example, (null,
        // NIErrorResponse("x")) is sent as RESULT_CANCELED plus "x" and decodes to (null,
        // NIErrorResponse("x")). A form closed without data decodes to (null, null).
        private fun response(result: ActivityResult) = when {
            result.resultCode == Activity.RESULT_OK -> SuccessErrorResponse(NISuccessResponse(), null)
            else -> SuccessErrorResponse(null, result.data?.getStringExtra(EXTRA_ERROR)?.let { NIErrorResponse(it) })
        }
    }
}
