/*
 * Fetches a card's number, expiry, CVV and holder name, encrypted for a fresh key pair, and
 * decrypts them into NICardDetailsResponse. If the request or any decryption throws, it returns an
 * error response instead.
 */
package ae.ixtero.nicardmanagementsdk.core

import ae.ixtero.nicardmanagementsdk.api.interfaces.DetailsErrorResponse
import ae.ixtero.nicardmanagementsdk.api.models.input.NIInput
import ae.ixtero.nicardmanagementsdk.api.models.output.NICardDetailsResponse
import ae.ixtero.nicardmanagementsdk.network.RetrofitProvider
import ae.ixtero.nicardmanagementsdk.network.retrofit_api.CardDetailsApi
import ae.ixtero.nicardmanagementsdk.repository.implementation.CardDetailsRepository
import ae.ixtero.nicardmanagementsdk.repository.interfaces.ICardDetailsRepository

internal class GetCardDetailsCoreComponent(
    private val repository: ICardDetailsRepository,
    private val input: NIInput,
) {
    suspend fun makeNetworkRequest(): DetailsErrorResponse = try {
        // A new key pair is made for each call. Only its private half can decrypt what the server
        // sends back for this request's public key.
        val keys = ClientKeys()
        val secured = repository.getSecuredCardDetails(input, keys.publicKey)
        DetailsErrorResponse(
            NICardDetailsResponse(
                keys.decrypt(secured.encryptedPan),
                keys.decrypt(secured.encryptedExpiry),
                keys.decrypt(secured.encryptedCvv),
                keys.decrypt(secured.encryptedCardholderName),
            ),
            null
        )
    } catch (e: Exception) {
        // Network, HTTP and decryption failures all land here, so the caller gets a response
        // rather than an exception.
        DetailsErrorResponse.fromException(e)
    }

    companion object {
        fun fromFactory(input: NIInput) =
            GetCardDetailsCoreComponent(CardDetailsRepository(RetrofitProvider.create(CardDetailsApi::class.java)), input)
    }
}
