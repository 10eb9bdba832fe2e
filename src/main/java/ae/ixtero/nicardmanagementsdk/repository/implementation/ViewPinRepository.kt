/*
 * Requests a card's PIN through the view-PIN API. It builds authorized headers from the caller's
 * token and bank code, sends the card identifier with a public key, and maps the reply to a public
 * model.
 */
package ae.ixtero.nicardmanagementsdk.repository.implementation

import ae.ixtero.nicardmanagementsdk.api.models.input.NIInput
import ae.ixtero.nicardmanagementsdk.api.models.output.ViewPinResponse
import ae.ixtero.nicardmanagementsdk.network.dto.view_pin.PINViewBodyDto
import ae.ixtero.nicardmanagementsdk.network.dto.view_pin.toModel
import ae.ixtero.nicardmanagementsdk.network.retrofit_api.ViewPinApi
import ae.ixtero.nicardmanagementsdk.repository.interfaces.IViewPinRepository

internal class ViewPinRepository(private val viewPinApi: ViewPinApi) :
    IViewPinRepository, BaseRepository() {
    @Throws(Exception::class)
    override suspend fun viewPin(input: NIInput, publicKey: String):
            ViewPinResponse {
        val headers = headerRetrofit(input.connectionProperties.token, input.bankCode)
        // The public key goes into the body next to the card identifiers and is passed through
        // unchanged.
        val body = PINViewBodyDto(
            cardIdentifierType = input.cardIdentifierType,
            cardIdentifierId = input.cardIdentifierId,
            publicKey = publicKey
        )

        val output = viewPinApi.viewPin(
            headers = headers,
            body = body
        )

        // The network DTO is converted here, so callers receive a ViewPinResponse rather than the
        // transport type.
        return output.toModel()
    }


}
