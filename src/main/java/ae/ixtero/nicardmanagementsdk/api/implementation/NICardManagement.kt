/*
 * Each card operation is handed to its own core component. A method builds the matching component
 * from the caller's NIInput through fromFactory and returns whatever that component's
 * makeNetworkRequest gives back. The object has no fields, so no state carries from one call to
 * the next.
 */
package ae.ixtero.nicardmanagementsdk.api.implementation

import ae.ixtero.nicardmanagementsdk.api.interfaces.DetailsErrorResponse
import ae.ixtero.nicardmanagementsdk.api.interfaces.NICardManagementAPI
import ae.ixtero.nicardmanagementsdk.api.interfaces.SuccessErrorResponse
import ae.ixtero.nicardmanagementsdk.api.interfaces.ViewPinErrorResponse
import ae.ixtero.nicardmanagementsdk.api.models.input.NIInput
import ae.ixtero.nicardmanagementsdk.core.ChangePinCoreComponent
import ae.ixtero.nicardmanagementsdk.core.GetCardDetailsCoreComponent
import ae.ixtero.nicardmanagementsdk.core.SetPinCoreComponent
import ae.ixtero.nicardmanagementsdk.core.VerifyPinCoreComponent
import ae.ixtero.nicardmanagementsdk.core.ViewPinCoreComponent

object NICardManagement : NICardManagementAPI {

    override suspend fun setPin(pin: String, input: NIInput): SuccessErrorResponse =
        SetPinCoreComponent.fromFactory(input).makeNetworkRequest(pin)

    /**
     * Only setPin names its return type. The others take theirs from makeNetworkRequest, so each
     * of those must match the result type the interface declares.
     */
    override suspend fun changePin(oldPin: String, newPin: String, input: NIInput) =
        ChangePinCoreComponent.fromFactory(input).makeNetworkRequest(oldPin, newPin)

    override suspend fun verifyPin(pin: String, input: NIInput) =
        VerifyPinCoreComponent.fromFactory(input).makeNetworkRequest(pin)

    override suspend fun getCardDetails(input: NIInput) =
        GetCardDetailsCoreComponent.fromFactory(input).makeNetworkRequest()

    override suspend fun viewPin(input: NIInput) =
        ViewPinCoreComponent.fromFactory(input).makeNetworkRequest()
}
