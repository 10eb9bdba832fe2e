/*
 * Contract for fetching secured details of one card, given request input and a public key;
 * failures are thrown.
 */
package ae.ixtero.nicardmanagementsdk.repository.interfaces

import ae.ixtero.nicardmanagementsdk.api.models.input.NIInput
import ae.ixtero.nicardmanagementsdk.api.models.output.CardDetailsResponse

interface ICardDetailsRepository {

    @Throws(Exception::class)
    suspend fun getSecuredCardDetails(
        input: NIInput,
        publicKey: String
    ): CardDetailsResponse

}
