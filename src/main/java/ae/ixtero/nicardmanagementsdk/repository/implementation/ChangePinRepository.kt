/*
 * Adds the change-PIN call to SetVerifyPinRepository. The same changePinApi is handed to the
 * parent as its SetPinApi, so lookup, certificate and set/verify also go through it. changePin
 * sends both encrypted PIN blocks and ignores the reply.
 */
package ae.ixtero.nicardmanagementsdk.repository.implementation

import ae.ixtero.nicardmanagementsdk.api.models.input.NIInput
import ae.ixtero.nicardmanagementsdk.network.dto.pin.ChangePinBodyDto
import ae.ixtero.nicardmanagementsdk.network.retrofit_api.ChangePinApi
import ae.ixtero.nicardmanagementsdk.repository.interfaces.IChangePinRepository

internal class ChangePinRepository(private val changePinApi: ChangePinApi) :
    SetVerifyPinRepository(changePinApi), IChangePinRepository {

    override suspend fun changePin(input: NIInput, encryptedOldPinBlock: String, encryptedNewPinBlock: String) {
        changePinApi.changePin(
            headers(input),
            ChangePinBodyDto(input.cardIdentifierType, input.cardIdentifierId, encryptedOldPinBlock, encryptedNewPinBlock)
        )
    }
}
