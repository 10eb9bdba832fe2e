/*
 * Wraps the set-PIN API for card lookup, the PIN certificate and set/verify. Every call carries
 * the headers from headers(input), and every body names the card by its identifier type and id.
 * getVerifyPinBodyDto and headers are protected, so a subclass such as ChangePinRepository builds
 * its calls the same way.
 */
package ae.ixtero.nicardmanagementsdk.repository.implementation

import ae.ixtero.nicardmanagementsdk.api.models.input.NIInput
import ae.ixtero.nicardmanagementsdk.domain.models.CardIdentifierModel
import ae.ixtero.nicardmanagementsdk.domain.models.PinCertificateModel
import ae.ixtero.nicardmanagementsdk.network.dto.pin.CardIdentifierBodyDto
import ae.ixtero.nicardmanagementsdk.network.dto.pin.PinBodyDto
import ae.ixtero.nicardmanagementsdk.network.retrofit_api.SetPinApi
import ae.ixtero.nicardmanagementsdk.repository.interfaces.ISetVerifyPinRepository

internal open class SetVerifyPinRepository(private val setPinApi: SetPinApi) :
    ISetVerifyPinRepository, BaseRepository() {

    /**
     * Of these calls, only the lookup sends the public key along with the identifier.
     */
    override suspend fun getCardsLookUp(input: NIInput, publicKey: String): CardIdentifierModel =
        setPinApi.cardLookup(headers(input), CardIdentifierBodyDto(input.cardIdentifierType, input.cardIdentifierId, publicKey))

    override suspend fun getPinCertificate(input: NIInput): PinCertificateModel =
        setPinApi.pinCertificate(headers(input), CardIdentifierBodyDto(input.cardIdentifierType, input.cardIdentifierId))

    /**
     * The reply is discarded, and failures propagate from the suspend call.
     */
    override suspend fun setVerifyPin(input: NIInput, encryptedPinBlock: String) {
        setPinApi.setPin(headers(input), getVerifyPinBodyDto(input, encryptedPinBlock))
    }

    protected fun getVerifyPinBodyDto(input: NIInput, encryptedPinBlock: String) =
        PinBodyDto(input.cardIdentifierType, input.cardIdentifierId, encryptedPinBlock)

    protected fun headers(input: NIInput) = headerRetrofit(input.connectionProperties.token, input.bankCode)
}
