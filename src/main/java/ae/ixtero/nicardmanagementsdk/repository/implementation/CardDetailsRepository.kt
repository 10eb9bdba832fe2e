/*
 * Fetches secured card details in one API call. The headers are built from the connection token
 * and the bank code, and the body holds the card identifier type, its id and the caller's public
 * key. The answer is returned unchanged, and any failure propagates to the caller.
 */
package ae.ixtero.nicardmanagementsdk.repository.implementation

import ae.ixtero.nicardmanagementsdk.api.models.input.NIInput
import ae.ixtero.nicardmanagementsdk.api.models.output.CardDetailsResponse
import ae.ixtero.nicardmanagementsdk.network.dto.pin.CardIdentifierBodyDto
import ae.ixtero.nicardmanagementsdk.network.retrofit_api.CardDetailsApi
import ae.ixtero.nicardmanagementsdk.repository.interfaces.ICardDetailsRepository

internal class CardDetailsRepository(private val cardDetailsApi: CardDetailsApi) :
    ICardDetailsRepository, BaseRepository() {

    override suspend fun getSecuredCardDetails(input: NIInput, publicKey: String): CardDetailsResponse =
        cardDetailsApi.cardDetails(
            headerRetrofit(input.connectionProperties.token, input.bankCode),
            CardIdentifierBodyDto(input.cardIdentifierType, input.cardIdentifierId, publicKey)
        )
}
