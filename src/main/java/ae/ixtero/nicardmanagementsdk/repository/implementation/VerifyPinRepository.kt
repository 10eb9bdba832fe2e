/*
 * Verifies a card PIN by reusing the parent class's header and body builders and sending the
 * encrypted PIN block to the verify-PIN endpoint.
 */
package ae.ixtero.nicardmanagementsdk.repository.implementation

import ae.ixtero.nicardmanagementsdk.api.models.input.NIInput
import ae.ixtero.nicardmanagementsdk.network.retrofit_api.VerifyPinApi

internal class VerifyPinRepository(private val verifyPinApi: VerifyPinApi) : SetVerifyPinRepository(verifyPinApi) {
    @Throws(Exception::class)
    override suspend fun setVerifyPin(
        input: NIInput, encryptedPinBlock: String,
    )  {
        // Whatever the call returns is dropped, so the method ends either normally or by throwing
        // an exception.
        verifyPinApi.verifyPin(
            headers = headerRetrofit(accessToken = input.connectionProperties.token,
                scope = input.bankCode),
            body = getVerifyPinBodyDto(input, encryptedPinBlock)
        )
    }


}
